package unnamed

/** Posted on the EventBus when a main-screen page is selected; [tag] is the page's name. */
class PageSelectedEvent(tag: String) : PageEvent(tag)
