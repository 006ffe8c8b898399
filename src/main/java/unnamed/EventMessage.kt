package unnamed

/** A text-lock cell changed; the detail pages refresh their locks. */
class EventMessage
