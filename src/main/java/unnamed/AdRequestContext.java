package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What one request of an {@link AdLoadManager} keeps, by request key: its position's stat record,
 * when it was asked for and started, its status and result, how often it was asked for and failed,
 * and the stat data sent for it.
 */
public class AdRequestContext {

    private AdPositionConfig positionConfig;
    private long requestTime;
    private long startTime;
    private long timestamp;
    private int status;
    private boolean hasResult;
    private String state;
    private String resultMessage;
    private int requestCount;
    private int errorCount;
    /**
     * These two start at -1, while the counters start at 0.
     */
    private int realPosition = -1;
    private int followPosition = -1;
    private int preloadFail;
    private String originPosition;
    private boolean resumed;
    /**
     * A request starts enabled.
     */
    private boolean enabled = true;
    private boolean handled;
    private boolean chainPending;
    private boolean cancelled;
    /**
     * addData appends without a check, so the same record may be held twice.
     */
    private final List<AdPositionConfig> data = new ArrayList<>();

    public AdPositionConfig getPositionConfig() {
        return positionConfig;
    }

    public void setConfig(AdPositionConfig positionConfig) {
        this.positionConfig = positionConfig;
    }

    /** A request is valid once it has its position's record. */
    public boolean isValid() {
        return positionConfig != null;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return status;
    }

    /** Setting a status records a result. */
    public void setStatus(int status) {
        // Nothing in this class clears hasResult. Once any status is set, even 0, the request
        // counts as having a result.
        this.status = status;
        this.hasResult = true;
    }

    public boolean hasResult() {
        return hasResult;
    }

    public void setState(String state) {
        // state is kept apart from the numeric status and does not mark a result.
        this.state = state;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(int requestCount) {
        // Stored as given; the caller does the counting.
        this.requestCount = requestCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getRealPosition() {
        return realPosition;
    }

    public int getFollowPosition() {
        return followPosition;
    }

    public int getPreloadFail() {
        return preloadFail;
    }

    public String getOriginPosition() {
        return originPosition;
    }

    public boolean isResumed() {
        return resumed;
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void addData(AdPositionConfig adData) {
        data.add(adData);
    }

    /** The load result of this request has been reported. */
    public void markHandled(boolean handled) {
        // Passing false marks the result as not reported again.
        this.handled = handled;
    }

    /** The loader chain waits to be handed on once the result is reported. */
    public boolean isChainPending() {
        return chainPending;
    }

    public void setChainPending(boolean chainPending) {
        this.chainPending = chainPending;
    }

    /** The request was given up (its server answered 500) and is not rebound. */
    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
