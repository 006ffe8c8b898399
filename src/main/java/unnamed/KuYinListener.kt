package unnamed

/** What the KuYin ringtone page's JavaScript reports: a subscription result, or a request to close. */
interface KuYinListener {
    /**
     * Called by the page's JavaScript, with the subscription result as text.
     */
    fun onSubscribeResult(data: String)

    fun close()
}
