package unnamed

/** EventBus event: the pets on the screen changed. */
class PetsChangedEvent
