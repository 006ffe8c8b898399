package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import unnamed.DefaultWidgetAdapter
import unnamed.WidgetInfo

/** The home-screen controller of the quick-start bar widgets: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class QuickStartBarAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
