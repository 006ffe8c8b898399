/*
 * A video make screen whose save step applies the copied file through ChargeManager as a user-made
 * charging wallpaper, then shows a success dialog that cannot be cancelled.
 */
package com.dalritro.pipi.wallpaper.make.chargeo

import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import unnamed.PopupFactory

/**
 * Makes a charging animation from the picked video: saving keeps the video as the user's made
 * charging wallpaper.
 */
class MakeChargeoActivity : MakeVideoActivity() {

    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes; larger picks are refused before any copy.
     */
    override fun getMaxSize(): Long = 50L * 1024 * 1024

    override fun saveWallpaper() {
        ChargeManager.applyWallpaper(this, WallPaperBean().apply {
            userMakeWallpaper = true
            userMakeWallpaperId = currentMakeWallpaperId()
            // The base save task sets savedPath before the copy, so it holds the copied file's
            // path here.
            localPathBean = LocalPathBean(savedPath ?: "")
        })
        PopupFactory.DialogBuilder(this).setCancelable(false)
            .setContentDialog(MakeWallpaperSetUpDialog(this, SetUpDialogType.success, null, getPageId()))
            .show()
    }
}
