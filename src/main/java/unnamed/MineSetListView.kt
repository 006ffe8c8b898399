package unnamed

import com.dalritro.pipi.wallpaper.home.bean.GravityBean

/** The mine page's row of 3D (gravity) wallpapers. */
interface MineSetListView {
    fun onGravityListLoaded(list: ArrayList<GravityBean>)

    fun onError(errorCode: Int)
}
