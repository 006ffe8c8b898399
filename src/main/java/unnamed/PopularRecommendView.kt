package unnamed

import com.dalritro.pipi.wallpaper.home.bean.PopularRecommendBean

interface PopularRecommendView : BaseListener {
    fun onDataLoaded(bean: PopularRecommendBean)
}
