package unnamed

/** Sends a statistics report ([EventParams]) through the event tracker, under its page key. */
object EventReporter2 {
    /**
     * The page key is the event name; the JSON is built at each call.
     */
    fun report(params: EventParams) = EventTracker.track(params.pageKey, params.toJson())
}
