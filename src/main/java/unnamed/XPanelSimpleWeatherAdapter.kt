package unnamed

/** The home-screen controller of the simple weather X panel widgets: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class XPanelSimpleWeatherAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
