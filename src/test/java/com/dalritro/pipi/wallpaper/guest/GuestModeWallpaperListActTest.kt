package com.dalritro.pipi.wallpaper.guest

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.stubserver.ApiStubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Guest mode (where declining the agreement leads) shows the pictures of the server's first page of wallpapers. */
@RunWith(RobolectricTestRunner::class)
class GuestModeWallpaperListActTest {

    private lateinit var server: ApiStubServer

    @Before
    fun startServer() {
        server = ApiStubServer.startLocal()
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ApiStubServer.BASE_URL_PROPERTY)
    }

    @Test
    fun guestListShowsTheServersPictures() {
        val activity = Robolectric.buildActivity(GuestModeWallpaperListAct::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvGuestWallpaper)
        val tile = { list.getChildAt(0) as ImageView? }
        val deadline = System.currentTimeMillis() + 10_000
        while (tile()?.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue((list.adapter?.itemCount ?: 0) > 0)
        assertTrue(tile()?.drawable is BitmapDrawable)
    }
}
