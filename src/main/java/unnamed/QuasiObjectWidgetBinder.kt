package unnamed

import android.view.View

/** Fills the iOS quasi-object super widget's detail preview with today's date and the battery level, as the widget shows them. */
class QuasiObjectWidgetBinder {
    fun bind(view: View) {
        WidgetViewHelper().bindView(view)
    }
}
