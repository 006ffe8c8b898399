package com.dalritro.pipi.wallpaper.mine.userinfo

import android.app.Activity
import android.app.Application
import android.widget.ImageView
import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AgeCallback

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgeDialogTest {

    private val heard = ArrayList<String?>()
    private val callback = object : AgeCallback {
        override fun onResult(label: String?) {
            heard.add(label)
        }
    }

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    private fun showDialog(): AgeDialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = AgeDialog(activity, arrayListOf("18-24", "25-30"), callback)
        dialog.show()
        return dialog
    }

    @Test
    fun anAcceptedAnswerHandsOnTheFirstAgeWhenNoneWasTapped() {
        showDialog().onSuccess(null)
        assertEquals(listOf<String?>("18-24"), heard)
    }

    @Test
    fun closingOrAFailedAnswerHandsOnNoAge() {
        showDialog().findViewById<ImageView>(R.id.close).performClick()
        showDialog().onFailure(null)
        assertEquals(listOf<String?>(null, null), heard)
    }
}
