package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule as AdapterLoadMoreModule

/**
 * 为 [BaseQuickAdapter] 创建 [LoadMoreModule]
 */
interface AnimationFactory : AdapterLoadMoreModule {

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreModule =
        createLoadMoreModule(baseQuickAdapter)

    /**
     * 创建一个加载更多Module
     *
     * @param baseQuickAdapter 需要设置功能的 [BaseQuickAdapter]
     */
    fun createLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreModule {
        // Each call builds a new module bound to the given adapter.
        return LoadMoreModule(baseQuickAdapter)
    }
}
