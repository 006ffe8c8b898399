package unnamed

/**
 * Posted on the EventBus when a widget was saved or pinned, so the lists of that size ratio reload.
 */
class WidgetUpdateEvent(val ratio: String)
