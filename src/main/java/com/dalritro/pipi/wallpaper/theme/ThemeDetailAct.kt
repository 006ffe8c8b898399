/*
 * Reads a theme id from the intent, requests the theme on the "theme/detail" path and fills in the
 * title and preview on the UI thread. ThemeBgView's pick callback stores the wallpaper in picked
 * and shows it in the preview. The set button opens ThemeSetDialog. When its callback returns code
 * 100, the picked wallpaper is downloaded and set; without a pick, the theme's first wallpaper is
 * used. ShortcutsManager is registered when the views are created and unregistered, with
 * ThemeBgView released, on destroy.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import com.dalritro.pipi.wallpaper.theme.v.ThemeBgView
import org.json.JSONObject
import unnamed.AdCallbacks
import unnamed.AnalyticsReporter
import unnamed.AppInfoProvider
import unnamed.DownloadCallback
import unnamed.ImageLoader2
import unnamed.DialogBuilder
import unnamed.ResultCallback3

/**
 * A theme's page: it loads the theme by the id in the intent, previews its wallpapers (picked in
 * the tabs below) and opens the sheet that sets its wallpaper, icons and widgets.
 */
class ThemeDetailAct : BaseActivity() {

    private var themeBgView: ThemeBgView? = null

    private var picked: ThemeWallpaperBean? = null

    override fun getLayoutId(): Int = R.layout.activity_theme_detail

    override fun onCreateViews() {
        super.onCreateViews()
        ShortcutsManager.register(this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        val id = intent.getStringExtra(themeIdKey)
        // A missing or empty id closes the page before any request is made.
        if (id.isNullOrEmpty()) {
            finish()
            return
        }
        AnalyticsReporter().request(JSONObject().put("id", id), "theme/detail",
            object : AdCallbacks.AdRequestCallback {
                override fun onSuccess(json: JSONObject?) {
                    // A missing data field or a parse error gives null, which is then handled the
                    // same as a failed request.
                    val bean = runCatching {
                        GsonUtils.fromJson(json?.optString("data"), ThemeBean::class.java)
                    }.getOrNull()
                    // onFailure switches to the UI thread by itself, so it can be called directly
                    // from here.
                    if (bean == null) onFailure(json) else runOnUiThread { showTheme(bean) }
                }

                override fun onFailure(json: JSONObject?) {
                    runOnUiThread {
                        ToastUtils.showShort(R.string.interactive_load_failed)
                        finish()
                    }
                }
            })
    }

    private fun showTheme(bean: ThemeBean) {
        // The response can arrive after the page has started closing; in that case nothing is
        // drawn.
        if (isFinishing) return
        findViewById<TextView>(R.id.tvThemeDetailTitle).text = bean.themeTitle ?: ""
        val cover = findViewById<ImageView>(R.id.imgThemeDetailPreview)
        ImageLoader2.with(this).load(bean.coverImg).into(cover)
        themeBgView = ThemeBgView(this, window.decorView, bean, ResultCallback3 { wallpaper ->
            picked = wallpaper
            ImageLoader2.with(this).load(wallpaper.wpUrl).into(cover)
        })
        findViewById<TextView>(R.id.tvThemeDetailSet).setOnClickListener {
            DialogBuilder(this)
                .asCustom(ThemeSetDialog(this, bean, ResultCallback3 { code ->
                    val wallpaper = picked ?: bean.wps?.firstOrNull()
                    // Any other code, or a theme with no wallpapers and no pick, does nothing
                    // here.
                    if (code == 100 && wallpaper != null) applyWallpaper(wallpaper)
                }))
                .show()
        }
    }

    /** Downloads the theme's wallpaper and sets it as a still wallpaper. */
    private fun applyWallpaper(wallpaper: ThemeWallpaperBean) {
        // A WallPaperBean is built from just the theme wallpaper's id and URL, the form that
        // DownloadHelper and WallPaperModuleHelper take.
        val wp = WallPaperBean().apply { id = wallpaper.wpId; downloadUrl = wallpaper.wpUrl }
        DownloadHelper.download(this, wp, object : DownloadCallback<WallPaperBean> {
            override fun onSuccess(result: WallPaperBean) = WallPaperModuleHelper.setWallpaper(this@ThemeDetailAct, result, 1, null)
            override fun onProgress(progress: Int, total: Int) {}
            override fun onFailure() = ToastUtils.showShort(R.string.interactive_load_failed)
        })
    }

    override fun onDestroy() {
        // themeBgView stays null when the theme never loaded, hence the safe call.
        themeBgView?.onDestroy()
        ShortcutsManager.unregister(this)
        super.onDestroy()
    }

    companion object {
        @JvmField
        val themeIdKey = "theme_id"

        /**
         * Gives Java callers the same key as the field.
         */
        fun getThemeIdKey(): String = themeIdKey

        /**
         * Without a page tag, UNKNOWN is stored in the intent through AppInfoProvider.
         */
        fun start(context: Context, themeId: String, pageTag: PageTag = PageTag.UNKNOWN) {
            val intent = Intent(context, ThemeDetailAct::class.java)
            AppInfoProvider.putPageTag(intent, pageTag)
            intent.putExtra(themeIdKey, themeId)
            context.startActivity(intent)
        }
    }
}
