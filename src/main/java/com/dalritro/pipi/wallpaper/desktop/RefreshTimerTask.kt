package com.dalritro.pipi.wallpaper.desktop

import com.blankj.utilcode.util.ThreadUtils
import java.util.TimerTask

/** The desktop island's timer tick: refreshes the island's time and battery on the main thread. */
internal class RefreshTimerTask : TimerTask() {
    override fun run() {
        // Timer calls this on its own background thread, so the refresh is posted to the main
        // thread where views may be touched.
        ThreadUtils.runOnUiThread { RefreshTickAction.invoke() }
    }
}
