package com.dalritro.pipi.wallpaper.recommend.day

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.DayRecommendListBean

import kotlinx.android.synthetic.main.activity_day_recommend.*

import org.json.JSONObject

import unnamed.AppStateManager
import unnamed.DayRecommendView
import unnamed.EventTracker
import unnamed.FollowStatusListener
import unnamed.StringDecoder

class DayRecommendActivity : BaseActivity() ,DayRecommendView {
    private val timeAdapter = RecommendTimeAdapter()
    private var presenter = HomePresenter()
    private var page: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_day_recommend
    }

    override fun onCreateViews() {
        super.onCreateViews()

        EventTracker.trackEvent(StringDecoder.decode(""), EventTracker.buildEvent(
            pageId = StringDecoder.decode(""),
            pageName = StringDecoder.decode(""),
            downPageId = StringDecoder.decode("")))

        presenter.attachView(this)
        timeAdapter.loadMoreModule.loadMoreView = (
            FollowStatusListener(this@DayRecommendActivity, getLoadMoreText())
        )
        timeAdapter.loadMoreModule.preLoadNumber = 1
        timeAdapter.loadMoreModule.setOnLoadMoreListener{
            onLayoutReady()
        }
        timeRecyclerView.adapter = timeAdapter
    }

    override fun onInitView() {
        super.onInitView()
        timeRecyclerView.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )

        AppStateManager.requestAppConfig(context = this)

        refreshDayRecommend.setRefreshHeader(ClassicsHeader(this))
        refreshDayRecommend.setOnRefreshListener {
            page = 1
            onLayoutReady()
        }
    }

    override fun setupBackButton() {
        imgBack?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onLayoutReady() {
        presenter.loadDayRecommendList(page)
    }

    override fun onLoadFailed(errorCode: Int) {
        if (page == 1) {
            AppStateManager.dismissProgress(this@DayRecommendActivity)
            finishRefreshSafely()
            val included = LayoutInflater.from(this)
                .inflate(R.layout.layout_empty_for_wallpaper_list, null)
            included.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyHint()
            timeAdapter.setEmptyView(included)
        } else {
            finishRefreshSafely()
            timeAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun onDayRecommendLoaded(data: DayRecommendListBean) {
        runOnUiThread { handleRefreshResult(data) }
    }

    private fun finishRefreshSafely() {
        try {
            refreshDayRecommend.finishRefresh()
        } catch (ex: Exception) {
        }
    }

    private fun handleRefreshResult(data: DayRecommendListBean) {
        AppStateManager.dismissProgress(this@DayRecommendActivity)
        if (data.list == null) {
            return
        }

        if (page == 1) {
            //刷新或第一次加载
            finishRefreshSafely()
            if (data.list != null && data.list!!.size > 0) {
                var todayList = data.list!!.get(0)
                todayList.type = 1
            }
            timeAdapter.setList(data.list)
        } else {
            //加载更多
            timeAdapter.addData(data.list!!)
        }

        if (data.list!!.size == 0) {
            //加载更多全部加载完
            timeAdapter.loadMoreModule.loadMoreEnd()
        } else {
            page += 1
            timeAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun getLoadMoreText(): String {
        return StringDecoder.decode("")
    }

    private fun getEmptyHint(): String {
        return StringDecoder.decode("")
    }

    companion object {
        fun startActivity(context: Context, isShow: Boolean = false) {
            val intent = Intent(context, DayRecommendActivity::class.java)

            intent.putExtra(StringDecoder.decode(""), isShow).let {
                context.startActivity(intent)
            }
        }

        /**
         * 读取 intent 携带的 JSON 数据，判断其中对象的布尔标记是否为 true
         */
        fun hasRecommendFlag(intent: Intent): Boolean {
            var data: String? = ""
            data = intent.dataString
            if (TextUtils.isEmpty(data) && intent.extras != null) {
                val bundle = intent.extras
                data = if (bundle == null) null else bundle.getString(StringDecoder.decode(""))
            }
            if (!TextUtils.isEmpty(data)) {
                val json = JSONObject(data)
                if (!TextUtils.isEmpty(data) && json.has(StringDecoder.decode(""))) {
                    val jsonObject = json.getJSONObject(StringDecoder.decode(""))
                    if (jsonObject != null && jsonObject.optBoolean(StringDecoder.decode(""), false)) {
                        return true
                    }
                }
            }
            return false
        }

    }

}
