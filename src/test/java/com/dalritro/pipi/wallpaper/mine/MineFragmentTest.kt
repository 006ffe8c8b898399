/*
 * Adds MineFragment to a bare FragmentActivity with no account set, then walks through the sign-in
 * a user would make: tap the name, tick the agreement, tap login. Once the main looper drains, an
 * account must exist, the name must show that account's nickname, and the login view must be gone.
 * setUp and tearDown clear the account around each run, so no signed-in state leaks between tests.
 */
package com.dalritro.pipi.wallpaper.mine

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.forgetTheUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppStateManager

/** The mine tab: tapping the name signs the user in through LoginDialog and the tab shows the account. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    @get:Rule
    val stub = StubServerRule()

    @Before
    fun setUp() = AppStateManager.setUserAccount(null)

    @After
    fun tearDown() = forgetTheUser()

    @Test
    fun signingInFromTheNameShowsTheAccount() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        // Kept before the clicks so the same view can be checked after sign-in.
        val name = activity.findViewById<TextView>(R.id.tvMineName)
        name.performClick()
        activity.findViewById<CheckBox>(R.id.cbAgreement).performClick()
        activity.findViewById<TextView>(R.id.tvLogin).performClick()
        // Runs what the login tap left queued on the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppStateManager.hasUserAccount())
        // the stand-in account has no profile: the placeholder name gives way to its (empty) nickname
        assertEquals("", name.text.toString())
        // No tvLogin in the hierarchy means the login dialog has closed.
        assertNull(activity.findViewById<View>(R.id.tvLogin))
    }
}
