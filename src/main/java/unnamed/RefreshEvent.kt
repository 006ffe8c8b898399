package unnamed

/** EventBus event: the mine page refreshes its user and VIP state. */
class RefreshEvent
