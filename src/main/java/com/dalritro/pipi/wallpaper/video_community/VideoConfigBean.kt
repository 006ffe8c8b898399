/*
 * Holds one video configuration entry, with every field defaulting to an empty string.
 */
package com.dalritro.pipi.wallpaper.video_community

import androidx.annotation.Keep

@Keep
class VideoConfigBean {
    var configId = ""
    var id = ""
    var sourceType = ""
    var title: String? = ""
    var thumbUrl: String? = ""
    var setNumStr: String? = ""
}
