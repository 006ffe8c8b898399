package unnamed

import org.json.JSONObject

/**
 * JSON事件发送工具类
 * 负责发送事件请求，构建请求URL和参数
 */
class JsonEventSender : BaseEventAction() {
    // 事件主题，用于标识请求类型
    private val eventTopic = StringDecoder.instance("")

    /**
     * 发送请求
     * @param topic 事件主题
     * @param params 请求参数
     * @param callback 回调接口
     * @param useCacheHeaders 传给sendRequest的标志
     */
    private fun postRequest(
        topic: String,
        params: JSONObject?,
        callback: AdCallbacks.AdRequestCallback,
        useCacheHeaders: Boolean = true,
    ) {
        // 创建请求构建器
        val builder = AdCallbacks.RequestBuilder()
        builder.setUrl(buildUrl(topic))  // 设置请求URL
            .setParams(params ?: JSONObject())  // 设置请求参数，为空则使用空JSON对象
        // 设置回调
        builder.setCallback(callback)
        // 发送请求
        sendRequest(builder, useCacheHeaders)
    }


    /**
     * 获取事件名称
     */
    override fun getEventName(): String {
        return StringDecoder.instance("")
    }

    /**
     * 发送事件请求
     * @param params 请求参数
     * @param callback 回调接口
     */
    fun sendEvent(params: JSONObject, callback: AdCallbacks.AdRequestCallback) {
        // 发送请求，使用默认的标志值
        postRequest(eventTopic, params, callback)
    }
}
