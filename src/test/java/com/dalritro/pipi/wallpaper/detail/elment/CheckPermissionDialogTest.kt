/*
 * Each answer call builds a fresh host activity and a style-2 dialog, taps one button, checks that
 * the dialog closed and returns what the callback received. Opened maps to which 1 and not opened
 * to 0, each paired with style 2. The close button hides the dialog without calling back.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.os.Looper
import android.view.View
import com.dalritro.pipi.wallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The permission check asks whether the permission was opened and hands the answer on with its style. */
@RunWith(RobolectricTestRunner::class)
class CheckPermissionDialogTest {

    private fun answer(buttonId: Int): List<Pair<Int, Int>> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Collected as a list, so a duplicate callback would show up as a second pair.
        val answers = mutableListOf<Pair<Int, Int>>()
        val dialog = CheckPermissionDialog(activity, 2).withCallBack(object : CheckPermissionDialog.OptionCallback {
            override fun onSelect(style: Int, which: Int) {
                answers += style to which
            }
        })
        dialog.show()
        // Runs whatever show posted before a button is looked up and clicked.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(buttonId).performClick()
        assertFalse(dialog.isShow)
        return answers
    }

    @Test
    fun openedAndNotOpenedAnswersCarryTheStyle() {
        assertEquals(listOf(2 to 1), answer(R.id.tvOpened))
        assertEquals(listOf(2 to 0), answer(R.id.tvNoOpened))
    }

    @Test
    fun closingAnswersNothing() {
        assertEquals(emptyList<Pair<Int, Int>>(), answer(R.id.imgClose))
    }
}
