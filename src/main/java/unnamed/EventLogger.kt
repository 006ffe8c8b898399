package unnamed

import org.json.JSONObject

/** The make flows' statistics: events built and sent through EventTracker, with the page path they start from. */
object EventLogger {

    fun log(eventId: String, params: JSONObject?) = EventTracker.track(eventId, params)

    fun buildEvent(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null,
        path: Any? = null
    ): JSONObject = EventTracker.buildEvent(logType, logLev1name, logLev2name, logLev3name).apply {
        // Added after the level keys, and only when given: a null path leaves no path key.
        if (path != null) put("path", path)
    }
}
