/*
 * Shows one tab of search results, limited to wallpapers of a single type, page by page in a
 * two-column grid. search resets paging and asks HomePresenter for page 1. Results come back
 * through onSearchResult, and errors through onLoadFailed. On page 1 either callback posts a
 * SearchStatusEvent telling the search page whether this type found anything. Later pages are
 * appended, and load-more stops after a short page.
 */
package com.dalritro.pipi.wallpaper.search

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import unnamed.DetailListArgs
import unnamed.SearchResultView
import unnamed.SearchStatusEvent

/**
 * One result list of the search page: the wallpapers of [type] (0 static, 1 dynamic) that match the
 * keyword, a page at a time. After each new search it posts a [SearchStatusEvent] saying whether it
 * found any, so the page can pick the tab to show.
 */
class WallpaperList4SearchFragment : BaseFragment(), SearchResultView {
    private var type = 0
    private var keyword = ""
    private var page = 1
    private val pageSize = 20
    /**
     * Created without a view; the search view is attached in onFirstVisible, before the results
     * can be delivered back.
     */
    private val presenter = HomePresenter()
    private lateinit var adapter: WallPaperListAdapter

    fun withType(type: Int): WallpaperList4SearchFragment = apply { this.type = type }

    override fun getLayoutId(): Int = R.layout.fragment_wallpaper_list_4_search

    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter.attachSearchView(this)
        // adType gets the same type that filters the search.
        adapter = WallPaperListAdapter(requireActivity(), ArrayList(), adType = type)
    }

    override fun onInitView() {
        super.onInitView()
        requireView().findViewById<RecyclerView>(R.id.rcvSearchResult).let {
            it.layoutManager = GridLayoutManager(requireContext(), 2)
            it.adapter = adapter
        }
    }

    override fun onInitListener() {
        super.onInitListener()
        adapter.loadMoreModule.setOnLoadMoreListener { load() }
        adapter.setOnItemClickListener { _, _, position ->
            DetailPresenter.openDetail(requireContext(), DetailListArgs(adapter.data, position), pageTag = PageTag.SEARCH, channelType = type)
        }
    }

    /** Starts a new search for [keyword] from its first page. */
    fun search(keyword: String) {
        // The keyword is kept, so load-more requests later pages for the same search.
        this.keyword = keyword
        // Resetting to page 1 makes the next result replace the list and post a new status event.
        page = 1
        load()
    }

    private fun load() {
        // The search page number, page size, type and keyword are sent with each request.
        presenter.loadSearchList(0, page, pageSize, type, keyword)
    }

    override fun onSearchResult(list: ArrayList<WallPaperBean>) {
        if (page == 1) {
            // The status event is posted only for the first page, so load-more pages never change
            // the tab choice.
            EventBus.getDefault().post(SearchStatusEvent(type, list.isNotEmpty()))
            adapter.setList(list)
        } else {
            adapter.addData(list)
        }
        // With pageSize 20, a page of 20 items moves page forward for the next load-more; 19 or
        // fewer ends load-more.
        if (list.size >= pageSize) {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onLoadFailed(code: Int) {
        // A failed first page is reported as no results; a failed later page only marks load-more
        // as failed, and page stays the same.
        if (page == 1) EventBus.getDefault().post(SearchStatusEvent(type, false))
        adapter.loadMoreModule.loadMoreFail()
    }
}
