package unnamed

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag

/**
 * Push registration: the launcher starts it once the user has agreed, and the push receiver hands
 * over the registration id that the push service gives, which is kept.
 */
object PushRegistrar {

    private const val KEY_REGISTRATION_ID = "push_registration_id"

    fun register(context: Context) {
        Tag.logInfo("push registration started, id: " + getRegistrationId())
    }

    fun register(registrationId: String) {
        SPUtils.getInstance().put(KEY_REGISTRATION_ID, registrationId)
    }

    fun getRegistrationId(): String = SPUtils.getInstance().getString(KEY_REGISTRATION_ID, "")
}
