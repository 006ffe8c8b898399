/*
 * Routes a chosen assorted-wallpaper item to one of three helpers (charge, decorate or theme),
 * each built once from the activity. onWallpaperSelected sends VIP users straight to
 * dispatchWallpaper; everyone else first goes through loadAdThen, which runs the dispatch only
 * when the ad closes after it loaded or rewarded. resumeThemeWallpaper and pauseThemeWallpaper
 * pass lifecycle calls on to the theme helper. bindTypeView labels an item's type on the UI
 * thread.
 */
package com.dalritro.pipi.wallpaper.assorted

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean
import com.dalritro.pipi.wallpaper.assorted.decorate.AssortedDecorate
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdTracker
import unnamed.AppStateManager
import unnamed.ChargeWallpaperLauncher
import unnamed.StringDecoder
import unnamed.ThemeWallpaperHelper

/**
 * wallpaper may be null and is handed unchanged to the charge and decorate helpers.
 */
class AssortedWallpaperManage(val activity: BaseActivity, val wallpaper: WallPaperBean?) {

    private val chargeWallpaper = ChargeWallpaperLauncher(activity)
    private val decorate = AssortedDecorate(activity)
    private val themeWallpaper = ThemeWallpaperHelper(activity)

    private fun isActivityFinishing(): Boolean = activity.isFinishing

    /**
     * Only ChargeWallpaper and DecorateWallpaper use the wallpaper bean, ThemeWallpaper ignores
     * it, and any other type does nothing.
     */
    private fun dispatchWallpaper(item: AssortedWallpaperBean) {
        when (item.wallpaperType) {
            WallpaperEnumType.ChargeWallpaper -> chargeWallpaper.setWallpaper(wallpaper)
            WallpaperEnumType.DecorateWallpaper -> decorate.decorate(wallpaper)
            WallpaperEnumType.ThemeWallpaper -> themeWallpaper.showIconList()
            else -> {}
        }
    }

    /**
     * Does nothing if the activity is finishing. action runs only from onAdClosed, so a failed ad
     * never runs it.
     */
    private fun loadAdThen(tag: AdTag, action: () -> Unit) {
        if (isActivityFinishing()) return

        AdLoader2.AdRequestBuilder(tag)
            .setShowOnLoad()
            .setAdContainer(AdTracker())
            .setListener(object : AdListener() {
                // Set once the ad has been loaded or rewarded; the action only runs on close after that
                private var needExecute = false

                override fun onAdShown(loader: AdLoader2) = Unit

                // needExecute stays false here, so closing later skips the action and the user
                // only sees the toast.
                override fun onAdFailed(loader: AdLoader2) {
                    ToastUtils.showLong(StringDecoder.instance("xZOz1YO53ZeD0py20JSD3oGd24ih3JqH1Z643aS6yLK42J2j"))
                }

                override fun onAdLoaded(loader: AdLoader2) {
                    needExecute = true
                }

                // Closing before onAdLoaded or onAdRewarded has fired skips the action.
                override fun onAdClosed(loader: AdLoader2) {
                    if (needExecute) action()
                }

                override fun onAdRewarded(loader: AdLoader2) {
                    needExecute = true
                }
            })
            .build()
            .showAd(activity)
    }

    fun onWallpaperSelected(item: AssortedWallpaperBean) {
        if (AppStateManager.hasVipTypeOne()) {
            dispatchWallpaper(item)
        } else {
            // For non-VIP users item.ad must be non-null, or the !! throws before any ad is
            // requested.
            loadAdThen(item.ad!!) { dispatchWallpaper(item) }
        }
    }

    fun resumeThemeWallpaper() {
        themeWallpaper.loadTheme()
    }

    fun pauseThemeWallpaper() {
        themeWallpaper.hideIconList()
    }

    fun bindTypeView(view: TextView, group: Group, item: AssortedWallpaperBean) {
        // Skipped while finishing so views of a closing activity are not touched.
        if (isActivityFinishing()) return
        activity.runOnUiThread {
            updateTypeView(item, view, group)
        }
    }

    companion object {

        /**
         * Private and only reached through bindTypeView, which already runs it on the UI thread.
         */
        private fun updateTypeView(
            item: AssortedWallpaperBean,
            view: TextView,
            group: Group,
        ) {
            when (item.wallpaperType) {
                WallpaperEnumType.ChargeWallpaper -> {
                    view.text =  StringDecoder.instance("xZqL1IqM0Ki40Yij0LW30aGN0b6F06GL")
                    // The group shows for ChargeWallpaper and ThemeWallpaper and hides for
                    // DecorateWallpaper; other types keep the current text and visibility.
                    group.visibility = View.VISIBLE
                }
                WallpaperEnumType.ThemeWallpaper -> {
                    view.text =  StringDecoder.instance("xZqL1IqM0Ki40Yij0YiJ35eg")
                    group.visibility = View.VISIBLE
                }
                WallpaperEnumType.DecorateWallpaper -> {
                    view.text =  StringDecoder.instance("xZqL1IqM0Ki40Yij0qqc3rec")
                    group.visibility = View.GONE
                }
                else -> {}
            }
            // The tag is set for every type, including unmatched ones, so the view always points
            // to the last bound item.
            view.tag = item
        }
    }
}
