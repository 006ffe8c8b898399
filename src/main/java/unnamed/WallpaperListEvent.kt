package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** Wallpapers to add to the multi-wallpaper set. */
class WallpaperListEvent(val list: ArrayList<WallPaperBean>)
