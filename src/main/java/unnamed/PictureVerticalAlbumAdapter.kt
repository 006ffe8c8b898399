package unnamed

/** The home-screen controller of the vertical album widget: drawn from the widget editor's preview (DefaultWidgetAdapter). */
class PictureVerticalAlbumAdapter(widgetId: Int, widgetInfo: WidgetInfo) : DefaultWidgetAdapter(widgetId, widgetInfo)
