package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The loaders that were asked for, by platform and position, since the ad config was last synced
 * ({@link AdLoadManager2}): a position is enabled for the block config's preload once a loader of
 * it has been recorded.
 */
public final class AdEventRecorder {
    private static final AdEventRecorder INSTANCE = new AdEventRecorder();

    private final Map<String, String> events = new ConcurrentHashMap<>();

    private AdEventRecorder() {}

    public static AdEventRecorder getInstance() {
        return INSTANCE;
    }

    public void recordEvent(String appId, String positionId, String loaderName) {
        // ConcurrentHashMap takes no null values, so a null loader name is kept as "". The
        // position still counts as recorded.
        events.put(key(appId, positionId), loaderName == null ? "" : loaderName);
    }

    public boolean isEnabled(String appId, String positionId) {
        // Recording any loader of a position enables it until the next reload.
        return events.containsKey(key(appId, positionId));
    }

    public int getCount() {
        return events.size();
    }

    /** Starts again after a sync of the ad config. */
    public void reload() {
        events.clear();
    }

    private static String key(String appId, String positionId) {
        return appId + '/' + positionId;
    }
}
