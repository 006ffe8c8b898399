package unnamed

import com.dalritro.pipi.wallpaper.home.bean.LandingBean

/**
 * A screen that shows landing wallpapers: the template loaded for making one, or a loaded page of
 * the list; a failed request comes as BaseListener's. Each screen takes the calls it needs.
 */
interface LandingView : BaseListener {
    /**
     * These defaults are empty, so a screen overrides only the calls it uses.
     */
    fun onLanding(bean: LandingBean) {}

    fun onItemSelected(bean: LandingBean) {}

    fun onDataLoaded(dr: ArrayList<LandingBean>) {}
}
