package unnamed

/** The wallpaper-set state changed (a set was made or dropped). */
class WallpaperStateEvent
