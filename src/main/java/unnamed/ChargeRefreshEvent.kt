package unnamed

/** EventBus event: the charge animation settings changed. */
class ChargeRefreshEvent
