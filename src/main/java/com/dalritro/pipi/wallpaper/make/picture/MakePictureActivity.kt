/*
 * Shows the picture at the path in the base class's parameters and, when saving, sets the
 * wallpaper from a file in the app's image cache. The base class supplies the parameters and
 * decides when onInitView and saveWallpaper run; this class only supplies its layout, media type,
 * cache folder and size limit.
 */
package com.dalritro.pipi.wallpaper.make.picture

import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.make.MakeBaseActivity
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import java.io.File
import unnamed.ImageLoader2
import unnamed.PopupFactory
import unnamed.StringDecoder

/**
 * Makes a still wallpaper from the picked picture: it shows the picture, and saving sets it as the
 * wallpaper.
 */
class MakePictureActivity : MakeBaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_make_picture

    override fun getMediaType(): Int = 1

    override fun getBasePath(): String = WallPaperModuleHelper.getAppCacheImagePath()

    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes.
     */
    override fun getMaxSize(): Long = 20L * 1024 * 1024

    override fun getPageName(): String = StringDecoder.decode("")

    override fun getPageId(): String = StringDecoder.decode("")

    override fun getSourceName(): String = StringDecoder.decode("")

    override fun getEventKey(): String = StringDecoder.decode("")

    override fun onInitView() {
        super.onInitView()
        // With no parameters or no path the image view is left empty.
        val path = getParameters()?.path ?: return
        ImageLoader2.with(this).loadFile(File(path)).into(findViewById<ImageView>(R.id.makePictureImage))
    }

    override fun saveWallpaper() {
        val params = getParameters() ?: return
        // The file name is params.name, or else the last segment of params.path; for example, a
        // null name and the path "/a/b/c.jpg" give "<image cache>/c.jpg".
        val saved = File(getBasePath(), params.name ?: File(params.path ?: "").name)
        val set = WallPaperModuleHelper.setWallpaperFromPath(this, saved.path)
        // The dialog cannot be cancelled, so the user has to answer it; whether it shows success
        // or failure depends only on what setWallpaperFromPath returned.
        PopupFactory.DialogBuilder(this).setCancelable(false)
            .setContentDialog(
                MakeWallpaperSetUpDialog(
                    this,
                    if (set) SetUpDialogType.success else SetUpDialogType.failure,
                    null,
                    getPageId()
                )
            )
            .show()
    }
}
