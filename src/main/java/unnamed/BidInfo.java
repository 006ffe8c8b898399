package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Where a loader chain stands in its bidding: the best loader that has loaded, and the one to
 * bid against it (the next in the chain, the candidate, or the parent chain's head).
 */
public class BidInfo {
    public AdLoader bestLoader;
    public AdLoader secondLoader;
}
