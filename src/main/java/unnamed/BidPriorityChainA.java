package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** The waterfall link of a position loaded under the optimised (bid priority) strategy, for rewarded ads (a reward video position). */
public class BidPriorityChainA extends AdPositionLoader {
    public BidPriorityChainA(SessionConfig sessionConfig, PositionConfigBean positionConfig) {
        super(sessionConfig, positionConfig);
    }

    /**
     * Always true for rewarded positions, where BidPriorityChainB always answers false.
     */
    @Override
    public boolean isReadyToShow() {
        return true;
    }
}
