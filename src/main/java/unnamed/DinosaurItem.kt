package unnamed

/**
 * One entry of the stack widget's collection (DinosaurRemoteViewsFactory).
 */
data class DinosaurItem(val title: String)
