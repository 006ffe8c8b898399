package unnamed

import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fills a super widget's picture with today's date and the battery level (from the device state
 * NewAppWidgetManager keeps; its type holds the battery level).
 */
class WidgetViewHelper {

    fun bindView(view: View) {
        // Views missing from the layout are skipped, so a layout without the date or battery still
        // binds.
        view.findViewById<TextView>(R.id.tvDate)?.text =
            SimpleDateFormat("MM/dd EEE", Locale.getDefault()).format(Date())
        // The battery level is read from the monitor data's type field, e.g. 85 shows "85%".
        view.findViewById<TextView>(R.id.tvBattery)?.text = "${NewAppWidgetManager.getMonitorData().type}%"
    }
}
