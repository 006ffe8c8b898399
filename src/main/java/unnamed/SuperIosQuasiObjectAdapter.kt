package unnamed

/** The home-screen controller of the iOS quasi-object super widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class SuperIosQuasiObjectAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
