package unnamed

/** The gender picked in GenderDialog, or null when it was closed without a choice. */
interface GenderCallback {
    /**
     * Callers must handle null, which means no gender was chosen.
     */
    fun onResult(label: String?)
}
