package unnamed

/** EventBus event: the VIP state may have changed; screens showing it refresh. */
class RefreshEvent1
