/*
 * Shows a two-column, pull-to-refresh grid of wallpapers with paged load-more, fed by a
 * HomePresenter that calls back onWallPapersLoaded or onLoadFailed. page is the next page to
 * request. Refresh resets it to 1, load-more reuses onInitData with its current value, and each
 * non-empty result advances it. Subclasses change the request through onInitData and the detail
 * mode through openDetail.
 */
package com.dalritro.pipi.wallpaper.make.history

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailListArgs
import unnamed.FollowStatusListener
import unnamed.StringDecoder
import unnamed.WallPaperLoadCallback

open class MakeHistoryPictureFragment : BaseFragment(), WallPaperLoadCallback {

    val presenter: HomePresenter by lazy { HomePresenter(this) }
    private val adapter = MakeHistoryAdapter()
    /**
     * Only a non-empty result in onWallPapersLoaded increments this, so a failed or empty load
     * leaves the same page to ask for next.
     */
    var page = 1

    private fun getLoadMoreViewText(): String {
        return StringDecoder.decode("ABTTuKPSjpTSrILSqbnXjKDfjovKrrEQHw==")
    }

    override fun onFirstVisible() {
        presenter.attachWallpaperView(this)
        adapter.loadMoreModule.loadMoreView = FollowStatusListener(requireContext(), getLoadMoreViewText())
        // With a preload distance of 2, load-more starts before the user reaches the very last
        // items.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wall_paper_list_mine
    }

    /**
     * Receives the adapter's whole current list and the tapped position. Here dataMode is 1, and
     * the video subclass passes 0.
     */
    open fun openDetail(list: ArrayList<WallPaperBean>, position: Int) {
        DetailPresenter.startDetail(
            requireContext(),
            DetailListArgs(list, position),
            pageTag = PageTag.MAKE_FOR_MINE,
            dataMode = 1
        )
    }

    override fun onInitView() {
        requireView()
            .findViewById<RecyclerView>(R.id.rcvWallpaperListFrag)
            .layoutManager = GridLayoutManager(requireContext(), 2)
        requireView()
            .findViewById<RecyclerView>(R.id.rcvWallpaperListFrag)
            .adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList)
            .setRefreshHeader(ClassicsHeader(requireContext()))
    }

    override fun onInitData() {
        presenter.loadWallpaperList(page)
    }

    override fun onLoadData() {
        adapter.loadMoreModule.setOnLoadMoreListener {
            // page is not changed here, because it already points past the last page that returned
            // items.
            onInitData()
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            openDetail(adapter.data as ArrayList<WallPaperBean>, position)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList)
            .setOnRefreshListener {
                // Resetting page makes onWallPapersLoaded treat the response as a first page, so
                // it replaces the data instead of appending.
                page = 1
                onInitData()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onWallPapersLoaded(list: ArrayList<WallPaperBean>) {
        finishRefreshLayout()
        // Example: a refresh returning 10 items replaces the data and clears any old empty header,
        // and page becomes 2. If page 3 later comes back empty, loadMoreEnd is called and page
        // stays 3.
        if (page == 1) {
            adapter.removeAllHeaderView()
            // An empty first page also gets the empty message as a header, which the next page-1
            // result removes again.
            if (list.size == 0) {
                showEmptyView()
            }
            adapter.setNewData(list)
        } else {
            adapter.addData(list)
        }
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Only the refresh spinner is stopped, and page is left as it was.
     */
    override fun onLoadFailed(errorCode: Int) {
        finishRefreshLayout()
    }

    private fun finishRefreshLayout() {
        // requireView throws once the view is gone, so a response arriving after the view is
        // destroyed is ignored here.
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh()
        } catch (e: Exception) {
        }
    }

    private fun showEmptyView() {
        adapter.addHeaderView(LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_empty_for_wallpaper_list, null)
            .apply {
                findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
                    StringDecoder.decode("y6631qWW0YOP0JCh3Z6C04it")
            }
        )
    }
}
