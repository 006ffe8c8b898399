package unnamed

data class WidgetEvent(val source: String, val widgetCode: String)
