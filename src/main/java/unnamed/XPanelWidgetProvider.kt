package unnamed

/** The home-screen controller of the classic X panel widgets: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class XPanelWidgetProvider(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
