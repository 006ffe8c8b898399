package com.dalritro.pipi.wallpaper.widget

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget_new.utils.ItemExposureOnScrollListener

import unnamed.EventTracker
import unnamed.FollowStatusListener
import unnamed.ImmersiveHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.ResultCallback3
import unnamed.StringDecoder
import unnamed.ThemePresenter
import unnamed.WidgetListView

class MyWidgetAct : BaseActivity(), WidgetListView {

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun isBackEnabled(): Boolean {
        return false
    }

    private companion object {
        private fun reportResume(act: MyWidgetAct) {
            act.onLayoutReady()
        }

        private fun reportRefresh(act: MyWidgetAct, refreshLayout: RefreshLayout) {
            act.itemExposureOnScrollListener.clearExposedItems()
            act.resetPaging()
        }

        private fun reportBack(act: MyWidgetAct, view: View) {
            act.onBackPressed()
        }
    }

    override fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    override fun onProgressChanged(progress: Int) {
    }

    val viewCache = mutableMapOf<Int, View>()

    var page = 1
    var pageSize = 20
    var sourceId = -1
    var spanCount = 2
    var rowCount = 2
    private var pageStats = ThemePresenter()

    private val itemExposureOnScrollListener = object : ItemExposureOnScrollListener<Any>() {
        override fun getItemCount(): Int {
            return this@MyWidgetAct.adapter.data.size
        }

        override fun onItemExposed(position: Int, item: Any) {
            reportExposure(position, (item as Int))
        }

        /**
         * 上报组件曝光数据
         */
        private fun reportExposure(position: Int, realPos: Int) {
            if (position in 0 until this@MyWidgetAct.adapter.data.size) {
                val data = this@MyWidgetAct.adapter.data[position]
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildParams(
                        pageTitle = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        functionName = StringDecoder.decode(""),
                        positionType = StringDecoder.decode(""),
                        widgetSize = "${(data as WidgetBean).colNum}*${(data).rowNum}",
                        adContentID = data.code ?: "",
                    )
                )
            }
        }

        override fun getExposureInfo(position: Int): Pair<Boolean, Any?> {
            return if (position >= 0 && position < this@MyWidgetAct.adapter.data.size) {
                Pair(true, position)
            } else Pair(false, null)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_widget
    }

    val adapter by lazy { WidgetListAdapter() }

    override fun onInitView() {
        super.onInitView()
        adapter.loadMoreModule.loadMoreView = FollowStatusListener(this, getPageName())
        findCachedView(R.id.titleLine)!!.visibility = View.GONE
        findCachedView(R.id.tvTitle)!!.let { it as TextView }.text = StringDecoder.decode("")
        findCachedView(R.id.srlMyWidget)!!.let { it as SmartRefreshLayout }.setRefreshHeader(ClassicsHeader(this))
        findCachedView(R.id.rcvList)!!.let { it as RecyclerView }.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findCachedView(R.id.rcvList)!!.let { it as RecyclerView }.adapter = adapter
    }

    private fun stopRefreshing() {
        findCachedView(R.id.srlMyWidget)?.let { it as SmartRefreshLayout }?.finishRefresh()
    }

    override fun showList(widgets: ArrayList<WidgetBean>) {
        if (page == 1) {
            stopRefreshing()
            adapter.setList(widgets)
            if (widgets.size == 0) {
                try {
                    val emptyView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                        .setText(StringDecoder.decode(""))
                    adapter.setEmptyView(emptyView)
                } catch (_: Exception) {
                }
            }
            itemExposureOnScrollListener.refreshExposureDelayed(findCachedView(R.id.rcvList)!!.let { it as RecyclerView })
        } else {
            adapter.addData(widgets)
        }
        if (widgets.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun getPageName(): String {
        return StringDecoder.decode("")
    }

    private fun resetPaging() {
        page = 1
        onLayoutReady()
    }

    private fun readIntent(intent: Intent?) {
        sourceId = intent?.getIntExtra(StringDecoder.decode(""), -1) ?: -1
        spanCount = intent?.getIntExtra(StringDecoder.decode(""), 2) ?: 2
        rowCount = intent?.getIntExtra(StringDecoder.decode(""), 2) ?: 2
        Tag.infoTag(StringDecoder.decode("") + spanCount + StringDecoder.decode(
            ""
        ) + rowCount + StringDecoder.decode("") + sourceId)
        adapter.position = sourceId
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                pageTitle = StringDecoder.decode(""),
                pageName = StringDecoder.decode(""),
                functionName = StringDecoder.decode(""),
                positionType = StringDecoder.decode("")
            )
        )
        itemExposureOnScrollListener.refreshExposureDelayed(findCachedView(R.id.rcvList)!!.let { it as RecyclerView })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                pageTitle = StringDecoder.decode(""),
                pageName = StringDecoder.decode(""),
                functionName = StringDecoder.decode(""),
                positionType = StringDecoder.decode("")
            )
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        adapter.setList(arrayListOf())
        readIntent(intent)
        resetPaging()
    }

    override fun setupBackButton() {
        super.setupBackButton()
        (findCachedView(R.id.srlMyWidget)!!.let { it as SmartRefreshLayout }).setOnRefreshListener {
            reportRefresh(this, it)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            reportResume(this)
        }
        adapter.callback = object : ResultCallback3<Int> {
            override fun call(resultCode: Int) {
                if (resultCode == 300) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    finish()
                }
            }
        }
        findCachedView(R.id.llBackTitle)!!.let { it as LinearLayout }.setOnClickListener {
            reportBack(this, it)
        }
        findCachedView(R.id.rcvList)!!.let { it as RecyclerView }
            .addOnScrollListener(itemExposureOnScrollListener)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        pageStats.loadWidgets(spanCount.toString(), rowCount.toString(), page.toString(), pageSize.toString())
    }

    override fun onCreateViews() {
        super.onCreateViews()
        ImmersiveHelper.setup(this)
        readIntent(intent)
        pageStats.attachView(this)
    }

}
