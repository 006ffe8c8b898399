package com.dalritro.pipi.wallpaper.gravity.core3

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.GravityUtils
import java.io.File

/** Setting a gravity wallpaper: the saved theme's layers are what the service draws, moved by the tilt. */
@RunWith(RobolectricTestRunner::class)
class GravityWallpaperServiceTest {

    @Test
    fun savedThemeGivesItsLayersBackToFront() {
        val context: Context = RuntimeEnvironment.getApplication()
        val folder = File(context.cacheDir, "download").path
        val theme = JSONObject().put("idx", 7).put("includedMiddle", true).put("includedFront", false)
        GravityUtils.SaveCallback(theme, JSONObject(), folder).save(context)

        val config = GravityUtils.savedConfig(context)!!
        assertEquals(listOf("$folder/7/back.png", "$folder/7/middle.png"), config.layerFiles)
    }

    @Test
    fun layerMovesAgainstTheTiltAndStillCoversTheScreen() {
        val still = GravityWallpaperService.layerRect(1000f, 2000f, 0.2f, floatArrayOf(0f, 0f, 0f))
        val tilted = GravityWallpaperService.layerRect(1000f, 2000f, 0.2f, floatArrayOf(1f, -0.5f, 0f))
        assertEquals(-100f, still.left, 0.01f)
        assertEquals(-200f, tilted.left, 0.01f)
        assertEquals(still.top + 100f, tilted.top, 0.01f)
        assertTrue(tilted.right >= 1000f && tilted.bottom >= 2000f)
    }
}
