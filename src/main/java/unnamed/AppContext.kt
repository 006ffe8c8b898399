package unnamed

import android.content.Context
import com.blankj.utilcode.util.AppUtils

/** The app's context and identity for the statistics: the user id, the device id and the app key. */
object AppContext {

    @get:JvmName("context")
    val context: Context
        get() = AppEnvironment.instance.context

    fun getContext(): Context = context

    fun isDebug(): Boolean = AppEnvironment.isDebug()

    /** The server's id of this device's user, empty until the user info has been fetched. */
    fun userId(): String = AppStateManager.getUserInfo()?.id?.takeIf { it != 0 }?.toString() ?: ""

    /** The device's own id, for events sent before a user id is known. */
    fun anonymousId(): String = AppStateManager.getUserInfo()?.deviceId?.takeIf { it.isNotEmpty() }
        ?: android.provider.Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID)
        ?: ""

    fun appKey(): String = AppEnvironment.getAppId().ifEmpty { AppUtils.getAppPackageName() }
}
