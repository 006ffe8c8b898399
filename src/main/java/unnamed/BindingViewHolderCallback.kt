package unnamed

import com.drake.brv.BindingAdapter

/**
 * 绑定视图持有者回调接口
 */
interface BindingViewHolderCallback {
    /**
     * 处理绑定视图持有者
     * @param holder 绑定视图持有者
     */
    fun onBind(holder: BindingAdapter.BindingViewHolder)
}
