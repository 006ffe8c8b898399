package unnamed

/** Sends a content report ([EventParams]) as an analytics event named by its [ReportKeys]. */
object EventReporter2 {
    fun report(params: EventParams) {
        EventTracker.track(params.pageKey.key, params.toJson())
    }
}
