/*
 * Adds ThemeFragment to a bare activity and waits for the served themes to appear as list rows. It
 * then taps the first row and inspects the Intent the host captured, which must target
 * ThemeDetailAct and carry the theme id as a string.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The themes tab lists the served themes; tapping one opens its page with its id. */
@RunWith(RobolectricTestRunner::class)
class ThemeFragmentTest {

    @get:Rule
    val stub = StubServerRule()

    @Test
    fun tappingAThemeOpensItsPage() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ThemeFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.rcvThemeList)
        // Rows exist only after a layout pass, so each poll measures and lays out the list again
        // until the adapter's data has produced a child.
        idleUntil(10_000) {
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            list.childCount > 0
        }

        list.getChildAt(0).performClick()

        val detail = shadowOf(host).nextStartedActivity
        assertEquals(ThemeDetailAct::class.java.name, detail.component!!.className)
        // 801 is the first served theme's id, passed as a String extra.
        assertEquals("801", detail.getStringExtra(ThemeDetailAct.themeIdKey))
    }
}
