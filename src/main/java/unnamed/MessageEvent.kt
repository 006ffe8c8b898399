package unnamed

/** Posted on the event bus when the pending theme shortcuts are all handled. */
class MessageEvent
