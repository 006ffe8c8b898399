/*
 * Shows one category's wallpapers of a single media type, page by page, in a grid. onFirstVisible
 * builds the presenter and adapter, onInitView and onInitListener wire them to the views, and load
 * asks HomePresenter for the current page. Results come back through performHomeTabListData, or
 * through onLoadFailed on failure. The page counter is shared state: pull-to-refresh resets it to
 * 1, a full page moves it forward, and it decides whether results replace the list or are appended
 * to it.
 */
package com.dalritro.pipi.wallpaper.nature

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailListArgs
import unnamed.HomeRecommendView

/**
 * One category page of the nature tab set: the category's wallpapers of one media type (0 static,
 * 1 dynamic) from HomePresenter, a page at a time, in a grid (three columns for static, two for
 * dynamic); a tap opens the detail pages on the tapped wallpaper.
 */
class NatureHomeItemFragment : BaseFragment(), HomeRecommendView {
    /**
     * Set through withCategory before the fragment loads; while it is null, load does nothing.
     */
    private var category: CategoryBean? = null
    /**
     * 0 selects the three-column static adapter; any other value selects the two-column one.
     */
    private var mediaType = 0
    /**
     * The page that load requests next. It only moves forward after a full page arrives.
     */
    private var page = 1
    private val pageSize = 20
    /**
     * Both lateinit fields are set only in onFirstVisible, so the base class has to call that
     * before onInitView, onInitListener or any result callback. Otherwise reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: HomePresenter
    private lateinit var adapter: BaseQuickAdapter<WallPaperBean, BaseViewHolder>

    fun withCategory(category: CategoryBean?): NatureHomeItemFragment = apply { this.category = category }

    fun withMediaType(type: Int): NatureHomeItemFragment = apply { mediaType = type }

    override fun getLayoutId(): Int = R.layout.fragment_nature_home_item

    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter = HomePresenter(this)
        adapter = if (mediaType == 0) {
            NatureWallPaperListC3Adapter(requireActivity(), ArrayList())
        } else {
            NatureWallPaperListC2Adapter(requireActivity(), ArrayList())
        }
    }

    override fun onInitView() {
        super.onInitView()
        requireView().findViewById<RecyclerView>(R.id.rcvNatureHomeItem).let {
            // The column count follows the same mediaType test as the adapter choice in
            // onFirstVisible.
            it.layoutManager = GridLayoutManager(requireContext(), if (mediaType == 0) 3 else 2)
            it.adapter = adapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srlNatureHomeItem)
            .setRefreshHeader(ClassicsHeader(requireContext()))
    }

    override fun onInitListener() {
        super.onInitListener()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlNatureHomeItem).setOnRefreshListener {
            // Going back to page 1 makes the next result replace the list instead of adding to it.
            page = 1
            load()
        }
        adapter.loadMoreModule.setOnLoadMoreListener { load() }
        // The detail pages get the whole loaded list and the tapped index, so they can page
        // through the items loaded so far.
        adapter.setOnItemClickListener { _, _, position ->
            DetailPresenter.openDetail(
                requireContext(), DetailListArgs(adapter.data, position),
                pageTag = PageTag.MAIN, category = category, channelType = mediaType
            )
        }
    }

    override fun onLoadData() {
        super.onLoadData()
        load()
    }

    private fun load() {
        category?.let { presenter.loadHomeList(it.id, page, pageSize, mediaType, it.name) }
    }

    override fun performHomeTabListData(list: ArrayList<WallPaperBean>) {
        view?.findViewById<SmartRefreshLayout>(R.id.srlNatureHomeItem)?.finishRefresh()
        // Example with pageSize 20: 20 items on page 1 replace the list and advance page to 2;
        // then 7 items on page 2 are appended, and load-more ends with page left at 2.
        if (page == 1) adapter.setList(list) else adapter.addData(list)
        if (list.size >= pageSize) {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onLoadFailed(code: Int) {
        // page is not advanced on failure, so a retry of load-more asks for the same page again.
        view?.findViewById<SmartRefreshLayout>(R.id.srlNatureHomeItem)?.finishRefresh()
        adapter.loadMoreModule.loadMoreFail()
    }
}
