/*
 * An activity that shows three fixed wallpaper previews (theme, charge, decorate) as horizontal
 * pages with a matching index strip, and lets the user apply the page in view. Callers check
 * isAdMatch, then call start, which puts the WallPaperBean in a companion field. The
 * wallpaperManage property reads that field when the activity is constructed, so start must run
 * before the activity is created. onLayoutReady fills both adapters with the same list, and the
 * scroll listener keeps the index strip, setup button and video selection on the page that is
 * fully visible.
 */
package com.dalritro.pipi.wallpaper.assorted

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.assorted.adapter.IndexAdapter
import com.dalritro.pipi.wallpaper.assorted.adapter.VideoPreviewAdapter
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_assorted_wallpaper.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.ExecBean
import unnamed.MessageEvent
import unnamed.StringDecoder

class AssortedWallpaperActivity : BaseActivity() {

    companion object{
        /**
         * Shared by every instance. Each start call overwrites it, and a call that is not given a
         * WallPaperBean sets it back to null.
         */
        private var cachedBean: WallPaperBean? = null

        /**
         * Compares execId with the configured assortedVideoId as text. For example, an id of 123
         * matches execId "123". A missing config falls back to 0, so only "0" matches. A null
         * event gives null, which never equals the string, so the result is false.
         */
        fun isAdMatch(event: ExecBean?): Boolean {
            val adConfig = AdManager.getAdConfig()
            val assortedId = adConfig?.assortedVideoId ?: 0
            Tag.logIfEnabled(message = StringDecoder.decode("yJuM1p2i0IWn0aS5XFQfGxgVGQo=") + event?.execId)
            return event?.execId == assortedId.toString()
        }

        fun start(context: Context, event: ExecBean?) {
            // A null or non-WallPaperBean event leaves no bean, so the check below skips the
            // launch.
            cachedBean = event as? WallPaperBean
            if (cachedBean != null) {
                val intent = Intent(context, AssortedWallpaperActivity::class.java)
                context.startActivity(intent)
            }
        }
    }


    private val indexAdapter = IndexAdapter()
    /**
     * Holds the activity and is released in onDestroy.
     */
    private val videoAdapter = VideoPreviewAdapter(this)
    //初始化并管理壁纸
    private val wallpaperManage = AssortedWallpaperManage(this,cachedBean)

    /**
     * 上报壁纸类型事件：
     */
    fun AssortedWallpaperBean.reportWallpaperType() {
        // Only ThemeWallpaper and ChargeWallpaper have their own labels. DecorateWallpaper and any
        // other type take the else label.
        val select  = when(wallpaperType){
            WallpaperEnumType.ThemeWallpaper->StringDecoder.decode("yKS51Zeh0YCP3Y+s")
            WallpaperEnumType.ChargeWallpaper->StringDecoder.decode("yKS51Zeh0L2x07mB0Lqa0aGD")
            else->StringDecoder.decode("yKS51Zeh0qKa3K+Q")
        }

        //上报壁纸类型事件
        EventTracker.reportEvent(
            StringDecoder.decode("XlVYVW1FUEw="),
            EventTracker.buildParams(
                StringDecoder.decode("y7qd2L+m3L250Yij3Z6M0YiWBRod"),
                StringDecoder.decode("y7qd2L+m3L250Yij3Z6M0YiW3ZWY3aiS"),
                page = StringDecoder.decode("y6+o1be/"),
                content = select.toString()
            )
        )
    }

    /**
     * 汇报事件
     */
    private fun String?.reportEvent(){
        // Uses the same event name and first two parameters as reportWallpaperType. It sends the
        // receiver as select with a different page. A null receiver is sent as the text "null",
        // because Kotlin's toString on null returns "null".
        EventTracker.reportEvent(StringDecoder.decode("XlVYVW1FUEw="),
            EventTracker.buildParams(
                StringDecoder.decode("y7qd2L+m3L250Yij3Z6M0YiWBRod"),
                StringDecoder.decode("y7qd2L+m3L250Yij3Z6M0YiW3ZWY3aiS"),
                select = this.toString(), page = StringDecoder.decode("yraM1bWN")
            )
        )

    }

    /**
     * 销毁Activity
     * 解除注册事件
     */
    override fun onDestroy(){
        super.onDestroy()
        videoAdapter.release()
        // Undoes the registration made in onCreateViews. Without this, EventBus keeps a reference
        // to the destroyed activity and keeps delivering MessageEvents to it.
        EventBus.getDefault().unregister(this)
        ShortcutsManager.unregister(this)
    }

    /**
     * 暂停播放
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // MAIN thread mode makes the pause run on the UI thread, whichever thread posted the
        // event.
        wallpaperManage.pauseThemeWallpaper()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_assorted_wallpaper
    }

    override fun onInitView() {
        // The snap helper settles each fling on a single page. That is why the scroll listener can
        // take the first completely visible item as the current page.
        PagerSnapHelper().attachToRecyclerView(videoRecyclerView)
        videoRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        videoRecyclerView.adapter = videoAdapter

        // Matches the three entries built in onLayoutReady.
        videoAdapter.getPreloadConfig().setPreloadCount(3)

        rcvIndex.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rcvIndex.adapter = indexAdapter
    }

    override fun setupBackButton() {
        close.setOnClickListener {
            StringDecoder.decode("yLGG2aWb").reportEvent()
            finish()
        }

        tutorial.setOnClickListener {
            StringDecoder.decode("y6G91qyq3ZaG3IqX").reportEvent()
            DialogHelper.themeCourse(this)
        }


        setup.setOnClickListener {
            // A null tag ends the click with no report. When the tag holds a bean, the button's
            // visible text is reported as the select value before the wallpaper is applied.
            val bean = setup?.tag as AssortedWallpaperBean? ?: return@setOnClickListener
            setup.text.toString().reportEvent()
            wallpaperManage.onWallpaperSelected(bean)
        }

        videoRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Acting only at SCROLL_STATE_IDLE means binding, reporting and selection happen
                // once per settled page, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = videoRecyclerView.layoutManager

                    val curPosition =
                        (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

                    // NO_POSITION (-1) is returned when no item is fully visible. Returning here
                    // keeps -1 from being used as an index into the data list.
                    if(curPosition == RecyclerView.NO_POSITION)return

                    // Positions in the video adapter and the index adapter line up because both
                    // were given the same list in onLayoutReady.
                    wallpaperManage.bindTypeView(
                        setup,
                        swipeRightGroup,
                        videoAdapter.getDataList()[curPosition]
                    )

                    //上报
                    videoAdapter.getDataList()[curPosition].reportWallpaperType()

                    //更新索引选中位置
                    indexAdapter.setSelectedPosition(curPosition)
                    // Redraws every index item, so the previous highlight is cleared as well. For
                    // example, moving from page 0 to page 1 updates both items 0 and 1.
                    indexAdapter.notifyDataSetChanged()

                    videoAdapter.updateSelection(curPosition)
                }
            }
        })
    }

    override fun onLayoutReady() {

        // Insertion order fixes the positions: theme 0, charge 1, decorate 2. Both adapters and
        // the scroll listener rely on this order.
        val list: ArrayList<AssortedWallpaperBean> = ArrayList()
        //构建数据集合
        val data1 = AssortedWallpaperBean().apply {
            imgUrl = StringDecoder.decode("RUBBQEEMGhddWkNbQ1FGUxhPVVhBRFRAV0QbV0dHAFdbHUFeVFZTXExdG1FeX0xNWldeGlZfXxlGTFVARFcaVltaUEsbRk4ZQEBeWVRcGQUbAwwJAg4EDwcBFA0YAQAYRVZT")
            videoUrl = StringDecoder.decode("RUBBQEEMGhddWkNbQ1FGUxhPVVhBRFRAV0QbV0dHAFdbHUFeVFZTXExdG1FeX0xNWldeGlZfXxlGTFVARFcaVltaUEsbRk4ZQEBeWVRcGQUbAwwJAg4EDwcBFA0YBhxbRQw=")
            wallpaperType = WallpaperEnumType.ThemeWallpaper
            ad = AdTag.AD_44021
        }
        val data2 = AssortedWallpaperBean().apply {
            imgUrl = StringDecoder.decode("RUBBQEEMGhddWkNbQ1FGUxhPVVhBRFRAV0QbV0dHAFdbHUFeVFZTXExdG1FeX0xNWldeGlZfXxlGTFVARFcaVltaUEsbRk4ZQEBeWVRcGQUbAwwJAg4EDwcBFA0YCBxGW18=")
            videoUrl = StringDecoder.decode("RUBBQEEMGhddWkNbQ1FGUxhPVVhBRFRAV0QbV0dHAFdbHUFeVFZTXExdG1FeX0xNWldeGlZfXxlGTFVARFcaVltaUEsbRk4ZQEBeWVRcGQUbAwwJAg4EDwcBFA0YAhxbRQw=")
            wallpaperType = WallpaperEnumType.ChargeWallpaper
            ad = AdTag.AD_44022
        }
        val data3 = AssortedWallpaperBean().apply {
            imgUrl = StringDecoder.decode("RUBBQEEMGhddWkNbQ1FGUxhPVVhBRFRAV0QbV0dHAFdbHUFeVFZTXExdG1FeX0xNWldeGlZfXxlGTFVARFcaVltaUEsbRk4ZQEBeWVRcGQUbAwwJAg4EDwcBFA0YAQIYRVZT")
            videoUrl = StringDecoder.decode("RUBBQEEMGhddWkNbQ1FGUxhPVVhBRFRAV0QbV0dHAFdbHUFeVFZTXExdG1FeX0xNWldeGlZfXxlGTFVARFcaVltaUEsbRk4ZQEBeWVRcGQUbAwwJAg4EDwcBFA0YBBxbRQw=")
            wallpaperType = WallpaperEnumType.DecorateWallpaper
            ad = AdTag.AD_44023
        }
        list.add(data1)
        list.add(data2)
        list.add(data3)
        videoAdapter.setData(list)
        indexAdapter.setList(list)
        // No idle scroll event fires for the first page shown. Page 0 is therefore bound and
        // reported by hand here, the same way the scroll listener handles later pages.
        wallpaperManage.bindTypeView(setup, swipeRightGroup, data1)
        wallpaperManage.resumeThemeWallpaper()

        data1.reportWallpaperType()
    }

    override fun onCreateViews() {
        // Paired with the unregister calls in onDestroy.
        ShortcutsManager.register(this)

        EventBus.getDefault().register(this)
    }
}
