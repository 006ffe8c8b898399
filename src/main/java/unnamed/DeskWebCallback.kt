package unnamed

/** The desk web page's requests to the app. */
interface DeskWebCallback {
    fun onOpenVip()

    fun onSendAppInfo()
}
