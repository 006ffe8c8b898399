package com.dalritro.pipi.wallpaper

import android.content.Context
import com.blankj.utilcode.util.SPUtils

/**
 * The app's own MainApplication as each test starts it (robolectric.properties), in a fresh process as on a
 * device: utilcode's SPUtils caches its stores in a static map, which outlives Robolectric's reset and would
 * hand this start the SharedPreferences of an earlier test (where the hidden key "" may hold a String that
 * ChargeManager.init reads as a Boolean). Dropping that cache, and the wallpapers an earlier test set on the
 * wallpaper service's stand-in (Robolectric calls no resetter of a shadow listed in robolectric.properties), is
 * all it adds: each test starts on a fresh device.
 */
class TestMainApplication : MainApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super but before MainApplication.onCreate, so the app's start sees neither an
        // earlier test's wallpapers nor its stores.
        ShadowDeviceWallpaperManager.reset()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
