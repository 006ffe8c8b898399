package unnamed

/** The home-screen controller of the picture wall widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class PictureWallSimpleAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
