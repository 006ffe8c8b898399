/*
 * Each subclass supplies its event name, builds addresses with buildUrl and sends through
 * sendRequest, which takes the url, params and callback from an AdCallbacks.RequestBuilder. All
 * subclasses share the companion's single OkHttp client, main-thread handler and lazily built
 * header map. Whatever goes wrong, onFailure receives a JSON object with a code and a msg, built
 * locally when the server sent none.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.DeviceUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 接口请求的基类：地址 = 服务地址（ApiHostProvider）+ 事件名 + 主题，
 * 参数以 JSON 体 POST 出去，响应 {code, msg, data} 中 code 为 0 时走成功回调，其余走失败回调，
 * 回调在主线程。
 */
abstract class BaseEventAction {

    /**
     * 事件名：本类接口地址的公共前缀
     */
    abstract fun getEventName(): String

    /**
     * Joins the three parts with no separator, so any slash between them must already be part of
     * the host, the event name or the topic.
     */
    protected fun buildUrl(topic: String): String = ApiHostProvider.getBaseUrl() + getEventName() + topic

    /**
     * 发送请求
     * @param useCacheHeaders 为 true 时带上缓存好的公共请求头（设备标识）
     */
    protected fun sendRequest(builder: AdCallbacks.RequestBuilder, useCacheHeaders: Boolean = true) {
        val callback = builder.callback
        val request = Request.Builder()
            .url(builder.url)
            .post(builder.params.toString().toRequestBody(JSON_TYPE))
        if (useCacheHeaders) {
            commonHeaders.forEach { (name, value) -> request.header(name, value) }
        }
        client.newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Transport failures use code -1, which no HTTP status has, and an empty msg when
                // the exception carries no message.
                deliver { callback?.onFailure(error(-1, e.message)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val json = response.use {
                    val body = it.body?.string().orEmpty()
                    // A body that is empty or not JSON becomes {code: HTTP status, msg: raw body};
                    // for example, an HTML 502 page reaches onFailure with code 502.
                    runCatching { JSONObject(body) }.getOrNull() ?: error(it.code, body)
                }
                // A missing code reads as -1, so even a 200 response without one goes to
                // onFailure.
                if (response.isSuccessful && json.optInt(KEY_CODE, -1) == 0) {
                    deliver { callback?.onSuccess(json) }
                } else {
                    deliver { callback?.onFailure(json) }
                }
            }
        })
    }

    private fun error(code: Int, message: String?): JSONObject =
        JSONObject().put(KEY_CODE, code).put(KEY_MSG, message ?: "")

    private fun deliver(action: () -> Unit) {
        mainHandler.post(action)
    }

    companion object {
        const val KEY_CODE = "code"
        const val KEY_MSG = "msg"
        const val KEY_DATA = "data"
        const val HEADER_DEVICE = "X-Device-Id"

        private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        private val client by lazy {
            OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
        }
        private val commonHeaders: Map<String, String> by lazy {
            // Read once, on first use; if the read throws, the header still goes out with an empty
            // value.
            val deviceId = runCatching { DeviceUtils.getAndroidID() }.getOrNull().orEmpty()
            mapOf(HEADER_DEVICE to deviceId)
        }
    }
}
