package unnamed

/** The home-screen controller of the weiniwu super widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class SuperWeiniwuAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
