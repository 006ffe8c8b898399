package unnamed

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.mission.integral.MoveIntegralDialog

/**
 * The move-points mission: its entrance on the detail pages opens its popup. The mission belongs to
 * the ad-paid (IAA) mode of the app, so it shows only there.
 */
object DialogHelper2 {

    fun isEnabled(): Boolean = AppStateManager.isIaaMode()

    fun showDialog(activity: Activity) {
        DialogBuilder(activity).attach(MoveIntegralDialog(activity)).show()
    }

    /** Shows [entrance] while the mission is on; a tap opens the mission's popup. */
    fun showEntrance(entrance: ImageView) {
        entrance.visibility = if (isEnabled()) View.VISIBLE else View.GONE
        entrance.setOnClickListener { (it.context as? Activity)?.let { activity -> showDialog(activity) } }
    }
}
