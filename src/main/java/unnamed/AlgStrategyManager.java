package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts how many position configs came with the algorithm strategy ({@link #apply}); the config
 * requests send that count ({@link #getOperationCount}). Kept on the device.
 */
public class AlgStrategyManager {
    private static final String STORE = "alg_strategy";
    private static final String KEY_COUNT = "operation_count";
    private static volatile AlgStrategyManager instance;

    public static AlgStrategyManager getInstance() {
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

    public synchronized void apply() {
        prefs().edit().putLong(KEY_COUNT, getOperationCount() + 1).apply();
    }
}
