/*
 * Receives a search's wallpaper results, on top of BaseListener's callbacks.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

interface SearchResultView : BaseListener {
    fun onSearchResult(list: ArrayList<WallPaperBean>)
}
