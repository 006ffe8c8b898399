package unnamed;

import android.content.Context;

/** An ad platform's loader base: its key, and its SDK's one start-up. */
public abstract class AdRequestParams {
    /** Hears whether the platform's SDK started. */
    public interface Listener {
        void onResult(boolean success, String message);
    }

    /**
     * Volatile, so the flags set in the SDK's callback are seen on other threads.
     */
    private volatile boolean initialized;
    private volatile boolean running;
    protected boolean debug;

    /** The key the platform is registered and looked up under. */
    public abstract String getPlatformKey();

    public String getId() {
        return getPlatformKey();
    }

    public String getType() {
        return getPlatformKey();
    }

    public String getSource() {
        return getPlatformKey();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isRunning() {
        return running;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context, DebugConfig config) {
        start(context, config, null);
    }

    /** Starts the platform's SDK once; a start already under way is not repeated. */
    public void start(Context context, DebugConfig config, Listener listener) {
        // The lock lets one caller start the SDK. A caller arriving while the start runs hears
        // false at once instead of waiting.
        synchronized (this) {
            if (initialized || running) {
                if (listener != null) {
                    listener.onResult(initialized, null);
                }
                return;
            }
            running = true;
        }
        // The SDK starts outside the lock, so a slow start does not block other callers.
        startSdk(context, config, (success, message) -> {
            // A failed start clears running, so a later call tries again.
            initialized = success;
            running = false;
            if (listener != null) {
                listener.onResult(success, message);
            }
        });
    }

    /** Starts the SDK and reports to done; a platform with no SDK of its own is ready at once. */
    protected void startSdk(Context context, DebugConfig config, Listener done) {
        // Reports on the calling thread before start returns.
        done.onResult(true, null);
    }
}
