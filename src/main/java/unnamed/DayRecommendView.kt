/*
 * Receives a loaded day-recommendation list, on top of BaseListener's callbacks.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.DayRecommendListBean

interface DayRecommendView : BaseListener {
    fun onDayRecommendLoaded(data: DayRecommendListBean)
}
