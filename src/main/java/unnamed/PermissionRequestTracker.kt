package unnamed

/** Notes when the app last sent the user to grant a permission (the app leaves for the system page). */
object PermissionRequestTracker {
    var lastRequestTime = 0L
        private set

    fun logPermissionRequest() {
        lastRequestTime = System.currentTimeMillis()
    }
}
