/*
 * Shows a two-column, paged grid of wallpapers for one list type, with pull-to-refresh and
 * load-more. The adapter is created in onFirstVisible, and onInitView and onLoadData both read it,
 * so they depend on it having been assigned. onInitData asks WallPaperLoader for the current page,
 * and the loader answers through onDataLoaded or onError, which replace or append rows and move
 * page forward. A refresh resets page to 1 before loading, and collect or like events from
 * EventBus update the matching row in place.
 */
package com.dalritro.pipi.wallpaper.mine

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.fragment_has_set_wallpaper.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailListArgs
import unnamed.FollowStatusListener
import unnamed.StringDecoder
import unnamed.WallPaperEvent
import unnamed.WallPaperListView
import unnamed.WallPaperLoader

class HasSetWallpaperFragment : BaseFragment(), WallPaperListView {


    /**
     * Created on first use with this fragment as the view that receives the results of loadPage.
     */
    private val minePresenter by lazy { WallPaperLoader(this) }

    /**
     * Sent with each loadPage request and also passed to the adapter and the detail screen, so set
     * it through withListType before loading starts.
     */
    var listType = 0

    lateinit var adapter: WallPaperListAdapter
    var wallPaperList = ArrayList<WallPaperBean>()
    /**
     * Next page to request, starting at 1; onDataLoaded increments it only after a full page, and
     * reloadFromFirstPage resets it.
     */
    var page = 1
    /**
     * A reply with at least this many rows means more may follow; it is also used as the load-more
     * prefetch distance.
     */
    private var pageSize = 10

    /**
     * Returns this fragment so the list type can be set in a chain when the fragment is created.
     */
    fun withListType(listType: Int): HasSetWallpaperFragment {
        this.listType = listType
        return this
    }

    override fun onInitData() {
        super.onInitData()
        // Requests whatever page is current, so this one call serves the first load, refresh and
        // load-more.
        minePresenter.loadPage(page, pageSize, listType)
    }

    override fun getLayoutId() = R.layout.fragment_has_set_wallpaper

    override fun onInitView() {
        super.onInitView()
        srlWallPaperList.setRefreshHeader(ClassicsHeader(requireContext()))
        rcvWallpaperListFrag.layoutManager = GridLayoutManager(requireContext(), 2)
        rcvWallpaperListFrag.adapter = adapter
    }


    override fun onError(errorCode: Int) {
        // Failures while ending the refresh or load-more state are swallowed so the empty view
        // below can still be set.
        try {
            finishRefresh()
            adapter.loadMoreModule.loadMoreFail()
        } catch (e: Exception) {
        }
        // Only a failed first page shows the empty view, and a failed later page leaves the loaded
        // rows in place; the context check skips inflation when the fragment is detached.
        if (page == 1 && context != null) {
            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.layout_empty_for_wallpaper_list, null)
            inflate.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyText()
            adapter.setEmptyView(inflate)
        }
    }

    override fun onDataLoaded(data: ArrayList<WallPaperBean>) {
        // Page 1 replaces all rows, which covers both the first load and a refresh, while later
        // pages append.
        if (page == 1) {
            finishRefresh()
            adapter.replaceData(data)
            if (data.size == 0 && context != null) {
                val inflate = LayoutInflater.from(context)
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                inflate.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyText()
                adapter.setEmptyView(inflate)
            }
        } else {
            adapter.addData(data)
        }
        // Example: with pageSize 10, a reply of 10 rows keeps load-more open and moves page from 1
        // to 2, while a reply of 7 rows ends load-more and leaves page unchanged.
        if (data.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }


    override fun onFirstVisible() {
        super.onFirstVisible()

        // wallPaperList only seeds the adapter, and later code reads and casts the adapter's own
        // data.
        adapter =
            WallPaperListAdapter(requireActivity(), wallPaperList, false, listType)
        adapter.loadMoreModule.loadMoreView = FollowStatusListener(requireContext(), getSourceName())
        // Load-more fires once the user is within pageSize items of the end of the list.
        adapter.loadMoreModule.preLoadNumber = pageSize
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    private fun getEmptyText() = StringDecoder.decode("y6631qWW3ZaE0ZCh0KOUSA==")

    private fun getSourceName() =
        StringDecoder.decode("ABTRi7fSiqXTobTcirfXuI4LBNGJndKqtt6bhtOJg9ybgNeLoBgZ")

    override fun onLoadData() {
        super.onLoadData()
        srlWallPaperList.setOnRefreshListener {
            reloadFromFirstPage()
        }

        // Builds the detail intent from the whole current list and the tapped position, then
        // reports the tapped wallpaper's id.
        adapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data as ArrayList<WallPaperBean>
            DetailPresenter.getIntent(
                requireContext(),
                DetailListArgs(data, position),
                pageTag = PageTag.MINE,
                listType = listType
            )
            WallPaperModuleHelper.reportStat(
                4,
                data[position].id
            )
        }

        // Load-more reuses onInitData, because the previous full reply has already advanced page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            onInitData()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * requireView throws when there is no view, and that exception is swallowed, so this call does
     * nothing then.
     */
    fun finishRefresh() {
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh()
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on the main thread and updates only the first row whose id matches. At most one change
     * is applied, with branches checked in this order: collect add, like add, collect remove, like
     * remove. Counts are changed in place, and the adapter is not notified here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperEvent) {
        val data = adapter.data as ArrayList<WallPaperBean>
        for (wallPaperBean in data) {
            if (wallPaperBean.id == event.id) {
                when {
                    event.isCollectAdd -> {
                        wallPaperBean.collectNum = wallPaperBean.collectNum + 1
                        wallPaperBean.collectStatus = true
                    }
                    event.isLikeAdd -> {
                        wallPaperBean.likeNum = wallPaperBean.likeNum + 1
                        wallPaperBean.likeStatus = true
                    }
                    event.isCollectRemove -> {
                        wallPaperBean.collectNum = wallPaperBean.collectNum - 1
                        wallPaperBean.collectStatus = false
                    }
                    event.isLikeRemove -> {
                        wallPaperBean.likeNum = wallPaperBean.likeNum - 1
                        wallPaperBean.likeStatus = false
                    }
                }
                Tag.logInfo(StringDecoder.decode("y6uQ2J2U0LCE0Y610oqK05um0Im+0bqo1K2B14iuDQ==") + wallPaperBean)
                break
            }
        }
    }

    /**
     * Resetting page first makes onInitData fetch page 1, whose reply then replaces the rows
     * instead of appending.
     */
    private fun reloadFromFirstPage() {
        page = 1
        onInitData()
    }
}
