package unnamed

/** The home-screen controller of the fat shark X panel widgets: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class XPanelFatSharkAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
