/*
 * Sends three API client requests to a stub server and checks that an unknown path, blank feedback
 * and an unreachable server each end in onFailure. call wraps a request in a callback that records
 * which path answered and with what JSON, then waits for that answer. The server is stopped only
 * after the first two answers have arrived, so only the third request finds no server.
 */
package unnamed

import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's API client hands the server's failures and an unreachable server to the callback's error path. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsReporterTest {

    @get:Rule
    val stub = StubServerRule()

    private class Answer(val ok: Boolean, val json: JSONObject?)

    private fun call(send: (AdCallbacks.AdRequestCallback) -> Unit): Answer {
        var answer: Answer? = null
        send(object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                answer = Answer(true, json)
            }

            override fun onFailure(json: JSONObject?) {
                answer = Answer(false, json)
            }
        })
        return await { answer }
    }

    /**
     * Waits through idleUntil until the callback has stored an answer; a request that never
     * answers fails with an AssertionError instead of yielding null.
     */
    private fun <T> await(value: () -> T?): T {
        idleUntil(10_000) { value() != null }
        return value() ?: throw AssertionError("no answer")
    }

    @Test
    fun failuresGoToTheErrorPath() {
        val unknownPath = call { AnalyticsReporter().request(JSONObject(), "no/such/path", it) }
        // The content is a single space, which the test expects to be refused.
        val emptyFeedback = call { AnalyticsReporter().postSuggest(JSONObject().put("content", " "), it) }
        stub.server.stop()
        val serverDown = call { AnalyticsReporter().requestCategories(0, it) }

        assertFalse(unknownPath.ok)
        assertEquals(404, unknownPath.json!!.getInt("code"))
        assertFalse(emptyFeedback.ok)
        assertFalse(serverDown.ok)
        // The unreachable server is expected to give code -1, unlike the 404 the running server
        // returned for the unknown path.
        assertEquals(-1, serverDown.json!!.getInt("code"))
    }
}
