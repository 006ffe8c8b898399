/*
 * Checks three pieces of app state: how event parameters become JSON, how agreement listeners are
 * told, and how VIP answers are read from a user-info JSON string kept under
 * app_state_device_info. setUp initialises the utility library and clears its default preferences
 * before each test, so the agreement flag and the user info start empty.
 */
package unnamed

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShellStateTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear()
    }

    @Test
    fun eventPropertiesKeepLevelsAndNamedValuesAndLeaveOutNulls() {
        // The null third level must be left out rather than written as null, and contentId must
        // stay a number.
        val json = EventTracker.buildParams("page", "module", null, action = "click", contentId = 7)
        assertEquals("page", json.getString("logType"))
        assertEquals("module", json.getString("logLev1name"))
        assertFalse(json.has("logLev2name"))
        assertEquals("click", json.getString("action"))
        assertEquals(7, json.getInt("contentId"))
    }

    @Test
    fun agreementListenersHearOnceTheUserAgrees() {
        val heard = ArrayList<Int>()
        AppState.addListener { heard.add(it) }
        assertTrue(heard.isEmpty())
        AppState.setAgreed()
        // The second setAgreed must not notify again, so the list holds a single 1.
        AppState.setAgreed()
        assertEquals(listOf(1), heard)
        // A listener added after agreement is expected to be called at once with 1.
        AppState.addListener { heard.add(it) }
        assertEquals(listOf(1, 1), heard)
    }

    @Test
    fun vipAnswersComeFromTheKeptUserInfoOnly() {
        assertFalse(AppStateManager.hasAnyPrivilege())
        // The user info has vip 0 and one wallpaperVipList entry of vipType 2, so only the
        // type-two check should be true.
        SPUtils.getInstance().put(
            "app_state_device_info",
            "{\"userInfo\":{\"vip\":0,\"wallpaperVipDto\":{\"wallpaperVipList\":[{\"vipType\":2,\"vipDate\":\"2027-01-01\"}]}}}"
        )
        assertFalse(AppStateManager.isVip())
        assertFalse(AppStateManager.hasVipTypeOne())
        assertTrue(AppStateManager.hasVipTypeTwo())
    }
}
