/*
 * Runs as a no-argument function: it calls onDownloadFinished for the adapter, then reports an
 * OP_DOWNLOAD stat with the wallpaper's id.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

internal class DownloadCompleteAction(
    private val adapter: BaseDetailAdapter,
    private val wallPaperBean: WallPaperBean
) : () -> Unit {
    override fun invoke() {
        BaseDetailAdapter.onDownloadFinished(adapter)
        WallPaperModuleHelper.reportWallpaperStat(WallPaperModuleHelper.OP_DOWNLOAD, wallPaperBean.id)
    }
}
