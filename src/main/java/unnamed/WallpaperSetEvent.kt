package unnamed

/** Posted when a wallpaper was applied; [type] 2 is a couple wallpaper. */
class WallpaperSetEvent(val isSuccess: Boolean, val type: Int = 0)
