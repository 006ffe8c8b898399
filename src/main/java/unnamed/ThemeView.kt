package unnamed

import com.dalritro.pipi.wallpaper.theme.ThemeBean

/** A screen that lists themes: it takes each loaded page, and the position of its tab. */
interface ThemeView {
    fun execThemeListData(data: ArrayList<ThemeBean>)

    /**
     * Called with the position of the screen's tab.
     */
    fun getPosition(position: Int)
}
