package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.mission.integral.MoveIntegralDialog
import com.dalritro.pipi.wallpaper.web.WebViewActivity

/**
 * The move-points mission: its entrance on the detail pages opens its popup, and its points are
 * exchanged on a web page of the API host. The mission belongs to the ad-paid (IAA) mode of the app,
 * so its entrance shows only there.
 */
object DialogHelper2 {

    /**
     * Read on each call, so a mode change shows at the next showEntrance.
     */
    fun isEnabled(): Boolean = AppStateManager.isIaaMode()

    fun showDialog(activity: Activity) {
        DialogBuilder(activity).attach(MoveIntegralDialog(activity)).show()
    }

    /** Shows [entrance] while the mission is on; a tap opens the mission's popup. */
    fun showEntrance(entrance: ImageView) {
        entrance.visibility = if (isEnabled()) View.VISIBLE else View.GONE
        // Only an activity can host the popup; a tap from another context does nothing.
        entrance.setOnClickListener { (it.context as? Activity)?.let { activity -> showDialog(activity) } }
    }

    /** Opens the points exchange page. */
    fun openExchange(context: Context) {
        // The path is appended directly, so the base URL has to end with "/".
        WebViewActivity.start(context, ApiHostProvider.getBaseUrl() + "exchange")
    }
}
