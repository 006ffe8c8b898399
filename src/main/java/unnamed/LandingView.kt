package unnamed

import com.dalritro.pipi.wallpaper.home.bean.LandingBean

/** A screen of landing wallpapers: one loaded item, a loaded page, or the item the user chose. */
interface LandingView : BaseListener {
    fun onBeanLoaded(bean: LandingBean) {}

    fun onDataLoaded(list: ArrayList<LandingBean>) {}

    fun onItemSelected(bean: LandingBean) {}
}
