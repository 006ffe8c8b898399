package unnamed

/** The home lists' load-more footer. */
typealias LoadMoreListener = FollowStatusListener
