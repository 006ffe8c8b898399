/*
 * Bottom sheet that sets an already-downloaded image file as the wallpaper of the lock screen, the
 * home screen or both. Each button calls setWallpaper. That shows a progress cover and does the
 * work inside execute. Then, on ui, it hides the cover, closes the sheet, and either runs the
 * shared success flow or shows a short toast.
 */
package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.expand.execute
import com.dalritro.pipi.wallpaper.base.expand.ui
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AppInfoProvider
import unnamed.StringDecoder

/**
 * 静态壁纸设置：选择设为桌面/锁屏/两者
 */
class SetupStaticWallpaperDialog(
    val activity: Activity,
    val bean: WallPaperBean,
    private val filePath: String
) : BaseBottomPopupView(activity) {

    /**
     * WallPaperModuleHelper.setStaticWallpaper maps these to WallpaperManager flags; ALL combines
     * the lock and system flags.
     */
    enum class StaticWallpaperType { LOCK, DESKTOP, ALL }

    override fun getImplLayoutId(): Int = R.layout.dialog_setup_static_wallpaper

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.close).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.lock).setOnClickListener { setWallpaper(StaticWallpaperType.LOCK) }
        findViewById<ImageView>(R.id.desktop).setOnClickListener { setWallpaper(StaticWallpaperType.DESKTOP) }
        findViewById<ImageView>(R.id.allSetup).setOnClickListener { setWallpaper(StaticWallpaperType.ALL) }
    }

    private fun setWallpaper(type: StaticWallpaperType) {
        val progress = findViewById<RelativeLayout>(R.id.progress)
        // The cover is shown before the work starts and is hidden in ui whatever the result.
        progress.visibility = View.VISIBLE
        execute {
            // Decoding and setting the bitmap happen inside execute rather than in the click
            // handler itself.
            val success = WallPaperModuleHelper.setStaticWallpaper(activity, filePath, type)
            ui {
                progress.visibility = View.GONE
                // The sheet closes on failure too; the user learns of the failure only from the
                // toast.
                dismiss()
                if (success) {
                    // On success the set counters, the OP_SET report and the success dialog all
                    // come from this shared flow.
                    WallPaperModuleHelper.handleSetSuccessFlow(
                        activity, SetSuccessScene.STATIC_WALLPAPER, bean, AppInfoProvider.getPageTag(activity)
                    )
                } else {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        }
    }
}
