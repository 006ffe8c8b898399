package unnamed

/** Posted on the EventBus when the main screen may show its next popup. */
class PopupRefreshEvent
