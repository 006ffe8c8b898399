package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings

/**
 * Sends the user to the app's system settings page after [delay], so a permission the app may no
 * longer ask for can be granted there.
 */
object DelayHelper {
    fun openAppSettings(context: Context, delay: Long) {
        // The application context keeps the delayed task from holding an activity.
        val appContext = context.applicationContext
        // Posted on the main looper, so a caller on any thread gets the page opened there after
        // delay ms.
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", appContext.packageName, null))
            // Required when an activity is started from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appContext.startActivity(intent)
        }, delay)
    }
}
