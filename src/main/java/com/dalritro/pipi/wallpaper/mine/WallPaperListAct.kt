package com.dalritro.pipi.wallpaper.mine

import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlinx.android.synthetic.main.layout_act_wall_paper_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.FollowStatusListener
import unnamed.WallPaperListView
import unnamed.WallPaperLoader
import unnamed.DetailListArgs
import unnamed.WallPaperEvent
import unnamed.StringDecoder

/**
 * 按类型分页展示壁纸的列表页。
 */
class WallPaperListAct
: BaseActivity()
,WallPaperListView
{

    //分页 page
    var page = 1
    //每页数量
    var pageSize = 10// 默认10
    //类型关键词
    var category = ""
    //标题
    var titleText = ""
    //列表数据
    var wallPapers:ArrayList<WallPaperBean> =
        arrayListOf()
    //列表适配器
    lateinit var adapter: WallPaperListAdapter

    lateinit var loader: WallPaperLoader


    override fun getLayoutId(): Int {
        return R.layout.layout_act_wall_paper_list
    }

    override fun onCreateViews() {
        super.onCreateViews()
        //获取参数 category
        category = intent.getStringExtra(StringDecoder.decode("")).orEmpty()
        //特定类型时 page size = 50
        pageSize = if(category == StringDecoder.decode("")){
            50
        }else{
            10
        }
        //标题
        titleText = titleForCategory(category)
        adapter = WallPaperListAdapter(
            this
            ,wallPapers
            ,isImageAd = false
        )
        adapter.loadMoreModule.loadMoreView =
            FollowStatusListener(
            this
            ,toCategoryTag(category)
        )
        adapter.loadMoreModule.preLoadNumber = pageSize
        loader = WallPaperLoader(this)
        EventBus.getDefault().register(this)

    }

    override fun onInitView() {
        super.onInitView()
        tvTitle.text = titleText
        srlWallPaperList.setRefreshHeader(ClassicsHeader(this))
        listWallPaperListAct.layoutManager = GridLayoutManager(this,2)
        listWallPaperListAct.adapter = adapter
    }

    override fun setupBackButton() {
        super.setupBackButton()
        srlWallPaperList.setOnRefreshListener {
            resetAndLoad()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data as ArrayList<WallPaperBean>
            //打开壁纸详情
            DetailPresenter.openDetail(
                this,
                DetailListArgs(data, position),
                source = com.dalritro.pipi.wallpaper.base.bean.PageTag.MINE
            )
            WallPaperModuleHelper.launchWallpaperStatAsync(4, data[position].id)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            onLayoutReady()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        loader.load(page,category,pageSize)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperEvent) {
        val wallPapers = adapter.data as ArrayList<WallPaperBean>
        //更新收藏点赞数据，只处理第一条匹配项
        for (i in 0 until wallPapers.size) {
            val bean = wallPapers[i]
            if (bean.id == event.id) {
                if (event.isCollect) {
                    //收藏+1
                    bean.collectNum = bean.collectNum +1
                    //收藏状态
                    bean.collectStatus = true
                } else if (event.isLike) {
                    //赞+1
                    bean.likeNum = bean.likeNum +1
                    //赞状态
                    bean.likeStatus = true
                } else if (event.isCancelCollect) {
                    //收藏-1
                    bean.collectNum = bean.collectNum -1
                    //收藏状态
                    bean.collectStatus = false
                } else if (event.isCancelLike) {
                    //赞-1
                    bean.likeNum = bean.likeNum -1
                    //赞状态
                    bean.likeStatus = false
                }
                com.dalritro.pipi.wallpaper.base.constants.Tag.logInfo(StringDecoder.decode("") + bean)
                break
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //按类型取标题
    private fun titleForCategory(category: String) = when (category) {
        StringDecoder.decode("") -> StringDecoder.decode("")
        StringDecoder.decode("") -> StringDecoder.decode("")
        StringDecoder.decode("") -> StringDecoder.decode("")
        StringDecoder.decode("") -> StringDecoder.decode("")
        else -> StringDecoder.decode("")
    }

    //重置分页
    private fun resetAndLoad() {
        page = 1
        onLayoutReady()
    }

    fun finishRefreshing() {
        try {
            srlWallPaperList?.finishRefresh()
        } catch (e: Exception) {

        }
    }

    override fun onDataLoaded(data: ArrayList<WallPaperBean>) {
        if (page == 1) {
            //加载完成
            finishRefreshing()
            adapter.setNewData(data)
            if (data.isEmpty()) {
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                view.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = emptyMessageFor(category)
                adapter.setEmptyView(view)
            }
        } else {
            adapter.addData(data)
        }
        //加载更多状态
        if (data.size >= pageSize && category != StringDecoder.decode("")) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
        if (data.size >= pageSize && category != StringDecoder.decode("")) {
            page++
        }
    }
    override fun onError(error: Int) {
        try {
            finishRefreshing()
            adapter.loadMoreModule.loadMoreFail()
        } catch (e: Exception) {

        }
        if (page == 1) {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.layout_empty_for_wallpaper_list, null)
            view.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = emptyMessageFor(category)
            adapter.setEmptyView(view)
        }
    }

    private fun emptyMessageFor(category: String) = when (category) {
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("") -> StringDecoder.decode("")
        else -> " "
    }
    private fun toCategoryTag(category: String) = if (category == StringDecoder.decode("")) {
        StringDecoder.decode("")
    } else {
        StringDecoder.decode("")
    }
}
