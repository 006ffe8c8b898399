package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the user's operations (each page that comes to the front, {@link #refresh}) since a position
 * config last came with the algorithm strategy ({@link #apply}, which starts the count again); the config
 * requests send that count ({@link #getOperationCount}). Kept on the device.
 */
public class AlgStrategyManager {
    private static final String STORE = "alg_strategy";
    private static final String KEY_COUNT = "operation_count";
    private static volatile AlgStrategyManager instance;

    public static AlgStrategyManager getInstance() {
        // Double-checked locking: volatile on instance keeps another thread from seeing a
        // half-built manager.
        if (instance == null) {
            synchronized (AlgStrategyManager.class) {
                if (instance == null) {
                    instance = new AlgStrategyManager();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return SdkManager.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public long getOperationCount() {
        return prefs().getLong(KEY_COUNT, 0);
    }

    /**
     * synchronized keeps two refreshes from reading the same count and losing one. Reads take no
     * lock.
     */
    public synchronized void refresh() {
        // apply() writes the file in the background but updates the in-memory value at once, so
        // the next read sees the new count.
        prefs().edit().putLong(KEY_COUNT, getOperationCount() + 1).apply();
    }

    public synchronized void apply() {
        prefs().edit().putLong(KEY_COUNT, 0).apply();
    }
}
