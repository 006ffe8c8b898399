package unnamed

/** The wallpaper lists' load-more footer. */
typealias WallPaperLoadMoreView = FollowStatusListener
