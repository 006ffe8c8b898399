package unnamed

/** The home-screen controller of the marquee super widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class SuperMarqueeAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
