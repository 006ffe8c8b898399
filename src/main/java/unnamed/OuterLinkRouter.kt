package unnamed

import android.app.Activity
import android.content.Intent
import com.dalritro.pipi.wallpaper.main.MainActivity

/** A launch from an outer link (a VIEW intent with a link) opens the main screen with that link. */
object OuterLinkRouter {

    fun matches(intent: Intent?): Boolean = intent?.action == Intent.ACTION_VIEW && intent.data != null

    fun route(activity: Activity, intent: Intent) {
        activity.startActivity(Intent(activity, MainActivity::class.java).setData(intent.data))
    }
}
