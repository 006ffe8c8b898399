/*
 * Opens GrantVipAct, waits until the product list has items, and taps the grant button. With
 * preferences cleared, the purchase runs and ends unpaid: the retention view appears and the user
 * is not VIP. When the user has agreed but has no account, the same tap shows the login view and
 * no retention view. Preferences are cleared before each test and the user is forgotten after it.
 */
package com.dalritro.pipi.wallpaper.vip

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.forgetTheUser
import com.dalritro.pipi.wallpaper.idleUntil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppState
import unnamed.AppStateManager

/** The VIP screen: buying the chosen product goes through the purchase service and ends unpaid, with the user told. */
@RunWith(RobolectricTestRunner::class)
class GrantVipActTest {

    @get:Rule
    val stub = StubServerRule()

    @Before
    fun setUp() = SPUtils.getInstance().clear()

    @After
    fun tearDown() = forgetTheUser()

    @Test
    fun buyingEndsUnpaidAndSaysSo() {
        val activity = Robolectric.buildActivity(GrantVipAct::class.java).setup().get()
        // The grant tap acts on the listed products, so the test waits for the list to be filled
        // first.
        idleUntil(10_000) { (activity.findViewById<RecyclerView>(R.id.listVip).adapter?.itemCount ?: 0) > 0 }
        activity.findViewById<TextView>(R.id.tvVipGrant).performClick()
        // tvRetain appears only once the purchase attempt has come back.
        idleUntil(10_000) { activity.findViewById<View>(R.id.tvRetain) != null }
        assertNotNull(activity.findViewById<View>(R.id.tvRetain))
        assertFalse(AppStateManager.isVip())
    }

    @Test
    fun anAgreedUserWithoutAccountSignsInFirst() {
        // Agreement given and account removed: the case where buying must first ask the user to
        // sign in.
        AppState.setAgreed()
        AppStateManager.setUserAccount(null)
        val activity = Robolectric.buildActivity(GrantVipAct::class.java).setup().get()
        idleUntil(10_000) { (activity.findViewById<RecyclerView>(R.id.listVip).adapter?.itemCount ?: 0) > 0 }
        activity.findViewById<TextView>(R.id.tvVipGrant).performClick()
        // Drains the main looper so the view the tap leads to is in place before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findViewById<View>(R.id.tvLogin))
        assertNull(activity.findViewById<View>(R.id.tvRetain))
    }
}
