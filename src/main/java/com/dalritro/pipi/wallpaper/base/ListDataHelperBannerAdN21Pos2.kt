/*
 * Returns bannerAdN21Pos from AdManager's ad config, or -1 when no config is loaded.
 */
package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.ad.AdManager
import kotlin.jvm.internal.Lambda
import unnamed.ZeroArgFunction

object ListDataHelperBannerAdN21Pos2 : Lambda<Int>(0), ZeroArgFunction<Int> {
    override fun invoke(): Int {
        return AdManager.adConfig?.bannerAdN21Pos ?: -1
    }
}
