package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import unnamed.DefaultWidgetAdapter
import unnamed.WidgetInfo

/** The home-screen controller of the astronaut X panel widgets: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class XPanelAstronautAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
