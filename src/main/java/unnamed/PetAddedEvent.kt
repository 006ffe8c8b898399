package unnamed

/** EventBus event: a pet was added to the screen. */
class PetAddedEvent
