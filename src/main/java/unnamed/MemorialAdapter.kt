package unnamed

/** The home-screen controller of the memorial day widgets: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class MemorialAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
