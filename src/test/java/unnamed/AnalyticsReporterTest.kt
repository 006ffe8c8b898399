package unnamed

import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's API client against the replacement server in stubs/, over real HTTP on a free local port. */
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

    private fun <T> await(value: () -> T?): T {
        idleUntil(10_000) { value() != null }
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
    fun interactiveTabGetsEveryInteractiveKindAndListsFilterByCategoryCode() {
        val interactive = call { AnalyticsReporter().requestCategories(10, it) }
        val falling = call { AnalyticsReporter().requestLandingList(JSONObject().put("code", "falling"), it) }
        val other = call { AnalyticsReporter().requestLandingList(JSONObject().put("code", "magic"), it) }

        assertEquals(listOf(4, 5, 6, 7), ids(interactive))
        assertEquals(listOf(501, 502), ids(falling))
        assertEquals(emptyList<Int>(), ids(other))
    }

    @Test
    fun likeCollectAndSetAreKeptForTheDevice() {
        fun operate(id: Int, type: Int, cancel: Boolean = false) =
            call { AnalyticsReporter().requestOperation(JSONObject().put("id", id).put("type", type).put("cancel", cancel), it) }
        val liked = operate(104, 2)
        operate(104, 1)
        operate(201, 3)
        operate(104, 3)
        val collected = call { AnalyticsReporter().requestCollectionList(it) }
        fun history(type: Int?) = ids(call {
            AnalyticsReporter().request(JSONObject().apply { if (type != null) put("type", type) }, "wallpaper/setHistory", it)
        })

        assertEquals(2, liked.json!!.getJSONObject("data").getInt("likeNum"))
        val item = collected.json!!.getJSONArray("data").getJSONObject(0)
        assertEquals(listOf(104), ids(collected))
        assertTrue(item.getBoolean("likeStatus"))
        assertTrue(item.getBoolean("collectStatus"))
        assertEquals(listOf(104, 201), history(null))
        assertEquals(listOf(201), history(1))

        operate(104, 1, cancel = true)
        assertEquals(emptyList<Int>(), ids(call { AnalyticsReporter().requestCollectionList(it) }))
    }

    /** Every method of the client, and every path the app's other request helpers send, has a path the server answers. */
    @Test
    fun everyClientPathIsAnswered() {
        fun <T> pay(callback: AdCallbacks.AdRequestCallback) = object : PayCallback<T, String> {
            override fun onSuccess(result: T) = callback.onSuccess(JSONObject())
            override fun onFailure(error: String) = callback.onFailure(JSONObject().put("msg", error))
        }
        val answers = LinkedHashMap<String, Answer>()
        for (method in AnalyticsReporter::class.java.declaredMethods) {
            val types = method.parameterTypes
            val last = types.lastOrNull()
            if (last != AdCallbacks.AdRequestCallback::class.java && last != PayCallback::class.java) continue
            if (String::class.java in types || method.name.startsWith("fetchList")) continue // request(.., url, ..) below; reified
            val args = types.dropLast(1).map { if (it == Int::class.java) 0 else JSONObject() }
            answers[method.name + types.size] = call {
                method.invoke(AnalyticsReporter(), *args.toTypedArray(), if (last == PayCallback::class.java) pay<JSONObject>(it) else it)
            }
        }
        answers["fetchList"] = call { AnalyticsReporter().fetchList<Any>(JSONObject(), pay(it)) }
        answers["fetchListByGroup"] = call { AnalyticsReporter().fetchListByGroup<Any>(JSONObject(), pay(it)) }
        for (path in listOf(PetPresenter.PATH_PET_LIST, PetUnlockReporter.PATH_PET_UNLOCK, EventHelperLoader.PATH_VIP_BANNER,
            "wallpaper/setHistory", "theme/detail", "search/guess")) {
            answers[path] = call { AnalyticsReporter().request(JSONObject(), path, it) }
        }

        assertTrue(answers.size > 55)
        assertEquals(emptyList<String>(), answers.filterValues {
            it.json?.optInt("code") == 404 || it.json?.optString("msg").orEmpty().startsWith("no such path")
        }.keys.toList())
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
        stub.server.stop()
        val serverDown = call { AnalyticsReporter().requestCategories(0, it) }

        assertFalse(unknownPath.ok)
        assertEquals(404, unknownPath.json!!.getInt("code"))
        assertFalse(emptyFeedback.ok)
        assertFalse(serverDown.ok)
        assertEquals(-1, serverDown.json!!.getInt("code"))
    }
}
