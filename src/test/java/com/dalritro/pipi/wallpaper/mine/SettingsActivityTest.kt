/*
 * Signs a user in, puts MineFragment on screen in one activity and opens SettingsActivity in
 * another. It then taps quit and confirms in the dialog. Once the main looper drains, no account
 * may remain and the quit entry must be hidden. tearDown forgets the user, so the account set here
 * does not reach later tests.
 */
package com.dalritro.pipi.wallpaper.mine

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.forgetTheUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppStateManager
import unnamed.UserInfo2

/** Settings: quitting, confirmed, signs the user out of the mine tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @get:Rule
    val stub = StubServerRule()

    @After
    fun tearDown() = forgetTheUser()

    @Test
    fun quittingSignsTheUserOut() {
        // An empty UserInfo2 is enough to count as signed in.
        AppStateManager.setUserAccount(UserInfo2())
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<TextView>(R.id.tvSettingQuit).performClick()
        // The quit takes effect on this confirmation, not on the first tap.
        settings.findViewById<TextView>(R.id.tvGeneralConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppStateManager.hasUserAccount())
        assertEquals(View.GONE, settings.findViewById<TextView>(R.id.tvSettingQuit).visibility)
    }
}
