package unnamed

/** The home-screen controller of the colorful super widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class SuperColorfulAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
