package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which ad position types and position ids have already asked for their config, so the
 * config request can tell the server whether it is the first of its type or position.
 */
public final class FirstAdTracker {
    private static final String STORE = "first_ad_tracker";
    private static final String KEY_TYPES = "types";
    private static final String KEY_POSITIONS = "positions";

    private FirstAdTracker() {
    }

    private static SharedPreferences prefs() {
        return SdkManager.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static boolean contains(String key, String value) {
        // The default empty set makes an unknown key read as not seen.
        return prefs().getStringSet(key, new HashSet<>()).contains(value);
    }

    /**
     * Synchronized because the read, copy and write would otherwise lose one of two concurrent
     * adds.
     */
    private static synchronized void add(String key, String value) {
        // Copied because the set that getStringSet returns must not be changed in place.
        Set<String> values = new HashSet<>(prefs().getStringSet(key, new HashSet<>()));
        // Writes only when the value is new, so repeat records cost no disk write.
        if (values.add(value)) {
            prefs().edit().putStringSet(key, values).apply();
        }
    }

    /** True when a position of this type has asked for its config before. */
    public static boolean isFirstType(int positionType) {
        return contains(KEY_TYPES, String.valueOf(positionType));
    }

    public static void recordType(int positionType) {
        add(KEY_TYPES, String.valueOf(positionType));
    }

    /** True when this position has asked for its config before. */
    public static boolean isFirstPos(String positionId) {
        // A null id is stored and looked up as the string "null".
        return contains(KEY_POSITIONS, String.valueOf(positionId));
    }

    public static void recordPos(String positionId) {
        add(KEY_POSITIONS, String.valueOf(positionId));
    }
}
