package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** A JSON request body holding the given name-value pairs. */
fun ParamList(vararg params: Pair<String, Any?>): RequestBody =
    JSONObject().apply { params.forEach { (name, value) -> put(name, value) } }.toString()
        .toRequestBody("application/json; charset=utf-8".toMediaType())
