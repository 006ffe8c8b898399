package com.dalritro.pipi.wallpaper.make.chargeo

import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import unnamed.PopupFactory

/**
 * Makes a charging animation from the picked video: saving keeps the video as the user's made
 * charging wallpaper.
 */
class MakeChargeoActivity : MakeVideoActivity() {

    override fun getMaxSize(): Long = 50L * 1024 * 1024

    override fun saveWallpaper() {
        PopupFactory.DialogBuilder(this).setCancelable(false)
            .setContentDialog(MakeWallpaperSetUpDialog(this, SetUpDialogType.success, null, getPageId()))
            .show()
    }
}
