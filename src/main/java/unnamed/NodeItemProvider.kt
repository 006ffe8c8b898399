package unnamed

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 节点条目提供者基类
 * 抽象类，为树形节点提供适配器访问能力
 * 继承自BaseItemProvider，处理泛型为TreeNode的数据
 */
abstract class NodeItemProvider : BaseItemProvider<TreeNode>() {
    /**
     * 获取节点适配器
     * 安全转换为BaseNodeAdapter类型
     * @return BaseNodeAdapter 节点适配器实例，如果类型不匹配则返回null
     */
    override fun getAdapter(): BaseNodeAdapter? {
        return super.getAdapter() as? BaseNodeAdapter
    }
}
