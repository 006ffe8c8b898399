/*
 * A BaseListener view that receives its loaded wallpapers as one list through onDataLoaded.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

interface HomeView : BaseListener {
    fun onDataLoaded(list: ArrayList<WallPaperBean>)
}
