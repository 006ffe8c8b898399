/*
 * Reports a loaded list of landing wallpapers, beside BaseListener's calls.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.LandingBean

interface LandingDataListener : BaseListener {
    fun onItemsLoaded(items: ArrayList<LandingBean>)
}
