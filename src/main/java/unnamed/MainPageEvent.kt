package unnamed

/** EventBus event: go back to the main page. */
class MainPageEvent
