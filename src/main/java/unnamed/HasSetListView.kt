package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** The mine page's row of wallpapers the user has set; [onEmptyResult] when there are none. */
interface HasSetListView {
    fun onListLoaded(list: ArrayList<WallPaperBean>)

    /**
     * page is the page number whose load came back empty.
     */
    fun onEmptyResult(page: Int)
}
