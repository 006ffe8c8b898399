package unnamed

/** The home-screen controller of the cartoon bear super widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class SuperCartoonbearAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
