package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Calls [listener] on the main thread every [intervalMillis] while started (a wooden fish's auto
 * tapping).
 */
class TickPlayer(
    private val intervalMillis: Long = 1000L,
    private val listener: () -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            // Stops a tick that was already running when stop was called from inside the listener.
            if (!running) return
            listener()
            // The next tick is timed from the end of the listener, so a slow listener stretches
            // the interval.
            handler.postDelayed(this, intervalMillis)
        }
    }

    fun start() {
        // A second start would otherwise begin a second chain of ticks.
        if (running) return
        running = true
        // The first tick comes after one interval, not at once.
        handler.postDelayed(tick, intervalMillis)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }
}
