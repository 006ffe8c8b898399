package unnamed

/** In ad-funded (IAA) mode, a user past the first day gets the VIP popup instead of the guides. */
object IaaChecker {

    /**
     * True from the second day on, when the VIP popup replaces the guides.
     */
    fun check(): Boolean = !AppStateManager.isFirstDay()
}
