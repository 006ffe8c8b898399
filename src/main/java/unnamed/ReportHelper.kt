package unnamed

import org.json.JSONObject

/** The QR-code wallpaper pages' events: built from their named fields, sent through [EventTracker]. */
object ReportHelper {
    fun trackV2(eventId: String, params: JSONObject) = EventTracker.track(eventId, params)

    /**
     * putOpt skips a null value, so an argument left out is absent from the JSON rather than
     * present as null.
     */
    fun buildReportParams(
        image_type: String? = null,
        wallpaper_type_name: String? = null,
        event_name: String? = null,
        event_param: String? = null,
        wallpaper_layout: String? = null
    ): JSONObject = JSONObject()
        .putOpt("image_type", image_type)
        .putOpt("wallpaper_type_name", wallpaper_type_name)
        .putOpt("event_name", event_name)
        .putOpt("event_param", event_param)
        .putOpt("wallpaper_layout", wallpaper_layout)
}
