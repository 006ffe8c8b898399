package unnamed

/** The home-screen controller of the student calendar widgets: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class CalendarStudentAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
