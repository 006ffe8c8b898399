/*
 * Full-screen pager over the gravity wallpapers passed in a serialized GravityBeanList, opened at
 * the list's position. start (or launcher.start, which forwards to it) puts the list and a page
 * tag into the intent. onInitView unpacks them, hands the activity, the preview container and the
 * list to GravityPreviewAdapter, and passes each page selection on to it. A static reference to
 * the live screen is set in onCreateViews and cleared in onDestroy, which also has the adapter
 * release its preview.
 */
package com.dalritro.pipi.wallpaper.gravity.core3

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import unnamed.AppInfoProvider

/**
 * Pages through gravity (3D) wallpapers, one full screen each, previewing the shown one in 3D.
 */
class GravityPreviewActivity : BaseActivity() {

    private val adapter = GravityPreviewAdapter()

    /** Where the user came from, for the tracking calls of the adapter. */
    val info: String
        get() = pageTag.info

    override fun getLayoutId(): Int = R.layout.activity_gravity_preview

    override fun onCreateViews() {
        super.onCreateViews()
        current = this
    }

    override fun onInitView() {
        super.onInitView()
        // A missing extra or an empty list closes the screen at once, before the adapter is
        // touched.
        val beanList = intent.getSerializableExtra(EXTRA_LIST) as? GravityBeanList
        if (beanList == null || beanList.listData.isEmpty()) {
            finish()
            return
        }
        adapter.attachActivity(this)
        adapter.attachPreviewContainer(findViewById<FrameLayout>(R.id.flGravityPreviewContainer))
        adapter.setList(beanList.listData)
        val pager = findViewById<ViewPager2>(R.id.vpGravityPreview)
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The page's views are bound once the pager has laid it out.
                pager.post { adapter.onPageSelected(position) }
            }
        })
        // Clamps the starting page into the list: with 5 items, a position of 7 opens page 4 and
        // -1 opens page 0, with no scroll animation.
        pager.setCurrentItem(beanList.position.coerceIn(0, beanList.listData.size - 1), false)
    }

    override fun onDestroy() {
        adapter.releasePreview()
        // Cleared only if it still points here, so a newer screen that was set in between keeps
        // its reference.
        if (current === this) current = null
        super.onDestroy()
    }

    class Launcher {
        fun start(context: Context, beanList: GravityBeanList, pageTag: PageTag = PageTag.UNKNOWN) {
            GravityPreviewActivity.start(context, beanList, pageTag)
        }
    }

    companion object {
        private const val EXTRA_LIST = "gravity_bean_list"
        private var current: GravityPreviewActivity? = null

        val launcher = Launcher()

        /** The preview screen on show; only valid while it exists. */
        fun instance(): GravityPreviewActivity = current!!

        fun start(context: Context, beanList: GravityBeanList, pageTag: PageTag = PageTag.UNKNOWN) {
            val intent = Intent(context, GravityPreviewActivity::class.java)
            AppInfoProvider.putPageTag(intent, pageTag)
            intent.putExtra(EXTRA_LIST, beanList)
            context.startActivity(intent)
        }
    }
}
