package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import unnamed.DefaultWidgetAdapter
import unnamed.WidgetInfo

/** The home-screen controller of the shaking avatar picture widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class PictureShakeAvatarAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
