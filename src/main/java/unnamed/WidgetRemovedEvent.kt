package unnamed

/**
 * Posted on the EventBus when a widget asked to be pinned was placed on the home screen: the
 * widget detail screens wait for it.
 */
class WidgetRemovedEvent(val appWidgetIds: IntArray)
