package unnamed

import okhttp3.Request

/** Builds the GET request of a report URL, stamped with the time (ms) it was made. */
class RequestSigner(private val timestamp: String) {
    /**
     * Every request carries the same timestamp, the one given when this signer was made.
     */
    fun buildRequest(url: String): Request =
        Request.Builder().url(url).header("timestamp", timestamp).get().build()
}
