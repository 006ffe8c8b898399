package com.dalritro.pipi.wallpaper.video_community

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.StringDecoder

class VideoCommunityDetailAct : BaseActivity() {

    companion object Launcher {

        // Data handed over to the next opened detail page
        private var pendingData: DataBean? = null

        fun setPendingData(data: DataBean?) {
            pendingData = data
        }

        fun getPendingData(): DataBean? = pendingData

        fun launch(context: Context, data: DataBean) {
            setPendingData(data)
            context.startActivity(Intent(context, VideoCommunityDetailAct::class.java))
        }
    }

    var currentPosition = 0
    var videoList = arrayListOf<VideoCommunityBean>()
    var adapter= VideoCommunityDetailListAdapter(this)


    override fun getLayoutId(): Int {
        return R.layout.activity_layout_video_community
    }

    public override fun onDestroy() {
        super.onDestroy()
        adapter.onPageDestroy()
    }

    override fun onStart() {
        super.onStart()
        adapter.onPageStart()
    }

    override fun onStop() {
        super.onStop()
        adapter.onPageStop()
    }

   override fun onInitView() {
       super.onInitView()
       findViewById<RecyclerView>(R.id.rcvList).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
       findViewById<RecyclerView>(R.id.rcvList).adapter = adapter
       adapter.setOnItemClickListener { _, _, position ->
           val bean = adapter.data[position]
           VideoCommunityPresenter.jumpDetail(this, VideoConfigBean().apply { configId = bean.configId; id = bean.id; sourceType = bean.sourceType })
       }

       val snapHelper = PagerSnapHelper()
       snapHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.rcvList))
       adapter.setVideoList(videoList)



       videoList.getOrNull(currentPosition)?.let { bean ->
           ImageLoader2.with(this@VideoCommunityDetailAct)
               .load(bean.thumbUrl)
               .into(findViewById<ImageView>(R.id.imgPreView))
       }
       findViewById<RecyclerView>(R.id.rcvList)?.scrollToPosition(currentPosition)
       findViewById<RecyclerView>(R.id.rcvList)?.postDelayed({
           findViewById<ImageView>(R.id.imgPreView).visibility = View.GONE
           adapter.playCurrentVideo()
       }, 300)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

    }

   override fun onCreateViews() {
       super.onCreateViews()

       currentPosition = pendingData?.pos ?: 0
       videoList = pendingData?.list ?: arrayListOf()

   }

    override fun setupBackButton() {
        super.setupBackButton()

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            adapter.getCurrentVideo()?.let {
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildParams(
                        tdyTab1 = StringDecoder.decode(""),
                        tdyTab2 = StringDecoder.decode(""),
                        tdyTab3 = StringDecoder.decode(""),
                        tdyAct = StringDecoder.decode(""),
                        videoId = it.videoId ?: "",
                        recommendItem = adapter.getRecommendItem(it),
                        scene = adapter.getScene(it)))
            }
            finish()
        }
        findViewById<RecyclerView>(R.id.rcvList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.getCurrentVideo()?.let {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildParams(
                                tdyTab1 = StringDecoder.decode(""),
                                tdyTab2 = StringDecoder.decode(""),
                                tdyAct = StringDecoder.decode(""),
                                videoId = it.videoId ?: "",
                                recommendItem = adapter.getRecommendItem(it),
                                scene = adapter.getScene(it)))
                    }
                    adapter.getPreviousVideo()?.let {
                        val enterTime = it.startTime
                        val timeExit = System.currentTimeMillis()
                        Tag.logInfo(StringDecoder.decode("") + it.videoId + StringDecoder.decode("") + TimeUtils.millis2String(timeExit) + StringDecoder.decode("") + TimeUtils.millis2String(enterTime))
                        if(enterTime != 0L && timeExit > enterTime) {
                            // Dwell time is reported in seconds
                            EventTracker.track(
                                StringDecoder.decode(""),
                                EventTracker.buildParams(
                                    tdyTab1 = StringDecoder.decode(""),
                                    tdyTab2 = StringDecoder.decode(""),
                                    tdyTab3 = StringDecoder.decode(""),
                                    tdyAct = StringDecoder.decode(""),
                                    videoId = it.videoId ?: "",
                                    dwellingTime = ((timeExit-enterTime)/1000).toString(),
                                    recommendItem = adapter.getRecommendItem(it),
                                    scene = adapter.getScene(it)))
                        }
                    }

                    (this@VideoCommunityDetailAct.findViewById<RecyclerView>(R.id.rcvList).layoutManager as LinearLayoutManager).let { layoutManager ->
                        val visiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                        if (visiblePosition == RecyclerView.NO_POSITION) {
                            return
                        }
                        currentPosition = visiblePosition
                        Tag.logInfo(StringDecoder.decode("") + visiblePosition)

                        adapter.playCurrentVideo()
                    }
                }
            }
        })
    }

    @Keep
    data class DataBean (
        var pos: Int = 0,
        var list: ArrayList<VideoCommunityBean>,)
}
