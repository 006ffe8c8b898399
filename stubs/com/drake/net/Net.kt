// Stand-in for com.drake.net (the Net HTTP library), which no registry serves: Post sends the request with the
// served okhttp on an IO thread and turns the JSON answer into the type asked for with gson.
package com.drake.net

import com.drake.net.exception.ConvertException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.lang.reflect.Type

/** One request: its path and body. */
class BodyRequest(val path: String) {
    var body: RequestBody? = null
}

inline fun <reified M> CoroutineScope.Post(path: String, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> {
    val type = object : TypeToken<M>() {}.type
    return async(Dispatchers.IO) {
        val request = BodyRequest(path)
        block?.invoke(request)
        NetClient.post(request, type)
    }
}

@PublishedApi
internal object NetClient {
    private val client = OkHttpClient()
    private val gson = Gson()

    fun <M> post(request: BodyRequest, type: Type): M {
        // The path is used as the whole URL, so it must be a full http(s) address or okhttp
        // throws; Net itself prefixes its configured host.
        val call = Request.Builder()
            .url(request.path)
            .post(request.body ?: ByteArray(0).toRequestBody(null))
            .build()
        client.newCall(call).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} from ${request.path}")
            val text = response.body?.string() ?: throw ConvertException(response, "Empty body")
            try {
                return gson.fromJson(text, type)
            } catch (e: RuntimeException) {
                throw ConvertException(response, e.message, e)
            }
        }
    }
}
