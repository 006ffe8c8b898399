package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

/**
 * The footer of a paged list: loading, loaded, the end of the list, or a failed load (tap to
 * retry). [source] names the list's page.
 */
open class FollowStatusListener(val context: Context, val source: String = "") : BaseLoadMoreView() {

    /**
     * attachToRoot is false because the list adds the footer itself.
     */
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(R.layout.view_list_load_more, parent, false)

    /**
     * All four ids must exist in view_list_load_more, since each state shows one of them.
     */
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.loadMoreLoading)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.loadMoreComplete)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.loadMoreEnd)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.loadMoreFail)
}
