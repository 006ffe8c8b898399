package unnamed

/** The home-screen controller of the Apple-style X panel widgets: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class XPanelAppleAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
