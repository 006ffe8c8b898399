/*
 * Loads touch wallpapers twenty per page through HomePresenter into a two-column grid, keeping the
 * next page number in pageIndex. Refresh resets pageIndex to 1 and reloads. Load-more and a tap on
 * the no-network view ask for the current page. onDataLoaded replaces the list on page 1 and
 * appends otherwise; it moves to the next page only when items came back. showNoNet shows the
 * no-network view on page 1 and marks a load-more failure on later pages.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import unnamed.StringDecoder

/**
 * The touch wallpapers as a tab: a grid paged from 1, pull to refresh, a tap opens the detail.
 */
class TouchWallpaperListFragment : BaseFragment() {

    private val presenter = HomePresenter()
    private val listAdapter = TouchWallpaperListAdapter()
    private var pageIndex = 1

    override fun getLayoutId(): Int = R.layout.fragment_touch_wallpaper_list

    override fun onInitView() {
        super.onInitView()
        val list = requireView().findViewById<RecyclerView>(R.id.rcvList)
        list.layoutManager = GridLayoutManager(requireContext(), 2)
        list.adapter = listAdapter
    }

    override fun onInitListener() {
        super.onInitListener()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshView).setOnRefreshListener {
            pageIndex = 1
            onInitData()
        }
        requireView().findViewById<View>(R.id.clNoNetRoot).setOnClickListener { onInitData() }
        listAdapter.loadMoreModule.setOnLoadMoreListener { onInitData() }
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TouchWallpaperBean
            TouchWallpaperDetailAct.start(requireContext(), bean, pageTag = PageTag.TOUCH_WALLPAPER_LIST)
        }
    }

    /**
     * Every trigger lands here with whatever pageIndex holds, so a retry after a failure asks for
     * the same page again; items in the response that are not TouchWallpaperBean are dropped.
     */
    override fun onInitData() {
        super.onInitData()
        // The same request as the touch wallpaper list screen.
        presenter.requestWallpaperList(
            pageIndex,
            20,
            StringDecoder.decode("Gw=="),
            StringDecoder.decode("f3F2f397cHZw"),
            { showNoNet() },
            { onDataLoaded(ArrayList(it.filterIsInstance<TouchWallpaperBean>())) })
    }

    private fun onDataLoaded(list: ArrayList<TouchWallpaperBean>) {
        // A reply that arrives after the view is gone is ignored.
        val view = view ?: return
        view.findViewById<SmartRefreshLayout>(R.id.refreshView).finishRefresh()
        if (pageIndex == 1) listAdapter.setList(list) else listAdapter.addData(list)
        // An empty page ends load-more; while pageIndex is still 1, it also leaves the grid empty.
        if (list.isEmpty()) {
            listAdapter.loadMoreModule.loadMoreEnd()
        } else {
            pageIndex++
            listAdapter.loadMoreModule.loadMoreComplete()
        }
        // Any successful reply hides the no-network view, even one shown after an earlier failure.
        view.findViewById<View>(R.id.clNoNetRoot).visibility = View.GONE
    }

    private fun showNoNet() {
        val view = view ?: return
        view.findViewById<SmartRefreshLayout>(R.id.refreshView).finishRefresh()
        // Page 1 has no list to fall back on, so the whole no-network view is shown.
        if (pageIndex == 1) {
            view.findViewById<View>(R.id.clNoNetRoot).visibility = View.VISIBLE
        } else {
            listAdapter.loadMoreModule.loadMoreFail()
        }
    }
}
