package unnamed

/** The home-screen controller of the simple moon night super widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class SuperSimpleMoonNightAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
