package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Reports a loader's tracker (its load start and end marks) once the given delay has passed. */
public final class TrackerReporter {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private TrackerReporter() {
    }

    public static void scheduleReport(Object tracker, long delayMillis, String event) {
        // A null tracker logs as "null". isEnabled is read when the report runs, not when it is
        // scheduled.
        HANDLER.postDelayed(() -> AdLogger.logInfo(event, String.valueOf(tracker), AdLogger.isEnabled()), delayMillis);
    }
}
