/*
 * Exercises the first-launch agreement dialog and the launch gate under Robolectric. setUp
 * initialises the utility library with the test application and clears its default
 * SharedPreferences before each test, so consent recorded by one test cannot leak into the next.
 * answerAgreement opens the dialog on a fresh activity, presses one button of the latest
 * AlertDialog and idles the main looper so that the click's callbacks reach the listener, which
 * logs each callback into heard.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LauncherStepsTest {

    private val heard = ArrayList<String>()
    private val listener = object : LauncherEventListener {
        override fun onAgreed() {
            heard.add("agreed")
        }

        override fun onResult(rewardCode: Int) {
            heard.add("result $rewardCode")
        }
    }

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear()
    }

    private fun answerAgreement(button: Int) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SdkManager.showAgreementDialog(activity, listener)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun agreeingRecordsConsentAndGoesOnWithoutAskingAgain() {
        answerAgreement(DialogInterface.BUTTON_POSITIVE)
        assertTrue(AppState.isAgreed())
        assertEquals(listOf("agreed"), heard)

        // A second request must call onAgreed at once, with no button press and no looper idling,
        // because consent is already recorded.
        SdkManager.showAgreementDialog(Robolectric.buildActivity(Activity::class.java).setup().get(), listener)
        assertEquals(listOf("agreed", "agreed"), heard)
    }

    @Test
    fun decliningReportsCodeTwoAndRecordsNothing() {
        answerAgreement(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(AppState.isAgreed())
        // Declining must call onResult with code 2 and never onAgreed.
        assertEquals(listOf("result 2"), heard)
    }

    @Test
    fun launchVipOfferIsBlockedOnTheDayItWasShown() {
        // After setUp nothing has been granted, so the gate starts unblocked.
        assertFalse(LaunchGate.isLaunchBlocked())
        LaunchGate.onVipGranted()
        assertTrue(LaunchGate.isLaunchBlocked())
    }
}
