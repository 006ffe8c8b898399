package unnamed

/** The home-screen controller of the scrolling picture widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class PictureScrollAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
