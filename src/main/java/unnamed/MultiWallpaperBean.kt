package unnamed

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** The wallpapers of the multi-wallpaper set, played in turn by the video wallpaper. */
@Keep
class MultiWallpaperBean {
    var list: ArrayList<WallPaperBean> = ArrayList()

    /** The position the video wallpaper starts the set at. */
    var startIndex = 0
}
