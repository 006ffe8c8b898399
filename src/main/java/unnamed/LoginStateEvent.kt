package unnamed

/** EventBus event: the user logged in (with the account's [userInfo]) or out. */
class LoginStateEvent(val isLogin: Boolean, val userInfo: UserInfo2? = null)
