/*
 * Writes a 4×4 red PNG as theme 7's back layer, saves the theme as the preview's Set does, then
 * runs GravityWallpaperService's engine through its surface lifecycle. The holder's canvas draws
 * on a 100×200 bitmap. ShadowEngine returns that holder from getSurfaceHolder, so the engine's
 * drawing lands on the bitmap, and native graphics mode makes its pixels real. The middle pixel
 * must be red afterwards, so the layer covers the middle of the screen.
 */
package com.dalritro.pipi.wallpaper.gravity.core3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import unnamed.GravityBeanWrapper
import unnamed.GravityUtils
import java.io.File
import java.lang.reflect.Proxy

/** Setting a gravity wallpaper: the live wallpaper draws the saved theme's layers on the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [GravityWallpaperServiceTest.ShadowEngine::class])
class GravityWallpaperServiceTest {

    /** Android hands an engine its window's holder; here one whose canvas draws on the test's bitmap. */
    @Implements(WallpaperService.Engine::class)
    class ShadowEngine {
        /**
         * Null until the test sets it after the engine exists.
         */
        var holder: SurfaceHolder? = null

        @Implementation
        protected fun getSurfaceHolder(): SurfaceHolder? = holder
    }

    @Test
    fun setThemeIsDrawnOnTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        // As the preview's "Set" saves a theme whose back layer it downloaded.
        val theme = GravityBeanWrapper(GravityBean().apply { id = 7 })
        // The same folder is written here and passed to save, so the saved layer path "7/back.png"
        // resolves to this file.
        val folder = WallPaperModuleHelper.appCacheDownloadPath
        File(folder, "7/back.png").apply { parentFile!!.mkdirs() }.outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Saving records the theme and its folder; the service reads that saved theme when it
        // draws.
        GravityUtils.SaveCallback(theme.themeInfo(), theme.renderInfo(), folder).save(app)

        val screen = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)
        // A dynamic proxy implements SurfaceHolder: lockCanvas returns a canvas over the screen
        // bitmap, and every other call returns null.
        val holder = Proxy.newProxyInstance(SurfaceHolder::class.java.classLoader, arrayOf(SurfaceHolder::class.java)) { _, m, _ ->
            if (m.name == "lockCanvas") Canvas(screen) else null
        } as SurfaceHolder
        val service = Robolectric.buildService(GravityWallpaperService::class.java).create()
        val engine = service.get().onCreateEngine()
        // Set before onCreate, so every lifecycle call below already gets this holder.
        Shadow.extract<ShadowEngine>(engine).holder = holder
        engine.onCreate(holder)
        engine.onSurfaceCreated(holder)
        // A 100×200 size matches the bitmap, so the engine sizes its drawing to it.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 100, 200)
        engine.onVisibilityChanged(true)
        // Runs draws the engine posted to the main looper before it is destroyed.
        shadowOf(Looper.getMainLooper()).idle()
        engine.onDestroy()
        service.destroy()

        // (50, 100) is the centre of the 100×200 screen.
        assertEquals(Color.RED, screen.getPixel(50, 100))
    }
}
