package unnamed

/** The age picked in AgeDialog, or null when it was closed without a choice. */
interface AgeCallback {
    fun onResult(label: String?)
}
