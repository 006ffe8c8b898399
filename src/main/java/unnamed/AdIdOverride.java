package unnamed;

import android.text.TextUtils;

/**
 * The ad id set to stand for every source's own one (a test setting): while one is set, a loader loads
 * it instead, and a loader whose id was so replaced is marked as overridden.
 */
public final class AdIdOverride {

    /** The ad id that replaces the sources' own ids; null or empty when none is set. */
    public static volatile String adId;

    private AdIdOverride() {
    }

    public static boolean isOverrideEnabled() {
        // An empty id counts as unset, as does null.
        return !TextUtils.isEmpty(adId);
    }

    /** Whether the source loads the override id in place of its own. */
    public static boolean matches(String sourceId, String id) {
        // The source must have an id of its own, and the id must equal the override exactly.
        return isOverrideEnabled() && !TextUtils.isEmpty(sourceId) && adId.equals(id);
    }
}
