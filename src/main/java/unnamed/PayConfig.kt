package unnamed

/** Rules of the pay flow. */
object PayConfig {
    /** In the in-app-purchase mode a purchase is tied to an account, so the user signs in first. */
    fun needLogin(): Boolean = AppStateManager.isIapMode()
}
