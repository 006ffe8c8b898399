package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.dalritro.pipi.route.service.INatureTabHelper
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.mine.MineFragment
import com.dalritro.pipi.wallpaper.theme.ThemeFragment
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetFragment

/**
 * The main screen's tabs: the nature tab set's, from its ARouter service, when the server turns it
 * on; else the app's own (wallpapers, widgets, themes, mine).
 */
object TabManager {

    const val NATURE_TAB_HELPER_PATH = "/app/NatureTabHelper"

    fun tabBeans(): ArrayList<NatureTab> {
        if (AppStateManager.canShowNatureContent()) {
            // as? gives null when the route yields nothing or something other than an
            // INatureTabHelper, and the app's own tabs are used instead.
            val helper = ARouter.getInstance().build(NATURE_TAB_HELPER_PATH).navigation() as? INatureTabHelper
            val tabs = helper?.getTabs()
            // An empty list from the service also falls back to the app's own tabs.
            if (!tabs.isNullOrEmpty()) return tabs
        }
        // Each call makes new fragments. The order here sets the tab positions, and the wallpaper
        // tab comes first.
        return arrayListOf(
            tab(R.string.main_tab_wallpaper, MainFragment(), R.mipmap.main_tab_wallpaper_selected, R.mipmap.main_tab_wallpaper_normal),
            tab(R.string.main_tab_widget, WidgetFragment(), R.mipmap.main_tab_widget_selected, R.mipmap.main_tab_widget_normal),
            tab(R.string.main_tab_theme, ThemeFragment(), R.mipmap.main_tab_theme_selected, R.mipmap.main_tab_theme_normal),
            tab(R.string.main_tab_mine, MineFragment(), R.mipmap.main_tab_mine_selected, R.mipmap.main_tab_mine_normal)
        )
    }

    /**
     * The title is read from the application's resources when the tab is made, so it follows the
     * language in use at that time.
     */
    private fun tab(titleRes: Int, page: androidx.fragment.app.Fragment, selected: Int, normal: Int) = NatureTab().apply {
        title = MainApplication.getCurrentApp().getString(titleRes)
        fragment = page
        selectedIcon = selected
        normalIcon = normal
    }

    /** The tab selected first: the wallpaper home when the list has it, else the first. */
    fun getDefaultTabIndex(tabs: List<NatureTab>): Int =
        tabs.indexOfFirst { it.getFragment() is MainFragment }.coerceAtLeast(0)
}
