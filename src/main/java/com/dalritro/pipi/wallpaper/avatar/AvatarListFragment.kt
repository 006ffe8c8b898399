/*
 * Shows the avatars of one category as a paginated three-column grid that it loads through
 * HomePresenter. Pull-to-refresh restarts at page 1 and replaces the list, while the adapter's
 * load-more appends the next page. The page counter advances only after a full page arrives.
 * Between onCreateView and onDestroyView the fragment is registered with avatarListener, so style
 * changes reach the adapter through setStyle. A tap opens AvatarDownloadDialog and then hands the
 * click on to avatarListener, and scroll stops and visibility each send a tracking event.
 */
package com.dalritro.pipi.wallpaper.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.avatar.dialog.AvatarDownloadDialog
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

import kotlinx.android.synthetic.main.fragment_avatar_personalized_list.*

import unnamed.AvatarStyleListener
import unnamed.ResultCallback
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.SwitchState

class AvatarListFragment : BaseFragment(), AvatarStyleListener {
    private val presenter = HomePresenter()
    private val adapter = AvatarListAdapter()
    /**
     * fetchData does nothing while this is null; its code selects the list and its name tags every
     * tracking event.
     */
    var category: CategoryBean? = null
    /**
     * Supplies the starting style and receives the registration; when it is null the style stays 0
     * and clicks are not forwarded.
     */
    var avatarListener: SwitchState? = null
    /**
     * Next page to request; page 1 replaces the adapter's list, and any later page is appended.
     */
    private var page = 1
    /**
     * A result holding fewer avatars than this marks the end of load-more.
     */
    private var pageSize = 10

    override fun onInitData() {
        super.onInitData()
        // Resetting here lets a refresh, which calls this method, reload from the first page.
        page = 1
        fetchData()
    }

    override fun onInitView() {
        super.onInitView()
        srlAvatar.setRefreshHeader(ClassicsHeader(requireContext()))
        rvAvatar.layoutManager = GridLayoutManager(context, 3)
        rvAvatar.adapter = adapter
        rvAvatar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reporting only when scrolling settles gives one event per gesture, not one per
                // scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    with(EventTracker) {
                        track(
                            StringDecoder.instance("WlVZXEJXRV1G"),
                            params = buildEvent(
                                fromPage = StringDecoder.instance("yJCB1bG50LKr3K6J"),
                                fromObjectId = StringDecoder.instance("yLyi2JOe3JmB"),
                                behaviorType = StringDecoder.instance("y4+k1bie"),
                                objectId = category?.name ?: ""
                            )
                        )
                    }
                    //滑到底部且没有更多数据时上报
                    val manager = rvAvatar.layoutManager as GridLayoutManager
                    // With 12 items this holds once position 11 is fully shown; an empty grid also
                    // matches, because both sides are -1.
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) {
                        // End is set only by loadMoreEnd in fetchData, so this event fires only
                        // after a short page.
                        if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                            EventTracker.track(
                                StringDecoder.instance("WlVZXEJXRV1G"),
                                params = EventTracker.buildEvent(
                                    fromPage = StringDecoder.instance("yJCB1bG50LKr3K6J"),
                                    refObjectId = StringDecoder.instance("y4+k1bie0LCE0Zeh"),
                                    behaviorType = StringDecoder.instance("xbOf1bie3Z+S0aKl"),
                                    fromObjectId = StringDecoder.instance("yLyi2JOe3JmB"),
                                    objectId = category?.name ?: ""
                                )
                            )
                        }
                    }
                }
            }
        })
        // Reads the style once when the view is built; later changes come through setStyle.
        adapter.setStyle(avatarListener?.currentStyle() ?: 0)
    }

    override fun onInitListener() {
        super.onInitListener()
        // Refresh goes through onInitData so that page is reset before fetching.
        srlAvatar.setOnRefreshListener { onInitData() }
        adapter.setOnItemClickListener { baseAdapter, view, position -> onItemClick(baseAdapter, view, position) }
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_avatar_personalized_list
    }

    private fun onLoadMore() {
        fetchData()
    }

    private fun fetchData() {
        // Without a category no request is made, so neither the refresh nor the load-more is
        // finished.
        val bean = category ?: return
        presenter.loadMixedList(
            page = page,
            size = pageSize,
            type = StringDecoder.instance("Gg=="),
            code = bean.code ?: "",
            onFail = {
                if (page == 1) {
                    srlAvatar.finishRefresh()
                } else {
                    // On later pages a failure is shown as a load-more failure instead of stopping
                    // the refresh header.
                    adapter.loadMoreModule.loadMoreFail()
                }
            },
            onResult = { list ->
                var avatars = arrayListOf<AvatarBean>()
                avatars.addAll(list.filterIsInstance<AvatarBean>())
                if (page == 1) {
                    srlAvatar.finishRefresh()
                    adapter.setList(avatars)
                } else {
                    adapter.addData(avatars)
                }
                if (avatars.size >= pageSize) {
                    adapter.loadMoreModule.loadMoreComplete()
                    page++
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            })
    }

    /**
     * Positions that do not hold an AvatarBean are ignored.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.getItem(position) as? AvatarBean)?.also { bean ->
            val eventHelper = EventHelper().also {
                it.bean = bean
                it.actionType = 14
                it.beanType = StringDecoder.instance("yJCB1bG5")
                it.fromPage = StringDecoder.instance("yJCB1bG5")
                it.objectId = category?.name ?: ""
            }
            // The adapter's current style is passed so the dialog matches the grid; the callback
            // forwards the click whatever Boolean it receives.
            AvatarDownloadDialog.show(requireContext(), bean, eventHelper, this.adapter.getStyle(), object : ResultCallback<Boolean> {
                override fun onResult(t: Boolean) {
                    avatarListener?.handleAvatarClick(requireActivity(), bean, eventHelper)
                }
            })
        }
    }

    /**
     * Fragment 创建视图时调用
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Tag.infoTag(StringDecoder.instance("bEJURFNEeVFHQGtGVFdfU1tMFBkNW1tzQFNUTFFiRFFC"))
        // Registering here and unregistering in onDestroyView ties style updates to the lifetime
        // of the view.
        avatarListener?.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Fragment 销毁视图时调用
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Tag.infoTag(StringDecoder.instance("bEJURFNEeVFHQGtGVFdfU1tMFBkNW1t0V0VBSltNe11QRw=="))
        avatarListener?.unregister(this)
    }

    override fun setStyle(i: Int) {
        // The adapter is a field, so a style set here also holds after the view is recreated.
        adapter.setStyle(i)
    }

    /**
     * Fragment不可见变为可见时，调用
     */
    override fun onVisible() {
        super.onVisible()
        // Sent every time the fragment turns visible, not only the first time.
        with(EventTracker) {
            track(
                StringDecoder.instance("WlVZXEJXRV1G"),
                params = buildEvent(
                    fromPage = StringDecoder.instance("yJCB1bG50LKr3K6J"),
                    fromObjectId = StringDecoder.instance("yLyi2JOe3JmB"),
                    behaviorType = StringDecoder.instance("y6+o1be/"),
                    objectId = category?.name ?: ""
                )
            )
        }
    }
}
