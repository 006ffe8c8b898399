package unnamed

import org.json.JSONObject

object StatsReporter {
    fun logEvent(name: String, path: String, source: String, title: String) {
        val json = JSONObject().apply {
            put(StringDecoder.decode(""), name)
            put(StringDecoder.decode(""), path)
            put(StringDecoder.decode(""), source)
            put(StringDecoder.decode(""), title)
        }
        EventTracker.track(StringDecoder.decode(""), json)
    }

}
