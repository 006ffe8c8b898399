/*
 * Quick-start app entry kept without a bitmap; toBean rebuilds a QuickStartAppBean, and getPath
 * derives a file path from the package name.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum

import unnamed.CacheFileHelper
import unnamed.ComponentMatcher
import unnamed.StringDecoder

@Keep
data class QuickStartApp4DbBean(
    val appPackName: String,
    /* 应用名称 */
    val appName: String,
    var fileUrl: String = "",
    var resId: Int = 0
    , var horizontalResId: Int = 0
    , val verticalResId: Int = 0
) {
    fun getPath(): String {
        // Looks up a component from the package name and two decoded strings, then builds the path
        // from that component and the current application.
        val component = ComponentMatcher.findComponent(
            appPackName,
            StringDecoder.decode("Aw=="),
            StringDecoder.decode("cg==")
        )
        return CacheFileHelper.buildFilePath(
            MainApplication.getCurrentApp(),
            component
        )
    }

    fun toBean(): QuickStartAppBean {
        // The resource id comes from the matching AppEnum entry, not from this bean
        val appEnum = AppEnum.values().firstOrNull { it.appPackage == appPackName }
        // A package with no AppEnum match gets resId 0, and the horizontal and vertical ids stay
        // at their defaults of 0.
        return QuickStartAppBean(appPackName, appName, null, fileUrl, appEnum?.resId ?: 0)
    }
}
