package unnamed

/** The home-screen controller of the cool X panel widgets: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class XPanelCoolAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
