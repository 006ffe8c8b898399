package unnamed

/** A popup came up over the detail page. */
class PopupShowEvent
