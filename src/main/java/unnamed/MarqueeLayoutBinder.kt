package unnamed

import android.view.View

/** Fills the marquee super widget's detail preview with today's date and the battery level, as the widget shows them. */
class MarqueeLayoutBinder {
    fun bindLayout(view: View) {
        WidgetViewHelper().bindView(view)
    }
}
