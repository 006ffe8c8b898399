package com.dalritro.pipi.wallpaper.bean

import androidx.annotation.Keep

/** The app's QQ group, customer-service and short-video accounts, as the server gives them. */
@Keep
class MediaLinkInfo {
    /**
     * All four stay null until set, so readers must handle null.
     */
    var qqGroupKey: String? = null
    var customerKey: String? = null
    var douYinUserId: String? = null
    var kuaiShouUserId: String? = null
}
