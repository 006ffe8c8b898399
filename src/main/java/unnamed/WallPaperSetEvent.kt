package unnamed

/** EventBus event: a wallpaper of [type] was set; the set-history list of that type reloads. */
class WallPaperSetEvent(val type: Int)
