package unnamed

import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** The home page's recommendations: the day's text, and the wallpapers of a tab or section. */
interface HomeRecommendView : BaseListener {
    fun onRecommendInfo(info: HomeDayRecommendInfo?) {
        // A null info leaves the day's recommendation unshown.
        info?.let { showDayRecommend(it) }
    }

    fun onHomeList(list: ArrayList<WallPaperBean>) {
        // Runs before showWallPapers so screens can prepare the tab data first.
        performHomeTabListData(list)
        showWallPapers(list)
    }

    fun showDayRecommend(info: HomeDayRecommendInfo) {}

    fun performHomeTabListData(list: ArrayList<WallPaperBean>) {}

    fun showWallPapers(list: ArrayList<WallPaperBean>) {}

    /** The item at [position] came into view. */
    fun onPositionChanged(position: Int) {}
}
