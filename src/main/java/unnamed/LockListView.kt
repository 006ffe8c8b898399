package unnamed

/** The text-lock wallpaper list. */
interface LockListView : WallPaperListView
