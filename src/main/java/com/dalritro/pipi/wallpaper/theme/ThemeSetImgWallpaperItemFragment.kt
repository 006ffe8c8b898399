/*
 * Shows a theme's first wallpaper as a preview image, and on a WallpaperChangedEvent shows a short
 * toast and moves the host activity's vpThemeSet pager to page 1. The fragment joins the EventBus
 * in onFirstVisible and leaves it in onDestroy, so events arrive only after it first becomes
 * visible. onFirstVisible also picks the wallpaper from theme.wps, so the preview loads only if
 * that runs before onInitView or wallpaper was assigned directly. Tapping tvSetWallpaper records a
 * tracking event.
 */
package com.dalritro.pipi.wallpaper.theme

import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.WallpaperChangedEvent

class ThemeSetImgWallpaperItemFragment : BaseFragment() {

    /**
     * Searches the root view again on every call and returns null before the view exists; callers
     * cast the result without a null check.
     */
    private fun findCachedView(id: Int): android.view.View? = view?.findViewById(id)
    var theme: ThemeBean? = null
    var wallpaper: ThemeWallpaperBean? = null
    var source: String? = ""

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallpaperChangedEvent) {
        ToastUtils.showShort(StringDecoder.decode("xZqL14+Y07Ck0aer"))
        try {
            // The pager belongs to the host activity, not this fragment; with no activity or pager
            // only the toast appears, and any exception during the lookup or scroll is dropped.
            activity?.findViewById<ViewPager2>(R.id.vpThemeSet)?.apply {
                setCurrentItem(1, true)
            }
        } catch (e: Exception) {
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        EventBus.getDefault().register(this)
        // Only index 0 is used; a null or empty wps list leaves wallpaper unchanged.
        theme?.wps?.apply {
            if (size > 0) {
                wallpaper = get(0)
            }
        }
    }

    override fun onInitView() {
        super.onInitView()
        // With no wallpaper, imgPre stays without an image.
        wallpaper?.apply {
            wpUrl?.apply {
                ImageLoader2.with(requireContext()).load(this).into(findCachedView(R.id.imgPre) as ImageView)
            }
        }
    }

    override fun onLoadData() {
        super.onLoadData()
        (findCachedView(R.id.tvSetWallpaper) as TextView).setOnClickListener{
            // Each tap sends one tracking event built from four parameters, whether or not theme
            // or wallpaper is set.
            EventTracker.track(StringDecoder.decode("WVxQXVc="), EventTracker.buildParams(StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"), StringDecoder.decode("yJq82JGz0YCP3Y+s0KuM0JW/"), StringDecoder.decode("xZqL14+Y0Ju105eM"), StringDecoder.decode("yraM1bWN")))
            theme?.apply {
                wallpaper?.apply {

                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_theme_set_img_wallpaper_item
}
