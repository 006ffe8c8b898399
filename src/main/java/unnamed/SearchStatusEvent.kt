package unnamed

/** A search part finished: [type] 0 the wallpapers, 1 the other kinds; [hasData] whether it found any. */
class SearchStatusEvent(val type: Int, val hasData: Boolean)
