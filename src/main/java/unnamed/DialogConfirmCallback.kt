package unnamed

/** A dialog's confirm button was pressed. */
interface DialogConfirmCallback {
    fun onConfirm()
}
