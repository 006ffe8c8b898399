package unnamed

import android.os.Looper
import com.dalritro.pipi.wallpaper.stubserver.ApiStubServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's API client against the replacement server in stubs/, over real HTTP on a free local port. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsReporterTest {

    private lateinit var server: ApiStubServer

    @Before
    fun startServer() {
        server = ApiStubServer.startLocal()
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ApiStubServer.BASE_URL_PROPERTY)
    }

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

    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (value() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return value() ?: throw AssertionError("no answer")
    }

    private fun ids(answer: Answer): List<Int> {
        val data = answer.json!!.getJSONArray("data")
        return (0 until data.length()).map { data.getJSONObject(it).getInt("id") }
    }

    @Test
    fun wallpaperListIsPaged() {
        fun page(n: Int) = call { AnalyticsReporter().requestWallPapers(JSONObject().put("page", n).put("pageSize", 3), it) }
        val first = page(1)
        val second = page(2)
        val last = page(3)

        assertTrue(first.ok)
        assertEquals(listOf(101, 102, 103), ids(first))
        assertEquals(listOf(104, 105, 201), ids(second))
        assertEquals(listOf(202), ids(last))
        assertEquals(emptyList<Int>(), ids(page(4)))
    }

    @Test
    fun searchMatchesNameAndTagWithinType() {
        val all = call { AnalyticsReporter().requestWallPapersByText(JSONObject().put("keyword", "cat"), it) }
        val videos = call { AnalyticsReporter().requestWallPapersByText(JSONObject().put("keyword", "cat").put("type", 1), it) }

        assertEquals(listOf(103, 105, 202), ids(all))
        assertEquals(listOf(202), ids(videos))
    }

    @Test
    fun likeAndCollectAreKeptForTheDevice() {
        val liked = call { AnalyticsReporter().requestOperation(JSONObject().put("id", 104).put("operation", 1), it) }
        call { AnalyticsReporter().requestOperation(JSONObject().put("id", 104).put("operation", 3), it) }
        val collected = call { AnalyticsReporter().requestCollectionList(it) }

        assertEquals(2, liked.json!!.getJSONObject("data").getInt("likeNum"))
        val item = collected.json!!.getJSONArray("data").getJSONObject(0)
        assertEquals(listOf(104), ids(collected))
        assertTrue(item.getBoolean("likeStatus"))
        assertTrue(item.getBoolean("collectStatus"))

        call { AnalyticsReporter().requestOperation(JSONObject().put("id", 104).put("operation", 4), it) }
        assertEquals(emptyList<Int>(), ids(call { AnalyticsReporter().requestCollectionList(it) }))
    }

    @Test
    fun vipQueryAnswersNotVipAndOrdersStayUnpaid() {
        val vip = call { AnalyticsReporter().queryVip(it) }
        var orderError: String? = null
        AnalyticsReporter().checkOrder(JSONObject(), object : PayCallback<JSONObject, String> {
            override fun onSuccess(result: JSONObject) {
                orderError = "paid"
            }

            override fun onFailure(error: String) {
                orderError = error
            }
        })

        assertTrue(vip.ok)
        assertEquals(0, vip.json!!.getJSONObject("data").getInt("day"))
        assertEquals("unpaid", await { orderError })
    }

    @Test
    fun failuresGoToTheErrorPath() {
        val unknownPath = call { AnalyticsReporter().request(JSONObject(), "no/such/path", it) }
        val emptyFeedback = call { AnalyticsReporter().postSuggest(JSONObject().put("content", " "), it) }
        server.stop()
        val serverDown = call { AnalyticsReporter().requestCategories(0, it) }

        assertFalse(unknownPath.ok)
        assertEquals(404, unknownPath.json!!.getInt("code"))
        assertFalse(emptyFeedback.ok)
        assertFalse(serverDown.ok)
        assertEquals(-1, serverDown.json!!.getInt("code"))
    }
}
