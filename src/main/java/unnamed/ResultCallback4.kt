package unnamed

/** The listener of a permission request dialog: told when the user turns the request down. */
interface ResultCallback4<T> {
    /**
     * The only event reported; granting the request does not come through here.
     */
    fun onCancelCallBack()
}
