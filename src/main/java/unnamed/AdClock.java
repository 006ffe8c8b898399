package unnamed;

/**
 * The times of one position's load (elapsed-realtime start, and the time spent in the waterfall,
 * bidding and cache stages) and the winning ecpm it ended with; AdLoadManager reports them.
 */
public class AdClock {
    private long startTime;
    private long waterfallCost;
    private long biddingCost;
    private long cacheCost;
    /**
     * It is boxed so that null can mean no loader has won yet. Unboxing it before then throws
     * NullPointerException.
     */
    private Double clockValue;

    public long getStartTime() {
        return startTime;
    }

    public long getWaterfallCost() {
        return waterfallCost;
    }

    public long getBiddingCost() {
        return biddingCost;
    }

    public long getCacheCost() {
        return cacheCost;
    }

    /**
     * This is the sum of the three stage costs, for example 300 + 500 + 200 = 1000. startTime is
     * not part of it.
     */
    public long getTotalCost() {
        return waterfallCost + biddingCost + cacheCost;
    }

    /** The winning ecpm; null until a loader has won. */
    public Double getClockValue() {
        return clockValue;
    }
}
