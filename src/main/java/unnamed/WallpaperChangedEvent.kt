package unnamed

/** Posted on the EventBus when the image wallpaper has changed. */
class WallpaperChangedEvent
