/*
 * Registers one activity lifecycle callback on the app's Application that logs the class name of
 * each activity as it is created; all other lifecycle events are ignored.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.base.constants.Tag

/** Watches the app's screens once the launcher starts it: logs each screen that starts, once. */
object AppMonitor {

    /**
     * Guards the registration, since each extra start() would otherwise add another callback and
     * log every screen twice.
     */
    private var started = false

    fun start() {
        if (started) return
        started = true
        Utils.getApp().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Tag.logInfo("screen started: " + activity.javaClass.name)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
