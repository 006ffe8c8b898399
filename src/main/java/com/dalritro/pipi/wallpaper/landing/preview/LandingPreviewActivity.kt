package com.dalritro.pipi.wallpaper.landing.preview

import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import unnamed.AppInfoProvider

/**
 * Pages through landing (gravity) wallpapers, one full screen each, rendering the shown one with
 * its element groups to pick from and set.
 */
class LandingPreviewActivity : BaseActivity() {

    private val adapter = LandingPreviewAdapter()

    override fun getLayoutId(): Int = R.layout.activity_landing_preview

    override fun onInitView() {
        super.onInitView()
        val beans = intent.getSerializableExtra(EXTRA_LIST) as? LandingBeanList
        // With nothing to page through, the screen closes instead of showing an empty pager.
        if (beans == null || beans.listData.isEmpty()) {
            finish()
            return
        }
        adapter.setActivity(this)
        // Reads the companion's category, which start set before sending the intent.
        adapter.category = category
        adapter.setList(beans.listData)
        val pager = findViewById<ViewPager2>(R.id.vpLandingPreview)
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The page's holder is bound once the pager has laid it out.
                pager.post { adapter.selectPosition(position) }
            }
        })
        // Clamped to the list; for example, position 7 with 5 items opens index 4. No animation,
        // so no pages in between are selected.
        pager.setCurrentItem(beans.position.coerceIn(0, beans.listData.size - 1), false)
    }

    companion object {
        private const val EXTRA_LIST = "landing_bean_list"

        /** The category the previewed list came from, if any. */
        var category: CategoryBean? = null

        fun getCurrentCategory(): CategoryBean? = category

        fun start(
            context: Context,
            beans: LandingBeanList,
            category: CategoryBean? = null,
            pageTag: PageTag = PageTag.UNKNOWN
        ) {
            this.category = category
            val intent = Intent(context, LandingPreviewActivity::class.java)
            AppInfoProvider.putPageTag(intent, pageTag)
            intent.putExtra(EXTRA_LIST, beans)
            context.startActivity(intent)
        }
    }
}
