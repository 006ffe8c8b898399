/*
 * Callback that receives the loaded wallpapers as an ArrayList of WallPaperBean.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

interface WallPaperLoadCallback : BaseListener {
    fun onWallPapersLoaded(wallPapers: ArrayList<WallPaperBean>)
}
