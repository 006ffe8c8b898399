/*
 * Holds a request's callback interface and a fluent builder that gathers the url, the JSON
 * parameters and the callback. Each setter returns the same builder, so calls can be chained.
 */
package unnamed

import org.json.JSONObject

/**
 * 接口请求的回调与请求参数
 */
object AdCallbacks {

    /**
     * 接口请求回调：成功时拿到整个响应，失败时拿到错误信息（可能为空）
     */
    interface AdRequestCallback {
        fun onSuccess(json: JSONObject?)

        fun onFailure(json: JSONObject?)
    }

    /**
     * 一次请求的地址、参数与回调
     */
    class RequestBuilder {
        /**
         * The fields start empty: an empty url, an empty JSON object and no callback. They can be
         * changed only through the setters below.
         */
        var url: String = ""
            private set
        var params: JSONObject = JSONObject()
            private set
        var callback: AdRequestCallback? = null
            private set

        fun setUrl(url: String): RequestBuilder = apply { this.url = url }

        fun setParams(params: JSONObject): RequestBuilder = apply { this.params = params }

        fun setCallback(callback: AdRequestCallback?): RequestBuilder = apply { this.callback = callback }
    }
}
