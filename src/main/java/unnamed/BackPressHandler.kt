package unnamed

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.act.HotSubjectWallpaperListAct
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.recommend.day.DayRecommendActivity
import com.dalritro.pipi.wallpaper.transparent.TransparentActivity

/**
 * Opens a page from outside the app's own flow (a push, a link) so that going back from it opens
 * the main screen: the intent carries [EXTRA_BACK_TO_MAIN], which [isBackIntent] (and invoking
 * [instance] with the intent) tells.
 */
object BackPressHandler {

    const val EXTRA_BACK_TO_MAIN = "back_to_main"
    const val EXTRA_PAGE_ID = "page_id"

    @JvmStatic
    val instance: BackPressHandler
        get() = this

    /**
     * Lets Kotlin callers write BackPressHandler(intent) as a shorthand for isBackIntent.
     */
    operator fun invoke(intent: Intent?): Boolean = isBackIntent(intent)

    /**
     * A null intent, or one without the extra, gives false.
     */
    fun isBackIntent(intent: Intent?): Boolean = intent?.getBooleanExtra(EXTRA_BACK_TO_MAIN, false) == true

    /** The intent of the page whose [PageTag.id] is [pageId] (the main screen for any other id). */
    fun createIntent(context: Context, pageId: Int): Intent {
        val target = when (pageId) {
            PageTag.DAY_RECOMMEND.id -> DayRecommendActivity::class.java
            PageTag.TRANSPARENT.id -> TransparentActivity::class.java
            PageTag.SUBJECT.id -> HotSubjectWallpaperListAct::class.java
            else -> MainActivity::class.java
        }
        // EXTRA_BACK_TO_MAIN is true for every target but MainActivity. An unknown id lands on the
        // main screen with the flag false, while EXTRA_PAGE_ID still carries the id that was asked
        // for.
        return Intent(context, target)
            .putExtra(EXTRA_PAGE_ID, pageId)
            .putExtra(EXTRA_BACK_TO_MAIN, target != MainActivity::class.java)
    }

    /**
     * Gives the same intent as createIntent.
     */
    fun buildIntent(context: Context, pageId: Int): Intent = createIntent(context, pageId)
}
