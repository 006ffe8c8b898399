package unnamed

import com.dalritro.pipi.wallpaper.home.bean.TopicWallPaperBean

interface TopicContract : BaseListener {

    /**
     * 点击壁纸
     *
     * @param bean TopicWallPaperBean
     */
    fun onWallpaperSelected(bean: TopicWallPaperBean) {}

    /** The topic and its wallpapers were loaded. */
    fun onTopicLoaded(topic: TopicWallPaperBean)

}
