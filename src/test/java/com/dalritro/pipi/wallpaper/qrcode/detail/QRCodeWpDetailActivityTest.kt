/*
 * Opens QRCodeWpDetailActivity on a bean whose preview is a 64x96 server picture and whose layer
 * box spans 20..60 on both axes. It answers the image picker with an all-black 8x8 PNG and sets
 * the result on the lock screen. ShadowDeviceWallpaperManager records the bitmap handed to the
 * lock screen, and setUp resets it so an earlier test's bitmap cannot satisfy the wait. Native
 * graphics mode makes views and bitmaps draw real pixels, which the pixel checks need.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.drawToBitmap
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.ShadowDeviceWallpaperManager
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.idleUntil
import com.dalritro.pipi.wallpaper.qrcode.list.bean.LayerInfo
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A QR-code wallpaper: the user picks a QR image, and the wallpaper with it in the layer's box is set on the lock screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QRCodeWpDetailActivityTest {

    @get:Rule
    val stub = StubServerRule()

    @Before
    fun setUp() = ShadowDeviceWallpaperManager.reset()

    /** The pixel over point ([x], [y]) of the server's 64x96 picture, centre-cropped to this screen-sized bitmap. */
    private fun Bitmap.at(x: Int, y: Int): Int {
        // s is the centre-crop scale: the larger of the two ratios, so the picture covers the
        // whole bitmap. For a 1080x1920 bitmap, s = max(16.875, 20) = 20, and point (40, 40) lands
        // on pixel (540 + 8*20, 960 - 8*20) = (700, 800).
        val s = maxOf(width / 64f, height / 96f)
        return getPixel((width / 2 + (x - 32) * s).toInt(), (height / 2 + (y - 48) * s).toInt())
    }

    @Test
    fun theWallpaperWithTheQrInTheLayerBoxIsSetOnTheLockScreen() {
        val bean = QRCodeWpBean(id = 7, previewImage = stub.server.baseUrl + "media/101.png", layerInfo = LayerInfo(h = 40, w = 40, x = 20, y = 20))
        val intent = Intent(RuntimeEnvironment.getApplication(), QRCodeWpDetailActivity::class.java).putExtra("qr_code_wp_bean", bean)
        val activity = Robolectric.buildActivity(QRCodeWpDetailActivity::class.java, intent).setup().get()
        activity.findViewById<TextView>(R.id.tvUpload).performClick()
        activity.findViewById<TextView>(R.id.tvConfirm).performClick()
        val qr = File(activity.cacheDir, "qr.png")
        // All black, so any sampled pixel inside the box must be exactly Color.BLACK whatever
        // scaling the app applies.
        qr.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The upload flow started the picker for a result; it is answered with the file's Uri, as
        // a user's pick would be.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(qr)))
        // (40, 40) is the centre of the box, so this waits until the chosen image is drawn in
        // place.
        idleUntil(10_000) { activity.findViewById<View>(R.id.qrContainer).drawToBitmap().at(40, 40) == Color.BLACK } // the user sees it
        activity.findViewById<TextView>(R.id.tvSetWallpaper).performClick()
        activity.findViewById<ImageView>(R.id.lock).performClick()
        idleUntil(10_000) { ShadowDeviceWallpaperManager.lockScreen != null }
        val lock = ShadowDeviceWallpaperManager.lockScreen
        // The samples sit two picture pixels in from each edge, clear of any blending along the
        // border.
        assertEquals(listOf(Color.BLACK, Color.BLACK), listOf(lock.at(22, 22), lock.at(58, 58))) // inside the box (20..60)
        val blueSky = 0xFF4A90E2.toInt() // wallpaper 101's colour in the server's data
        // Two pixels outside the box on each side, the wallpaper's own colour must remain, showing
        // the image did not spill past the box.
        assertEquals(listOf(blueSky, blueSky), listOf(lock.at(18, 18), lock.at(62, 62)))
    }
}
