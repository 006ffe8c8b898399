package com.dalritro.pipi.wallpaper.launcher

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.dalritro.pipi.wallpaper.stubserver.ApiStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.AppState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyLauncherActivityTest {

    /**
     * The start as Android runs it: the launcher asks for the agreement, and agreeing runs
     * LauncherPresenter's chain against the replacement server. The chain's SDK set-up stops at
     * SensorsAnalytics.kt:175, which reads a day under a hidden key ("") that other hidden keys have
     * filled with a Boolean; so the launcher is the furthest screen reached.
     */
    @Test
    fun agreeingStartsTheSdksAndStopsOnTheHiddenSensorsKey() {
        // The server has to be up before the agreement is accepted, since the chain calls it. The
        // finally block stops it even when an assertion fails.
        val server = ApiStubServer.startLocal()
        try {
            Robolectric.buildActivity(MyLauncherActivity::class.java).setup()
            val agreement = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The exception comes out of the looper run that executes the queued chain. If the
            // chain stops throwing, assertThrows fails.
            val stop = assertThrows(ClassCastException::class.java) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            }
            // This is the first frame from the app's own classes. Library frames above it are
            // skipped, so the check names the app line.
            val appFrame = stop.stackTrace.first { it.className.startsWith("unnamed.") }
            assertEquals("SensorsAnalytics.kt" to 175, appFrame.fileName to appFrame.lineNumber)
            assertTrue(AppState.isAgreed())
            // No next screen was started, because the chain stopped before it could start one.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        } finally {
            server.stop()
        }
    }
}
