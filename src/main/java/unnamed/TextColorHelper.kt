package unnamed

import android.widget.TextView

import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

/**
 * Applies a picked text colour to a widget preview's text; the "default" choice (disable) runs
 * fallback, which restores the colour of the widget type.
 */
object TextColorHelper {

    fun applyTextColor(textView: TextView, choose: ColorBean, fallback: () -> Unit = {}) {
        // Nothing is changed here for the default choice. The fallback does nothing unless the
        // caller supplies one.
        if (choose.disable) {
            fallback()
        } else {
            textView.setTextColor(choose.color)
        }
    }
}
