package unnamed

/** The home-screen controller of the Alipay and WeChat quick-start widgets: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class QuickStartAppAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
