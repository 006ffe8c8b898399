/*
 * Shows a paged vertical list of tag groups and opens a per-tag wallpaper screen when an item in
 * headerAdapter is tapped. HomePresenter is created in onCreateViews, and onLayoutReady asks it
 * for page `page` of `pageSize` groups. Replies come back through onListLoaded, which replaces the
 * list on page 1 and appends otherwise, then either advances `page` or ends load-more.
 * Pull-to-refresh resets `page` to 1 and reloads. Like and collect events from EventBus patch
 * matching wallpapers in place; registration in onCreateViews is paired with unregistration in
 * onDestroy.
 */
package com.dalritro.pipi.wallpaper.home.act

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.HotListHeaderAdapter
import com.dalritro.pipi.wallpaper.home.adapter.HotSubjectAdapter
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppStateManager
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.SubjectListView
import unnamed.WallPaperEvent

class HotSubjectWallpaperListAct : BaseActivity(), SubjectListView {
    var presenter:HomePresenter?=null

    /**
     * Holds TagGroupBean rows. onMessageEvent casts its data to ArrayList<TagGroupBean>, so only
     * TagGroupBean items should be put in it.
     */
    var subjectAdapter=HotSubjectAdapter(this)
    private val headerAdapter = HotListHeaderAdapter()
    /**
     * Next page to request, counted from 1. refresh resets it, and onListLoaded advances it only
     * after a full page arrives.
     */
    var page=1
    /**
     * A reply with fewer groups than this is taken as the last page.
     */
    var pageSize=4


    override fun getLayoutId(): Int {
        return R.layout.activity_wall_paper_list4_hot
    }

    override fun isStatusBarLight(): Boolean {
        return false
    }

    /**
     * Load-more path. It requests the current `page`, which onListLoaded already advanced after
     * the previous full page.
     */
    private fun loadSubjects(act: HotSubjectWallpaperListAct) {
        presenter?.loadTagGroupPage(page,pageSize)
    }

    /**
     * Resetting page before reloading makes the reply take the page == 1 branch, which replaces
     * the list instead of appending to it.
     */
    private fun refresh() {
        page=1
        onLayoutReady()
    }

    /**
     * The header is inflated without a parent. Its inner RecyclerView gets a wrapping row flexbox
     * layout and headerAdapter, and the whole view becomes a header of subjectAdapter.
     */
    private fun addHeaderView(){
        val headerView = LayoutInflater.from(this).inflate(R.layout.header_wallpaper_list_for_hot_list,null)
        val manager = FlexboxLayoutManager(this)
        //设置主轴排列方式
        manager.flexDirection = FlexDirection.ROW
        //设置是否换行
        manager.flexWrap = FlexWrap.WRAP
        //设置主轴上的对齐方式
        manager.justifyContent = JustifyContent.FLEX_START
        headerView.findViewById<RecyclerView>(R.id.rcvListHot).layoutManager = manager
        headerView.findViewById<RecyclerView>(R.id.rcvListHot).adapter = headerAdapter
        subjectAdapter.addHeaderView(headerView)
    }


    private fun onBackClick(act: HotSubjectWallpaperListAct, view: View) {
        act.onBackPressed()
    }

    override fun onListUpdated(wallpapers: ArrayList<TagGroupBean>) {

    }

    override fun onListLoaded(wallpapers: ArrayList<TagGroupBean>) {
        // Each group gets one extra WallPaperBean(4) at the end of its list; a group whose list is
        // null is skipped by the safe call.
        wallpapers.forEach {item ->
            item.list?.add(WallPaperBean(4))
        }
        // On the first page the refresh spinner is stopped and the data is replaced, after
        // insertAdPlaceholder may have added a row.
        if (page == 1){
            findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
            subjectAdapter.setNewInstance(insertAdPlaceholder(wallpapers))
        }else{
            subjectAdapter.addData(wallpapers)
        }
        // For example, page 2 returning 4 groups calls loadMoreComplete and moves to page 3. If it
        // returns 2 groups, loadMoreEnd is called and page stays at 2.
        if (wallpapers.size >= pageSize) {
            subjectAdapter.loadMoreModule.loadMoreComplete()
            page+=1
        } else {
            subjectAdapter.loadMoreModule.loadMoreEnd()
        }
    }


    /**
     * Only the refresh spinner is stopped; page and load-more state stay as they were.
     */
    override fun onLoadFailed(statusCode: Int) {
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
    }

    /**
     * Initial load. page is still 1 here, so the first reply replaces the list.
     */
    override fun onLayoutReady() {
        super.onLayoutReady()
        presenter?.loadTagGroupPage(page,pageSize)
    }

    override fun onInitView() {
        super.onInitView()
        findViewById<SmartRefreshLayout>(R.id.srl).setRefreshHeader(ClassicsHeader(this))
        //占位头部视图
        subjectAdapter.addHeaderView(View(this))
        findViewById<RecyclerView>(R.id.rcvList4Tag).layoutManager = LinearLayoutManager(this,
            RecyclerView.VERTICAL,false)
        findViewById<RecyclerView>(R.id.rcvList4Tag).adapter = subjectAdapter

    }

    override fun onCreateViews() {
        super.onCreateViews()
        // Logs an analytics event when the screen is created.
        EventTracker.trackEvent(
            StringDecoder.decode("WlVZXEJXRV1G"),
            EventTracker.createParams(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("yreY2aWe0Ju105eM0Yih35eg"),
                action = StringDecoder.decode("y6+o1be/")
            )
        )
        //监听壁纸收藏、点赞事件
        EventBus.getDefault().register(this)
        // The presenter must exist before onLayoutReady loads; if it is null, the safe calls skip
        // the request silently.
        presenter = HomePresenter()
        presenter?.attachView(this)

    }

    /**
     * Besides the back button, this wires pull-to-refresh, load-more, header item taps and scroll
     * tracking.
     */
    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackClick(this, it)
        }
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            refresh()
        }
        subjectAdapter.loadMoreModule.setOnLoadMoreListener {
            loadSubjects(this)
        }

        headerAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(this,adapter,view,position)
        }

        // Logs an analytics event each time scrolling comes to rest.
        findViewById<RecyclerView>(R.id.rcvList4Tag).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                //页面静止
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.trackEvent(
                        StringDecoder.decode("WlVZXEJXRV1G"),
                        EventTracker.createParams(
                            StringDecoder.decode("yJe014iOBBYE"),
                            StringDecoder.decode("yreY2aWe0Ju105eM0Yih35eg"),
                            action = StringDecoder.decode("y4+k1bie")
                        )
                    )
                }
            }
        })
    }

    /**
     * position indexes adapter.data directly, and the item is cast to TagGroupBean. After logging
     * the group's name, it starts WallPaperListByTagActivity with the group's id and name as
     * extras.
     */
    private fun onItemClick(act: HotSubjectWallpaperListAct, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean:TagGroupBean = adapter.data[position] as TagGroupBean
        EventTracker.trackEvent(
            StringDecoder.decode("WlVZXEJXRV1G"),
            EventTracker.createParams(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("yreY2aWe0Ju105eM0Yih35eg"),
                StringDecoder.decode("y5Sy15+I"),
                StringDecoder.decode("yraM1bWN"),
                bean.name.toString()
            )
        )
        val intent = Intent(act, WallPaperListByTagActivity::class.java)
        intent.putExtra(StringDecoder.decode("WVVHV1dCalRdR1lrQVFVaVxc"), bean.id)
        intent.putExtra(StringDecoder.decode("WVVHV1dCalRdR1lrQVFVaVtZWVE="), bean.name)
        act.startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so the adapter is changed on the UI thread. In each group only the
     * first wallpaper whose id matches is changed, and only the first true flag applies, checked
     * in the order collect, like, cancel collect, cancel like. Other groups are still scanned, so
     * a wallpaper that appears in several groups is updated in each one. The whole list is then
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperEvent) {
        for (item in subjectAdapter.data as ArrayList<TagGroupBean>) {
            val wallpapers=item.list ?: continue
            for (i in 0 until wallpapers.size) {
                if (wallpapers[i].id == event.id) {
                    when {
                        event.isCollect -> {
                            wallpapers[i].collectNum += 1
                            wallpapers[i].collectStatus = true
                        }
                        event.isLike -> {
                            wallpapers[i].likeNum += 1
                            wallpapers[i].likeStatus = true
                        }
                        event.isCancelCollect -> {
                            wallpapers[i].collectNum -= 1
                            wallpapers[i].collectStatus = false
                        }
                        event.isCancelLike -> {
                            wallpapers[i].likeNum -= 1
                            wallpapers[i].likeStatus = false
                        }
                    }
                    break
                }
            }
        }
        subjectAdapter.notifyDataSetChanged()
    }

    /**
     * Only for users without privilege and a non-empty list, and it changes the list it is given
     * and returns that same list. For example, [A,B,C,D] becomes [A,B,TagGroupBean(1),C,D], and
     * [A,B] becomes [A,B,TagGroupBean(1)].
     */
    private fun insertAdPlaceholder(wallpapers: ArrayList<TagGroupBean>): ArrayList<TagGroupBean> {
        if (!AppStateManager.isHasPrivilege() && wallpapers.size!=0) {
            if (wallpapers.size < 3){
                wallpapers.add(TagGroupBean(1))
            }else{
                wallpapers.add(2, TagGroupBean(1))
            }
        }
        return wallpapers
    }
}
