package unnamed

import com.dalritro.pipi.wallpaper.home.bean.TopicWallPaperBean

interface TopicContract : BaseListener {

    /**
     * 点击壁纸
     *
     * @param bean TopicWallPaperBean
     */
    fun onWallpaperSelected(bean: TopicWallPaperBean)

}
