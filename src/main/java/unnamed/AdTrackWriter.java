package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Keeps the tracking source that the SDK's global config names (its id, name, weight and timeout)
 * in the SDK's store, so that it outlasts the process.
 */
public final class AdTrackWriter {
    private static final String STORE_NAME = "ad_track_record";

    private AdTrackWriter() {
    }

    public static void writeRecord(int sourceId, String sourceName, int weight, int timeoutMs) {
        // Each call overwrites all four keys, so only the last source written is kept.
        MMKV store = MmkvHelper.getMmkv(STORE_NAME);
        store.encode("source_id", sourceId);
        store.encode("source_name", sourceName);
        store.encode("weight", weight);
        store.encode("timeout_ms", timeoutMs);
    }
}
