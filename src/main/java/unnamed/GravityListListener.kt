package unnamed

import com.dalritro.pipi.wallpaper.home.bean.GravityBean

interface GravityListListener : BaseListener {
    fun onGravityListChanged(gravityListBean: java.util.ArrayList<GravityBean>)
}
