package unnamed

import android.os.Handler
import android.os.Looper
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager

/**
 * Keeps the home-screen widgets' device state fresh while WidgetDataService runs: it is read again
 * once a minute (NewAppWidgetManager posts the changes, and the widgets redraw).
 */
class DataHelper {

    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            NewAppWidgetManager.refreshDeviceStatus()
            // The tick reschedules itself each minute; only close() ends the chain.
            handler.postDelayed(this, 60_000L)
        }
    }

    fun start() {
        // Removing first means a second start() restarts the one chain instead of running two.
        handler.removeCallbacks(tick)
        handler.post(tick)
    }

    fun close() {
        handler.removeCallbacks(tick)
    }
}
