package unnamed

/** The home-screen controller of the mianchaodahai super widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class SuperMianchaodahaiAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
