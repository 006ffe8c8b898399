package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep

/** The VIP page's running banner lines, as the server gives them. */
@Keep
class OpenVipBannerItemBeanGroup {
    /**
     * Null until set; callers must check it.
     */
    var lamps: ArrayList<OpenVipBannerItemBean>? = null
}
