package unnamed

/** What WidgetActionHandler reports to the AirPods widget screen. */
interface ActivityContract {
    fun onWidgetListLoaded(list: ArrayList<AirpodsWidgetPair>)

    /**
     * This reports a load that produced no list. errorType is passed on as WidgetActionHandler
     * gives it.
     */
    fun onLoadFailed(errorType: Int)

    /** The style at [pos] is unlocked; the screen then asks for the Bluetooth permission. */
    fun showPermissionDialog(pos: Int)
}
