package unnamed

/** How the KuYin ringtone subscription page ended: subscribed, failed, cancelled, or already open. */
abstract class KuYinCallback {
    /**
     * Every callback is empty by default, so a caller overrides only the ones it needs.
     */
    open fun success() {}

    open fun fail() {}

    open fun cancel() {}

    open fun onOpened() {}
}
