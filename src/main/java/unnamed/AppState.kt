package unnamed

import com.blankj.utilcode.util.SPUtils

/**
 * Whether the user has agreed to the user agreement and privacy policy (the launcher's agreement
 * dialog): SDKs and statistics start only after that. Listeners hear once the agreement is given.
 */
object AppState {

    private const val KEY_AGREED = "app_state_agreed"

    private val listeners = ArrayList<ResultCallback3<Int>>()

    @get:JvmName("agreed")
    val isAgreed: Boolean
        get() = SPUtils.getInstance().getBoolean(KEY_AGREED, false)

    fun isAgreed(): Boolean = isAgreed

    /** Records the agreement and tells the listeners. */
    fun setAgreed() {
        SPUtils.getInstance().put(KEY_AGREED, true)
        // Copies and clears the list before calling, so a listener that adds a listener does not
        // change the list being walked. Each listener is called once.
        val waiting = ArrayList(listeners)
        listeners.clear()
        waiting.forEach { it.call(1) }
    }

    /** Calls [listener] once the user has agreed: at once when that is already so. */
    fun addListener(listener: ResultCallback3<Int>) {
        // A listener added before agreement waits only in memory; it is lost if the process ends
        // first.
        if (isAgreed) listener.call(1) else listeners.add(listener)
    }

    fun isLoggedIn(): Boolean = AppStateManager.hasUserAccount()

    /** A user who has agreed must sign in before buying. */
    fun isLoginRequired(): Boolean = isAgreed
}
