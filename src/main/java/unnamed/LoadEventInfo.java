package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class LoadEventInfo {

    private static final AtomicLong idCounter = new AtomicLong();

    /**
     * Returns the next unique load id to be used in {@link #loadTaskId}.
     */
    public static long nextLoadTaskId() {
        return idCounter.getAndIncrement();
    }

    /**
     * An identifier for the load task.
     */
    public final long loadTaskId;
    /**
     * The data being loaded.
     */
    public final DataSpec dataSpec;
    /**
     * The {@link Uri} from which data is being loaded.
     */
    public final Uri uri;
    /**
     * The response headers associated with the load.
     */
    public final Map<String, List<String>> responseHeaders;
    /**
     * The elapsed real time at which the load happened, in milliseconds.
     */
    public final long elapsedRealtimeMs;
    /**
     * The duration of the load task in milliseconds.
     */
    public final long loadDurationMs;
    /**
     * The total number of bytes loaded by the task.
     */
    public final long bytesLoaded;

    public LoadEventInfo(long loadTaskId, DataSpec dataSpec, long elapsedRealtimeMs) {
        this(loadTaskId, dataSpec, dataSpec.uri, Collections.emptyMap(), elapsedRealtimeMs, 0, 0);
    }

    public LoadEventInfo(
            long loadTaskId,
            DataSpec dataSpec,
            Uri uri,
            Map<String, List<String>> responseHeaders,
            long elapsedRealtimeMs,
            long loadDurationMs,
            long bytesLoaded) {
        this.loadTaskId = loadTaskId;
        this.dataSpec = dataSpec;
        this.uri = uri;
        this.responseHeaders = responseHeaders;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.loadDurationMs = loadDurationMs;
        this.bytesLoaded = bytesLoaded;
    }
}
