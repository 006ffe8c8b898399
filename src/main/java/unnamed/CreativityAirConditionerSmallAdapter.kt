package unnamed

/** The home-screen controller of the 2x2 air conditioner widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class CreativityAirConditionerSmallAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
