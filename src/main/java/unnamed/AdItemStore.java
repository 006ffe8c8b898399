package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad items the SDK holds by their platform ({@link AdItem#getKey}); the platform manager adds a
 * platform for each. Nothing in the tree registers one yet, so the store is empty.
 */
public final class AdItemStore {
    private static final Map<String, AdItem> ITEMS = new ConcurrentHashMap<>();

    private AdItemStore() {
    }

    public static List<AdItem> getAllItems() {
        // A copy, so changing the returned list leaves the store as it is.
        return new ArrayList<>(ITEMS.values());
    }

    public static AdItem getItem(String key) {
        // ConcurrentHashMap rejects a null key, hence the check.
        return key == null ? null : ITEMS.get(key);
    }
}
