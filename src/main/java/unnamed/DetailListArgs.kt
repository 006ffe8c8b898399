package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** The wallpapers a detail page pages through, and the one it opens at. */
class DetailListArgs(list: List<WallPaperBean?>, val currentIndex: Int) {
    /**
     * Nulls are dropped, shifting later positions down; currentIndex is kept as given.
     */
    val beans: ArrayList<WallPaperBean> = ArrayList(list.filterNotNull())
}
