package com.dalritro.pipi.wallpaper.theme

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

/**
 * The theme set-up sheet, one step a page: the wallpaper, then the app icons, then the widgets.
 * It opens on the icons (tab 0) or on the widgets (tab 1); setting the wallpaper moves on to the
 * icons.
 */
class ThemeSetIconAndWidgetDialog(
    private val activity: AppCompatActivity,
    private val themeBean: ThemeBean,
    private val tab: Int = 0
) : BaseBottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_theme_set_icon_widget

    override fun onCreate() {
        super.onCreate()
        val pages = ArrayList<Fragment>()
        // The page order must match the index math below: 0 wallpaper, 1 icons, 2 widgets.
        pages.add(ThemeSetImgWallpaperItemFragment().also { it.theme = themeBean })
        pages.add(ThemeDownloadIconItemFragment().also { it.setTheme(themeBean) })
        pages.add(ThemeSetWidgetItemFragment().also { it.theme = themeBean })
        val adapter = ViewPagerFragmentAdapter(activity)
        adapter.setFragments(pages)
        val pager = findViewById<ViewPager2>(R.id.vpThemeSet)
        pager.adapter = adapter
        // tab is clamped, then shifted past the wallpaper page: 0 opens page 1, and 5 opens page
        // 2.
        pager.setCurrentItem(1 + tab.coerceIn(0, 1), false)
        findViewById<android.view.View>(R.id.imgThemeSetClose).setOnClickListener { dismiss() }
    }
}
