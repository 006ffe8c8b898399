package unnamed

/** A wallpaper was set from a QR-code wallpaper. */
class WallpaperEvent
