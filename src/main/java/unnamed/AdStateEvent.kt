package unnamed

/** Posted on the EventBus when the server turns the app's ads on ([enabled] true) or off. */
data class AdStateEvent(var enabled: Boolean = false)
