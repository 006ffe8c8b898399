package unnamed;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SDK's start-up marks, one bit each: 0 once a page of the app has come to the front through the
 * lifecycle tracker ({@link #handleActivity}); other marks are set by the steps that own them (2: the
 * signature check has run).
 */
public final class ActivityHelper {
    private static final AtomicInteger FLAGS = new AtomicInteger();

    private ActivityHelper() {
    }

    public static void setFlag(int flag) {
        // getAndUpdate retries on contention, so concurrent sets never lose a bit. flag must be 0
        // to 31, since Java masks an int shift by 31, so 32 would set bit 0.
        FLAGS.getAndUpdate(flags -> flags | (1 << flag));
    }

    public static boolean isEnabled(int flag) {
        return (FLAGS.get() & (1 << flag)) != 0;
    }

    public static void handleActivity(Activity activity) {
        // A null activity sets no mark.
        if (activity != null) {
            setFlag(0);
        }
    }
}
