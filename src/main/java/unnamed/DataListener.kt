package unnamed

/** What WidgetActionHandler reports to the saved-widget list. */
interface DataListener {
    fun showWidgets(list: ArrayList<WidgetInfo>)

    /**
     * Called when the status changes, with the new status as i.
     */
    fun onStatusChange(i: Int)
}
