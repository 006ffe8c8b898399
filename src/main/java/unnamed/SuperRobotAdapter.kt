package unnamed

/** The home-screen controller of the robot super widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class SuperRobotAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
