/*
 * Reads the app's settings from the manifest's meta-data on each call and exposes them through an
 * eager singleton, whose companion holds the static entry points Java callers use. Each meta-data
 * getter goes through metaData(), which returns null when the package can't be looked up, so the
 * getter falls back to null or the release value. The companion also keeps a weak reference to the
 * activity reported through onActivityFocused or onWindowFocus.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.blankj.utilcode.util.Utils
import java.lang.ref.WeakReference

/**
 * The app's environment: its Application, the distribution channel, app mode and navigation target
 * (settings in the manifest's <meta-data>, absent when not set), the API environment
 * (0 test, 2 web, else production), debug state and the activity whose window took focus last.
 */
class AppEnvironment private constructor() {

    val application: Application
        get() = Utils.getApp()

    @get:JvmName("context")
    val context: Context
        get() = application.applicationContext

    fun getContext(): Context = context

    fun getAppContext(): Context = context

    fun isDebugMode(): Boolean = isDebug()

    /** The API environment the server address is chosen by. */
    fun getApiEnv(): Int = metaData()?.getInt(KEY_API_ENV, API_ENV_RELEASE) ?: API_ENV_RELEASE

    /**
     * The package info is looked up again on every call, not cached. An app without a meta-data
     * block also gives null here, because ApplicationInfo.metaData is then null.
     */
    private fun metaData(): Bundle? = try {
        application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    companion object {
        const val KEY_CHANNEL = "APP_CHANNEL"
        const val KEY_APP_MODE = "APP_MODE"
        const val KEY_NAVIGATION_TARGET = "APP_NAVIGATION_TARGET"
        const val KEY_API_ENV = "APP_API_ENV"
        /**
         * The fallback for getApiEnv when the key is missing, is not an int, or meta-data can't be
         * read; Bundle.getInt returns the default in those cases.
         */
        const val API_ENV_RELEASE = 1

        @JvmStatic
        val instance = AppEnvironment()

        /**
         * Weak, so a focused activity that is destroyed can still be collected.
         */
        private var focusedActivity: WeakReference<Activity>? = null

        @JvmStatic
        val channelCode: String?
            get() = instance.metaData()?.getString(KEY_CHANNEL)

        @JvmStatic
        fun getChannel(): String? = channelCode

        @JvmStatic
        fun getCode(): String? = channelCode

        @JvmStatic
        fun getAppId(): String = instance.application.packageName

        @JvmStatic
        fun getAppMode(): String? = instance.metaData()?.getString(KEY_APP_MODE)

        @JvmStatic
        fun getNavigationTarget(): String? = instance.metaData()?.getString(KEY_NAVIGATION_TARGET)

        @JvmStatic
        fun isDebug(): Boolean = DebugModeHelper.isDebug()

        /**
         * Reads the manifest's debuggable flag, which can differ from isDebug, whose answer comes
         * from DebugModeHelper.
         */
        @JvmStatic
        fun isDebuggable(): Boolean =
            instance.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        @JvmStatic
        fun onActivityFocused(activity: Activity) {
            focusedActivity = WeakReference(activity)
        }

        @JvmStatic
        fun onWindowFocus(activity: Activity) {
            onActivityFocused(activity)
        }
    }
}
