package unnamed

/** Posted on the EventBus to switch the main screen to the tab at [page]. */
class PageSwitchEvent(private val page: Int) {
    fun getPage(): Int = page
}
