package unnamed

import android.os.Handler
import android.os.Looper

/**
 * A repeating timer on the main thread: once started it calls [callback] every [interval]
 * milliseconds (the first call after one interval) until cancelled.
 */
class Scheduler(private val callback: TimerCallback) {

    fun interface TimerCallback {
        fun onTick()
    }

    var interval: Long = 3_000L

    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            callback.onTick()
            // interval is read on every tick, so a change applies from the next one. Values below
            // 1 become 1 ms. If callback throws, the ticking stops.
            handler.postDelayed(this, interval.coerceAtLeast(1L))
        }
    }

    fun start() {
        // Cancelling first means that starting twice never runs two chains of ticks.
        cancel()
        handler.postDelayed(tick, interval.coerceAtLeast(1L))
    }

    fun cancel() {
        handler.removeCallbacks(tick)
    }
}
