package com.dalritro.pipi.wallpaper.qrcode.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.ShadowDeviceWallpaperManager
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.idleUntil
import com.dalritro.pipi.wallpaper.qrcode.list.bean.LayerInfo
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A QR-code wallpaper: the user picks a QR image, and the wallpaper with it on is saved and set on the desktop. */
@RunWith(RobolectricTestRunner::class)
class QRCodeWpDetailActivityTest {

    @get:Rule
    val stub = StubServerRule()

    @Before
    fun setUp() = ShadowDeviceWallpaperManager.reset()

    @Test
    fun theCompositeIsSavedAndSet() {
        val bean = QRCodeWpBean(id = 7, previewImage = stub.server.baseUrl + "media/101.png", layerInfo = LayerInfo(h = 40, w = 40, x = 20, y = 20))
        val intent = Intent(RuntimeEnvironment.getApplication(), QRCodeWpDetailActivity::class.java).putExtra("qr_code_wp_bean", bean)
        val activity = Robolectric.buildActivity(QRCodeWpDetailActivity::class.java, intent).setup().get()
        activity.findViewById<TextView>(R.id.tvUpload).performClick()
        activity.findViewById<TextView>(R.id.tvConfirm).performClick()
        val qr = File(activity.cacheDir, "qr.png")
        qr.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(qr)))
        activity.findViewById<TextView>(R.id.tvSetWallpaper).performClick()
        activity.findViewById<ImageView>(R.id.desktop).performClick()
        idleUntil(10_000) { ShadowDeviceWallpaperManager.homeScreen != null }
        assertTrue(File(WallPaperModuleHelper.getAppCacheImagePath(), "qr_7.png").exists())
        assertNotNull(ShadowDeviceWallpaperManager.homeScreen)
    }
}
