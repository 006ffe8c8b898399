/*
 * Shows one popular wallpaper recommendation in a horizontal list that pages one item at a time,
 * and lets the user set it as the device wallpaper. onCreateViews binds the activity to a
 * HomePresenter, and onLayoutReady asks it to load. The presenter answers through onDataLoaded or
 * onLoadError, which fill PopularRecommendAdapter with the first wallpaper or with an empty view.
 * onSetWallpaper reads that first item back from the adapter and either sets a file that is
 * already stored or downloads it first through DownloadHelper, whose callback sets it on success.
 * Opening the screen, closing it and tapping set each record an event through EventTracker.
 */
package com.dalritro.pipi.wallpaper.recommend.popular

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.PopularRecommendBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import kotlinx.android.synthetic.main.activity_popular_recommend.*
import kotlinx.android.synthetic.main.layout_empty_for_wallpaper_list.view.*
import unnamed.AppStateManager
import unnamed.DownloadCallback
import unnamed.EventTracker
import unnamed.PopularRecommendView
import unnamed.StringDecoder

class PopularRecommendActivity : BaseActivity(), PopularRecommendView {

    /**
     * Holds at most one wallpaper: onDataLoaded passes it a single-item list, and onSetWallpaper
     * reads index 0.
     */
    private val popularAdapter =
        PopularRecommendAdapter()
    private var presenter: HomePresenter = HomePresenter()

    /**
     * Static flags shared by every instance of the activity; this class touches them only through
     * these accessors.
     */
    companion object {
        private var sDownloadDone = false
        private var sPageVisible = false
        // Starts at 120000 and changes only through setAutoScrollInterval.
        private var sAutoScrollInterval = 120000L
        fun isDownloadDone(): Boolean {
            return sDownloadDone
        }

        fun getAutoScrollInterval(): Long {
            return sAutoScrollInterval
        }

        fun setPageVisible(visible: Boolean) {
            sPageVisible = visible
        }

        fun setAutoScrollInterval(interval: Long) {
            sAutoScrollInterval = interval
        }

        fun isPageVisible(): Boolean {
            return sPageVisible
        }

        fun setDownloadDone(done: Boolean) {
            sDownloadDone = done
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_popular_recommend
    }

    override fun onCreateViews() {
        EventTracker.trackEvent(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
            StringDecoder.decode("yJe014iOBBYE"),
            StringDecoder.decode("y7qd2L+m0ruZ3bqc0JOz0Y+A"), null, StringDecoder.decode("y6+o1be/")))
        // Each time the screen is created, a boolean preference under a decoded key is reset to
        // false.
        SPUtils.getInstance().put(
            StringDecoder.decode("REdmWF1BZVdEQUFVR2JXVVpVWVFDUA=="),
            false
        )
        // The view must be attached before loadPopularRecommend runs in onLayoutReady, or its callbacks would
        // have no target.
        presenter.bindPopularView(this)
        popularRecyclerView.adapter = popularAdapter
    }

    override fun onLayoutReady() {
        presenter.loadPopularRecommend()
    }

    override fun onInitView() {
        super.onInitView()
        // The horizontal layout, together with the PagerSnapHelper below, makes each swipe land on
        // exactly one item.
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        popularRecyclerView.layoutManager = layoutManager
        AppStateManager.initAppState(activity = this)
        //使用一个item一页的方式
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(popularRecyclerView)
        // Closing records a tracking event before finishing the activity.
        popularRecommendClose.setOnClickListener {
            EventTracker.trackEvent(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("y7qd2L+m0ruZ3bqc0JOz0Y+A"), StringDecoder.decode("yLGG2aWb"), StringDecoder.decode("yraM1bWN")))
            finish()
        }
        popularRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Logs every scroll state change by appending the RecyclerView state constant to a
                // decoded prefix.
                Tag.logDebug(StringDecoder.decode("QlpmU0BZWVRnQExAUHNaV1tfUVAN") + newState)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        popularAdapter.release()
    }

    override fun onDataLoaded(bean: PopularRecommendBean) {
        AppStateManager.dismissProgress(this)
        // Only the first wallpaper is shown: a list of five gives a one-item list holding element
        // 0, while a null or empty list falls through to the empty view.
        if (bean.wallpaperList != null && bean.wallpaperList!!.size > 0) {
            val wallPapers = java.util.ArrayList<WallPaperBean>()
            wallPapers.add(bean.wallpaperList!![0])
            popularAdapter.setNewData(wallPapers)
        } else {
            val emptyView =
                LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
            emptyView.tvEmptyForWallpaperList.text = getEmptyMessage()
            popularAdapter.setEmptyView(emptyView)
        }
    }

    private fun getEmptyMessage(): String {
        return StringDecoder.decode("y6631qWW3ZaE0ZCh0KOUSA==")
    }

    /**
     * An error is shown the same way as empty data: the progress is dismissed and the same empty
     * view and message are set. errorCode is not used.
     */
    override fun onLoadError(errorCode: Int) {
        AppStateManager.dismissProgress(this)
        val emptyView =
            LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
        emptyView.tvEmptyForWallpaperList.text = getEmptyMessage()
        popularAdapter.setEmptyView(emptyView)
    }


    /**
     * Takes a View, which is the signature an XML onClick handler needs; v itself is unused. With
     * no item loaded, it only shows a Toast.
     */
    fun onSetWallpaper(v: View) {
        if (popularAdapter.data.size > 0) {
            EventTracker.trackEvent(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("y7qd2L+m0ruZ3bqc0JOz0Y+A"), StringDecoder.decode("xZqL1IqM0LKc0q210JOz0Y+A"), StringDecoder.decode("yraM1bWN")))
            // The path comes from the application and the bean, so the same bean maps to the same
            // file here and in the download callback.
            val bean = popularAdapter.data[0]
            val path = WallPaperModuleHelper.getWallpaperFilePath(
                application,
                bean
            )
            val file = File(path)
            // A download starts only when no file is at the derived path; a file already there
            // is set at once.
            if (!file.exists()) {
                // The progress view stays visible until the download callback hides it on success
                // or on failure.
                detailProgress.visibility = View.VISIBLE
                downloadWallpaper(bean)
            } else {
                WallPaperModuleHelper.setWallpaperDirect(bean, this, 1, false)
            }
        } else {
            Toast.makeText(applicationContext, StringDecoder.decode("y6631qWW0Ju105eM0L+d0o6d3JqT04ie"), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun downloadWallpaper(wallpaper: WallPaperBean) {
        DownloadHelper.startDownload(applicationContext, wallpaper,
            object : DownloadCallback<WallPaperBean> {
                override fun onProgress(current: Int, total: Int) {}
                // The downloaded file is set as the wallpaper as soon as it is complete.
                override fun onSuccess(result: WallPaperBean) {
                    detailProgress.visibility = View.GONE
                    // The path is rebuilt from the returned bean, and the wallpaper is set only if
                    // a regular file exists there. Otherwise nothing more happens, and the
                    // progress is already hidden.
                    val path = WallPaperModuleHelper.getWallpaperFilePath(
                        application,
                        result
                    )
                    val file = File(path)
                    if (file.isFile()) WallPaperModuleHelper.setWallpaperDirect(result, this@PopularRecommendActivity, 1, false)
                }

                override fun onFailure() {
                    // showLoadError changes views and shows a Toast, so it is posted to the main
                    // thread.
                    runOnUiThread { showLoadError() }
                }

                private fun showLoadError() {
                    detailProgress.visibility = View.GONE
                    Toast.makeText(applicationContext, StringDecoder.decode("yYy+2I+L0Ju105eM0LeI36Gh24ih3JqH1Z643aS6xLO42J2j"), Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }


}
