package com.dalritro.pipi.wallpaper.video_community

import androidx.annotation.Keep
import java.io.Serializable

/** 视频社区的一条视频：封面、视频 id 与地址、它所配的内容（configId、sourceType），以及在详情页开始观看的时间 */
@Keep
class VideoCommunityBean : Serializable {
    /**
     * These start as empty strings but may be set to null, so readers must handle both.
     */
    var videoId: String? = ""
    var thumbUrl: String? = ""
    var videoUrl: String? = ""
    var id = ""
    var configId = ""
    var sourceType = ""

    /** When the user started watching it on the detail page (0 before). */
    var startTime: Long = 0
}
