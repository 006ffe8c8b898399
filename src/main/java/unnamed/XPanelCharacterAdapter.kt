package unnamed

/** The home-screen controller of the character X panel widgets (pill, panda, strange face, expressions, milk tea bear): drawn from the widget editor's preview (DefaultWidgetAdapter). */
class XPanelCharacterAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
