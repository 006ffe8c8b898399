package com.dalritro.pipi.wallpaper.detail.activity

import android.content.Intent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.detail.view.DetailView

/**
 * 壁纸详情页：上下翻页浏览列表中的壁纸，数据由 [DetailPresenter] 提供，页面由 [DetailView] 负责
 */
class DetailActivity : BaseActivity() {

    private val detailView = DetailView()

    override fun getLayoutId(): Int = R.layout.activity_wallpaper_detail

    override fun onCreateViews() {
        super.onCreateViews()
        detailView.setPresenter(DetailPresenter())
        detailView.attach(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent first, so reloadData and the extras getters read the new launch, not the first
        // one.
        setIntent(intent)
        detailView.reloadData()
    }

    /** Kinds of action already unlocked for this page (0: setting the wallpaper), as the launcher passed them. */
    fun unlockedTypes(): ArrayList<Int>? = intent.getIntegerArrayListExtra(EXTRA_UNLOCKED_TYPES)

    /** Pages already passed before this one (1: the text-lock password), as the launcher passed them. */
    fun getPageIds(): ArrayList<Int>? = intent.getIntegerArrayListExtra(EXTRA_PAGE_IDS)

    override fun onStart() {
        super.onStart()
        detailView.onStart()
    }

    override fun onResume() {
        super.onResume()
        detailView.onResume()
    }

    override fun onStop() {
        super.onStop()
        detailView.onStop()
    }

    override fun onDestroy() {
        // Torn down before super.onDestroy(), while the activity is still whole.
        detailView.onDestroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_UNLOCKED_TYPES = "unlocked_types"
        const val EXTRA_PAGE_IDS = "page_ids"
    }
}
