/*
 * Pairs a nullable mediaID with a wallpaper list, which starts empty.
 */
package com.dalritro.pipi.wallpaper.launcher

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

@Keep
class UserSourceMaterialBean(){
    var mediaID: String? = null
    var wps:ArrayList<WallPaperBean> = arrayListOf()
}
