package com.dalritro.pipi.wallpaper.decorate

import android.os.Looper
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.custom.SelectTextView
import com.blankj.utilcode.util.SPUtils
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PermissionHelper2

/** The WeChat switch sets the flag the decorate overlay reads. */
@RunWith(RobolectricTestRunner::class)
class AppSwitchActivityTest {

    @After
    fun tearDown() = SPUtils.getInstance().clear() // utilcode keeps its store across tests: the flag is not for the next app start

    @Test
    fun weChatSwitchTurnsOnTheOverlaySetting() {
        val act = Robolectric.buildActivity(AppSwitchActivity::class.java).setup().get()
        // Lets the activity's posted start work run, so the switch shows its stored state.
        shadowOf(Looper.getMainLooper()).idle()
        val wx = act.findViewById<SelectTextView>(R.id.cbWx)
        // Off at the start because tearDown clears the stored flag after every test.
        assertFalse(wx.isChecked())

        wx.performClick()

        assertTrue(wx.isChecked())
        // Read back from the store that the click wrote.
        assertTrue(PermissionHelper2.isDecorateEnabled())
    }
}
