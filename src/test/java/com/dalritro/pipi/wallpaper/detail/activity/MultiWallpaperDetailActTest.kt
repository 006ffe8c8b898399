/*
 * Opens the multi-class set for wallpaper 101 through its start helper and keeps a handle to its
 * list adapter. It then opens a separate detail activity for wallpaper 102 with the COL post type
 * and taps Add. The set activity stays alive meanwhile, so the count going from 1 to 2 shows the
 * add reaches the set that is already open, and the detail then finishes itself.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Adding a wallpaper from its multi-wallpaper detail page grows the open auto-change set. */
@RunWith(RobolectricTestRunner::class)
class MultiWallpaperDetailActTest {

    @Test
    fun addGrowsTheSet() {
        val app = RuntimeEnvironment.getApplication()
        MulticlassWallpaperAct.start(app, WallPaperBean().apply { id = 101 })
        val set = Robolectric.buildActivity(MulticlassWallpaperAct::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val chosen = set.findViewById<RecyclerView>(R.id.rvMulticlass).adapter!!
        val intent = Intent(app, MultiWallpaperDetailAct::class.java)
            .putExtra(MultiWallpaperDetailAct.wallpaperExtraKey, GsonUtils.toJson(WallPaperBean().apply { id = 102 }))
            .putExtra(MulticlassWallpaperListAct.getPostTypeKey(), MulticlassWallpaperListAct.PostType.COL.code)
        val detail = Robolectric.buildActivity(MultiWallpaperDetailAct::class.java, intent).setup().get()
        // Before the add, the set holds only the wallpaper it was started with.
        assertEquals(1, chosen.itemCount)
        detail.findViewById<android.view.View>(R.id.tvAdd).performClick()
        // idleFor moves the clock on, so posted or delayed work from the add runs before the count
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, chosen.itemCount)
        assertTrue(detail.isFinishing)
    }
}
