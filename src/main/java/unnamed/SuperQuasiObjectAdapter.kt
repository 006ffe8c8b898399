package unnamed

/** The home-screen controller of the quasi-object super widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class SuperQuasiObjectAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
