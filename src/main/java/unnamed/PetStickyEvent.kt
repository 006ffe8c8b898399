package unnamed

/** Sticky EventBus event: the pets changed while the pet page was not listening. */
class PetStickyEvent
