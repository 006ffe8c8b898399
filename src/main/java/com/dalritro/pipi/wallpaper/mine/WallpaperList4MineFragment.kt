package com.dalritro.pipi.wallpaper.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailListArgs
import unnamed.FollowStatusListener
import unnamed.StringDecoder
import unnamed.WallPaperEvent
import unnamed.WallPaperListView
import unnamed.WallPaperLoader

class WallpaperList4MineFragment : BaseFragment(), WallPaperListView {
    override fun getLayoutId() = R.layout.fragment_wall_paper_list_mine

    var keyword = ""
    var wallPaperList = ArrayList<WallPaperBean>()
    var categoryId = 0
    lateinit var adapter: WallPaperListAdapter
    lateinit var presenter: WallPaperLoader
    var page = 1
    private var pageSize = 10

    fun withKeyword(keyword: String): WallpaperList4MineFragment {
        this.keyword = keyword
        argsBundle().putString("keyword", keyword)
        return this
    }

    fun withCategoryId(id: Int): WallpaperList4MineFragment {
        this.categoryId = id
        argsBundle().putInt("categoryId", id)
        return this
    }

    private fun argsBundle(): Bundle {
        return arguments ?: Bundle().also { arguments = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            keyword = it.getString("keyword", keyword) ?: keyword
            categoryId = it.getInt("categoryId", categoryId)
        }
    }

    override fun onError(type: Int) {
        try {
            stopRefresh()
            adapter.loadMoreModule.loadMoreFail()
        } catch (_: Exception) {
        }
        if (page == 1) {
            context?.let {
                val placeholderView =
                    LayoutInflater.from(it).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                placeholderView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                    .text = getEmptyText(keyword)
                adapter.setEmptyView(placeholderView)
            }
        }
    }

    override fun onInitView() {
        super.onInitView()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).apply {
            setRefreshHeader(ClassicsHeader(requireContext()))
        }
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).apply {

            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@WallpaperList4MineFragment.adapter
        }
    }

    override fun onLoadData() {
        super.onLoadData()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).apply {
            setOnRefreshListener {
                reloadFromFirstPage()
            }
        }
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val list = baseAdapter.data as ArrayList<WallPaperBean>
            DetailPresenter.toDetailPage(
                requireContext(),
                DetailListArgs(list, position),
                sourceFrom = PageTag.MINE,
                recommendWord = categoryId
            )
            WallPaperModuleHelper.recordOperation(
                opType = 4,
                wallId = list[position].id
            )
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            onInitData()
        }
    }

    override fun onInitData() {
        super.onInitData()
        presenter.requestWallPaperList(page, keyword, pageSize, categoryId)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        if (keyword == StringDecoder.decode("")) {
            pageSize = 50
        } else {
            pageSize = 10
        }
        adapter = WallPaperListAdapter(
            requireActivity(),
            wallPaperList,
            false,
            categoryId
        )
        adapter.loadMoreModule.loadMoreView = FollowStatusListener(requireContext(), getKeywordTitle(keyword))
        adapter.loadMoreModule.preLoadNumber = pageSize
        presenter = WallPaperLoader(this)
        EventBus.getDefault().register(this)
    }

    private fun reloadFromFirstPage() {
        page = 1
        onInitData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperEvent) {
        val wallPaperList = adapter.data as ArrayList<WallPaperBean>
        for (bean in wallPaperList) {
            if (bean.id == event.getWallPaperId()) {
                if (event.isCollect()) {
                    bean.collectNum += 1
                    bean.collectStatus = true
                } else if (event.isLike()) {
                    bean.likeNum += 1
                    bean.likeStatus = true
                } else if (event.isCancelCollect()) {
                    bean.collectNum -= 1
                    bean.collectStatus = false
                } else if (event.isCancelLike()) {
                    bean.likeNum -= 1
                    bean.likeStatus = false
                }
                Tag.logInfo(StringDecoder.decode("") + bean)
                break
            }
        }
    }

    override fun onDataLoaded(list: ArrayList<WallPaperBean>) {
        if (page == 1) {
            stopRefresh()
            adapter.setList(list)
            if (list.size == 0 && context != null) {
                val placeholderView =
                    LayoutInflater.from(context!!).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                placeholderView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                    .text = getEmptyText(keyword)
                adapter.setEmptyView(placeholderView)
            }
        } else {
            adapter.addData(list)
        }
        if (list.size >= pageSize && keyword != StringDecoder.decode("")) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    fun stopRefresh() {
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh()
        } catch (e: Exception) {
        }
    }

    private fun getEmptyText(keyword: String): String {
        return when (keyword) {
            StringDecoder.decode("") -> {
                StringDecoder.decode("")
            }

            StringDecoder.decode("") -> {
                StringDecoder.decode("")
            }

            StringDecoder.decode("") -> {
                StringDecoder.decode("")
            }

            StringDecoder.decode("") -> {
                StringDecoder.decode("")
            }

            else -> " "
        }
    }

    private fun getKeywordTitle(keyword: String): String {
        return if (keyword == StringDecoder.decode("")) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
    }
}
