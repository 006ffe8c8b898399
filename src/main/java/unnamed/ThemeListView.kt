/*
 * A BaseListener that receives a loaded list of theme wallpapers.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

interface ThemeListView : BaseListener {
    fun onThemeList(list: ArrayList<WallPaperBean>)
}
