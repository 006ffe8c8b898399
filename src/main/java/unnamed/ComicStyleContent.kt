package unnamed

import android.view.View

/** Fills the comic style super widget's detail preview with today's date and the battery level, as the widget shows them. */
class ComicStyleContent {
    /**
     * Each call binds the given view afresh with a new helper.
     */
    fun load(view: View) {
        WidgetViewHelper().bindView(view)
    }
}
