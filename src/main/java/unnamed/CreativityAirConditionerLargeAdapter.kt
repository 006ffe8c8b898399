package unnamed

/** The home-screen controller of the 4x2 air conditioner widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class CreativityAirConditionerLargeAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
