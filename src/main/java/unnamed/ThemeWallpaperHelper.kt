package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.dalritro.pipi.wallpaper.assorted.theme.AssortedThemeSetIconItemFragment
import com.dalritro.pipi.wallpaper.theme.ThemeBean

/**
 * The theme entry of the assorted page: the icon set of a theme, whose app icons the user adds to
 * the home screen. [loadTheme] loads the first theme of the theme list once the page is ready;
 * [showIconList] shows that theme's icon list over the page; [hideIconList], called when the
 * home screen has taken the icons (ShortcutsManager's MessageEvent), takes the list away again.
 */
class ThemeWallpaperHelper(private val activity: AppCompatActivity) : ThemeView {
    private var theme: ThemeBean? = null
    private var iconList: AssortedThemeSetIconItemFragment? = null

    fun loadTheme() {
        ThemePresenter().attach(this).loadThemes(1, 1, "")
    }

    fun showIconList() {
        // At most one icon list is added at a time, and none to a finishing activity. If the
        // themes have not arrived yet, the fragment gets a null theme.
        if (iconList != null || activity.isFinishing) return
        val fragment = AssortedThemeSetIconItemFragment().also { it.themeBean = theme }
        // Allows the add after state is saved, at the cost of losing it if the activity is
        // restored.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .commitAllowingStateLoss()
        iconList = fragment
    }

    fun hideIconList() {
        val fragment = iconList ?: return
        // Cleared before the finishing check, so a later showIconList can add a list again even
        // when the remove is skipped.
        iconList = null
        if (activity.isFinishing) return
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    override fun execThemeListData(data: ArrayList<ThemeBean>) {
        // An empty list leaves the theme null.
        theme = data.firstOrNull()
    }

    override fun getPosition(position: Int) {}
}
