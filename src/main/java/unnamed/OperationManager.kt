package unnamed

import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.base.bean.PageTag

/**
 * Handles the buttons of the operation notification: each opens its page of the app (new
 * wallpapers and the time widgets on the main screen, the daily pick on its own page).
 */
object OperationManager {
    fun handleBrandNewWallpapers() = open(PageTag.MAIN)

    fun handleDailyRecommendation() = open(PageTag.DAY_RECOMMEND)

    fun handleTimeWidgets() = open(PageTag.MAIN)

    fun handleIconTimeWidgets() = open(PageTag.MAIN)

    private fun open(page: PageTag) {
        val context = Utils.getApp()
        context.startActivity(
            BackPressHandler.createIntent(context, page.id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
