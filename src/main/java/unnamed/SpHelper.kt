package unnamed

import com.blankj.utilcode.util.SPUtils

/**
 * The app's default shared preferences.
 */
object SpHelper {
    /**
     * Looked up on every call rather than kept here.
     */
    fun getSp(): SPUtils = SPUtils.getInstance()
}
