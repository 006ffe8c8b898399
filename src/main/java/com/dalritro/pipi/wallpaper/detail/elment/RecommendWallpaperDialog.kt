package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AdCallbacks
import unnamed.AnalyticsReporter
import unnamed.AppStateManager
import unnamed.EventTracker
import unnamed.ImageLoader2
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.StringDecoder
import unnamed.WallpaperListEvent

class RecommendWallpaperDialog(
    var mContext: Context,
) : BaseBottomPopupView(mContext) {

    var pageNo = 1
    var pageSize = 100
    val adapter: Adapter by lazy { Adapter() }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_remommend_wallpaper
    }

    override fun onCreate() {
        super.onCreate()
        initRecyclerView()
        initListeners()
        requestWallpapers()
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            dismiss()
        }
        adapter.loadMoreModule.setOnLoadMoreListener { requestWallpapers() }
    }

    override fun onShow() {
        super.onShow()
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
        )
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rcvList).layoutManager =
            GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcvList).adapter = adapter

    }


    private fun requestWallpapers() {

        val url = StringDecoder.decode("")
        val params = JSONObject().apply {
            put(StringDecoder.decode(""), pageNo)
            put(StringDecoder.decode(""), pageSize)
            put(StringDecoder.decode(""), 0)
        }
        AnalyticsReporter().request(params, url, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(response: JSONObject?) {
                if (response != null) {
                    val dataArray = response.optString(StringDecoder.decode(""))
                    val listType = GsonUtils.getListType(WallPaperBean::class.java)
                    val wallpaperList = GsonUtils.fromJson<java.util.ArrayList<WallPaperBean>>(dataArray, listType)
                    showWallpapers(wallpaperList ?: java.util.ArrayList())
                }
            }

            override fun onFailure(response: JSONObject?) {
                adapter.loadMoreModule.loadMoreFail()
            }

        })
    }

    private fun showWallpapers(list: java.util.ArrayList<WallPaperBean>) {
        if (pageNo == 1) {
            adapter.setNewData(list)
            if (list.size == 0) {
                val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
                    StringDecoder.decode("")
                adapter.setEmptyView(emptyView)
            }
        } else {
            adapter.addData(list)
        }
        // A full page means more data may follow; otherwise paging ends here.
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            pageNo++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    class Adapter() : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_recommend_mutil_wallpaper_list), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
            val imgCover = holder.itemView.findViewById<ImageView>(R.id.imgCover)
            ImageLoader2.with(context).load(item.reSizeImg).into(imgCover)
            holder.itemView.findViewById<TextView>(R.id.tvAdd).setOnClickListener {
                EventTracker.trackEvent(
                    StringDecoder.decode(""),
                    EventTracker.buildEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        resourceId = item.id.toString()
                    )
                )
                if (MulticlassWallpaperAct.canSetWallpaper(1) == false) {
                    return@setOnClickListener
                }
                AppStateManager.recordEvent(StringDecoder.decode(""))
                EventBus.getDefault().post(WallpaperListEvent(ArrayList<WallPaperBean>().apply { add(item) }))
                Handler(Looper.getMainLooper()).postDelayed({
                    showAddedToast()
                }, 1000)
            }
        }

        private fun showAddedToast() {
            ToastUtils.showShort(StringDecoder.decode(""))
            AppStateManager.resetState()
        }
    }


}
