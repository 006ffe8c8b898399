package unnamed

/** The home-screen controller of the comic style super widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class SuperComicStyleAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
