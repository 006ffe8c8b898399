package unnamed

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LoadMoreViewHelper {

    abstract fun getLoadingView(holder: BaseViewHolder): View

    abstract fun getLoadCompleteView(holder: BaseViewHolder): View

    abstract fun getLoadEndView(holder: BaseViewHolder): View

    abstract fun getLoadFailView(holder: BaseViewHolder): View


    abstract fun createLoadingView(parent: ViewGroup): View

    private fun setVisible(view: View, visible: Boolean){
        view.visibility = if(visible) View.VISIBLE else View.GONE
    }

    /**
     * 更新加载更多的View状态
     * @param holder
     * @param position
     * @param loadMoreStatus
     */
    open fun updateLoadMoreView(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus){
        when (loadMoreStatus) {
            LoadMoreStatus.Complete -> {
                setVisible(getLoadingView(holder), false)
                setVisible(getLoadCompleteView(holder), true)
                setVisible(getLoadFailView(holder), false)
                setVisible(getLoadEndView(holder), false)
            }
            LoadMoreStatus.Loading -> {
                setVisible(getLoadingView(holder), true)
                setVisible(getLoadCompleteView(holder), false)
                setVisible(getLoadFailView(holder), false)
                setVisible(getLoadEndView(holder), false)
            }
            LoadMoreStatus.Fail -> {
                setVisible(getLoadingView(holder), false)
                setVisible(getLoadCompleteView(holder), false)
                setVisible(getLoadFailView(holder), true)
                setVisible(getLoadEndView(holder), false)
            }
            LoadMoreStatus.End -> {
                setVisible(getLoadingView(holder), false)
                setVisible(getLoadCompleteView(holder), false)
                setVisible(getLoadFailView(holder), false)
                setVisible(getLoadEndView(holder), true)
            }
            else -> {}
        }
    }


}
