package unnamed

/** The home-screen controller of the yangyangyang super widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class SuperYangyangyangAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
