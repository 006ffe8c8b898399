package unnamed

/** The outcome of the login dialog: signed in (with the account), or not. */
abstract class LoginCallBack {
    open fun onSuccess(any: Any?) {}

    open fun onFailed() {}
}
