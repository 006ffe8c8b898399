package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep

/** One line of the VIP page's running banner (who opened VIP, for example). */
@Keep
class OpenVipBannerItemBean {
    /**
     * Null shows as an empty line in VipBannerAdapter.
     */
    var content: String? = null
}
