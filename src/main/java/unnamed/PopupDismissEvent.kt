package unnamed

/** EventBus event: a popup was dismissed. */
class PopupDismissEvent
