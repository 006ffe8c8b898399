/*
 * Returns slideInterval from AdManager's ad config, falling back to 7 when no config is loaded.
 */
package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.ad.AdManager
import kotlin.jvm.internal.Lambda
import unnamed.ZeroArgFunction

object ListDataHelperN21AdPos2 : Lambda<Int>(0), ZeroArgFunction<Int> {
    override fun invoke(): Int {
        return AdManager.adConfig?.slideInterval ?: 7
    }
}
