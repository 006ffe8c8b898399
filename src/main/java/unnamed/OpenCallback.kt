package unnamed

/** Told when the user opens the auto-renewal from its dialog. */
fun interface OpenCallback {
    fun onOpen()
}
