package unnamed

import android.app.Activity
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag

/**
 * The page a screen was opened from: a launcher puts the [PageTag]'s id into the intent, the
 * opened BaseActivity reads it back as its pageTag, and the screen's helpers ask for it here.
 */
object AppInfoProvider {

    /**
     * Decoded on each read. Writing and reading the extra must both use this key.
     */
    private val KEY_PAGE_ID get() = StringDecoder.instance("a2Z6fW1mdH9xa3l1cm90eWdndnV+cWpxcWI=")

    /** The page whose id is [pageId]; an unknown id is [PageTag.UNKNOWN]. */
    fun forPageId(pageId: Int): PageTag = PageTag.values().firstOrNull { it.id == pageId } ?: PageTag.UNKNOWN

    /**
     * A null tag is stored as UNKNOWN's id, so the extra is always present after this.
     */
    fun putPageTag(intent: Intent, pageTag: PageTag?): Intent =
        intent.putExtra(KEY_PAGE_ID, (pageTag ?: PageTag.UNKNOWN).id)

    fun attachPageTag(intent: Intent, pageTag: PageTag?): Intent = putPageTag(intent, pageTag)

    /** The page tag of [activity], if it is one of the app's screens. */
    fun getPageTag(activity: Activity?): PageTag = (activity as? BaseActivity)?.pageTag ?: PageTag.UNKNOWN

    /**
     * These names all give getPageTag's result: UNKNOWN for null or for a screen that isn't a
     * BaseActivity.
     */
    fun forActivity(activity: Activity?): PageTag = getPageTag(activity)

    fun of(activity: Activity?): PageTag = getPageTag(activity)

    fun getInstance(activity: Activity?): PageTag = getPageTag(activity)

    fun create(activity: Activity?): PageTag = getPageTag(activity)
}
