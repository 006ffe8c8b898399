package unnamed

import android.app.Activity

/** Counts a view of the given screen. */
object PageTracker {

    fun track(activity: Activity) = AppStateManager.recordAction(activity.javaClass.simpleName, activity = activity)
}
