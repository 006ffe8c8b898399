package unnamed

/**
 * Posted on the EventBus when a widget was placed on the home screen (app widget id).
 */
class WidgetAddedEvent(val appWidgetId: Int)
