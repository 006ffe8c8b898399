package com.dalritro.pipi.wallpaper.author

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

open class AuthorPictureFragment() : BaseFragment(), WallPaperLoadCallback {

    var authorName = ""
    private val requestTag: String
        get() = StringDecoder.resolve("")
    var page = 1

    private val adapter = AuthorAdapter()

    val homePresenter by lazy { HomePresenter(this) }

    constructor(authorName: String) : this() {
        this.authorName = authorName
    }

    private fun finishRefreshing() {
        try {
            view?.findViewById<SmartRefreshLayout>(R.id.srlWallPaperList)?.finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun onFirstVisible() {
        homePresenter.attachView(this)
        adapter.loadMoreModule.loadMoreView = FollowStatusListener(requireContext(), requestTag)
        adapter.loadMoreModule.preLoadNumber = 2
    }

    open fun showPreview(data: ArrayList<WallPaperBean>, position: Int) {
        DetailPresenter.openDetail(
            this.requireContext(),
            DetailListArgs(data, position),
            pageTag = PageTag.AUTHOR_VIEW,
            mode = 1
        )
    }

    override fun onInitData() {
        homePresenter.loadWallPapersByText(page, authorName, 1)
    }

    override fun onWallPapersLoaded(data: ArrayList<WallPaperBean>) {
        finishRefreshing()
        if (page == 1) {
            adapter.setList(data)
        } else {
            adapter.addData(data)
        }
        if (data.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onInitView() {
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).adapter = adapter

        requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setRefreshHeader(ClassicsHeader(requireContext()))
    }

    override fun onLoadError(type: Int) {
        finishRefreshing()
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun onLoadData() {
        adapter.loadMoreModule.setOnLoadMoreListener {
            onInitData()
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            showPreview(adapter.data as ArrayList<WallPaperBean>, position)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wall_paper_list_mine
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
