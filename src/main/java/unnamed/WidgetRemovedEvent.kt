package unnamed

/**
 * Posted on the EventBus when widgets were removed from the home screen.
 */
class WidgetRemovedEvent(val appWidgetIds: IntArray)
