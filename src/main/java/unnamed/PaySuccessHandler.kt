package unnamed

/** A VIP screen that closes itself (and its popups) after a payment ends with [result]. */
interface PaySuccessHandler {
    fun dismissPopupAndFinish(result: Int)
}
