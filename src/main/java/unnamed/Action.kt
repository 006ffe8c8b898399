package unnamed

/** A step handed to a dialog or helper, run when its moment comes (the support-author dialog's reward ad, an upload's confirm). */
fun interface Action {
    /**
     * It takes no argument and returns nothing, and it runs on whichever thread the holder calls
     * it from.
     */
    fun onAction()
}
