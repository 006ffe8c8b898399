package unnamed

/** A vip page that closes its popups and itself, after [delay] milliseconds. */
interface VipCallback {
    fun dismissPopupAndFinish(delay: Int)
}
