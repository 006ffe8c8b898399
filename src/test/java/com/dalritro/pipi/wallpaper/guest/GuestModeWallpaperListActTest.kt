/*
 * Builds the guest list activity and waits until its first child ImageView has a drawable. It then
 * checks that the adapter has items and that the drawable is a BitmapDrawable, a decoded picture
 * rather than another kind of drawable.
 */
package com.dalritro.pipi.wallpaper.guest

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.idleUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Guest mode (where declining the agreement leads) shows the pictures of the server's first page of wallpapers. */
@RunWith(RobolectricTestRunner::class)
class GuestModeWallpaperListActTest {

    @get:Rule
    val stub = StubServerRule()

    @Test
    fun guestListShowsTheServersPictures() {
        val activity = Robolectric.buildActivity(GuestModeWallpaperListAct::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvGuestWallpaper)
        // A missing child casts to null, so the lambda stays null until the list has a row.
        val tile = { list.getChildAt(0) as ImageView? }
        idleUntil(10_000) { tile()?.drawable != null }
        // The elvis operator turns a missing adapter into 0, which fails the check.
        assertTrue((list.adapter?.itemCount ?: 0) > 0)
        assertTrue(tile()?.drawable is BitmapDrawable)
    }
}
