package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A wallpaper list that [WallPaperLoader] fills a page at a time. */
interface WallPaperListView {
    /**
     * Gets one page as parsed from the response's data field.
     */
    fun onDataLoaded(data: ArrayList<WallPaperBean>)

    /**
     * The response's code field, or -1 when there is no response or no code.
     */
    fun onError(errorCode: Int)
}
