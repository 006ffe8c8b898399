package unnamed;

import lombok.Getter;
import lombok.Setter;

/**
 * What one position's request carries through its load, for the SDK's plan reports
 * ({@link EventReporter4#reportPlanEvent}): the position and its strategy, the bidding prices, the
 * result and the times of the load.
 */
@Getter
@Setter
public class AdRequestParams2 {
    private String posId;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String vAdPosId;
    private String vadPosName;
    private String strategyId;
    private String strategyName;
    private String crowdId;
    private String customInfo;
    private String customKey;
    private int priority;
    /** 0 the plain config, 1 the checked config, 2 reset. */
    private int mode;
    private String autoStrategyId;
    private int autoStrategyType;
    private double priceFloor;
    private double loaderEcpm;
    private double ecpm;
    private String bidToken;
    private String authHint;
    private int flowType;
    private int chainPriority;
    private boolean success;
    private int errorCode;
    private String errorMessage;
    private long adCacheFlag;
    private int adSourceFlag;
    private int timeout;
    private int status;
    private boolean loading;
    private Object callbackRef;
    private Object loaderRef;
    /** Null until the first request of the position. */
    private Long startTime;
    private long requestTime;
    private long loadStart;
    private long endTime;
    private long duration;

    public String getPosIdValue() {
        return posId;
    }

    public int getStatusCode() {
        return status;
    }

    public String getStatusText() {
        // The status as text, e.g. status 3 gives "3".
        return String.valueOf(status);
    }

    public Object getLoader() {
        return loaderRef;
    }

    public String getAdUnitId() {
        return customKey;
    }

    public String getPlanName() {
        return strategyName;
    }
}
