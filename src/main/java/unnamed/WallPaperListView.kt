package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A paged wallpaper list; screens take a page under one of these names. */
interface WallPaperListView : BaseListener {
    fun onWallPaperPage(list: ArrayList<WallPaperBean>) {
        onDataLoaded(list)
        onWallPapersLoaded(list)
    }

    fun onDataLoaded(list: ArrayList<WallPaperBean>) {}

    fun onWallPapersLoaded(list: ArrayList<WallPaperBean>) {}
}
