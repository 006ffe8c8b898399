package unnamed

/** The home-screen controller of the gossip super widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class SuperGossipAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
