package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Where a loader chain stands in its bidding: the best loader that has loaded, and the one to
 * bid against it (the next in the chain, the candidate, or the parent chain's head).
 * Handed to a new load (AdLoadManager.loadWithBid), it carries the cached loader's bid to beat.
 */
public class BidInfo {
    /**
     * The loader that has loaded best so far. secondLoader is the one bid against it.
     */
    public AdLoader bestLoader;
    public AdLoader secondLoader;
    /**
     * The cached loader's price that a new load must beat. It stays 0 until set.
     */
    public double ecpm;
    public String requestId;
    public String sourceId;
    public Object sourceType;
    /**
     * Like ecpm, this stays at its default of 0 until set.
     */
    public int adType;

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(Object sourceType) {
        this.sourceType = sourceType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
