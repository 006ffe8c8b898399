package com.dalritro.pipi.wallpaper.gravity.core3

import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import java.io.Serializable

/**
 * The gravity wallpapers handed to the preview screen, and the one to show first.
 */
class GravityBeanList : Serializable {
    /**
     * Index into listData of the page to open first; the preview clamps it into range.
     */
    var position: Int = 0
    var listData: ArrayList<GravityBean> = ArrayList()
}
