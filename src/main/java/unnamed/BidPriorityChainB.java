package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** The waterfall link of a position loaded under the optimised (bid priority) strategy, for the other ad types. */
public class BidPriorityChainB extends AdPositionLoader {
    public BidPriorityChainB(SessionConfig sessionConfig, PositionConfigBean positionConfig) {
        super(sessionConfig, positionConfig);
    }

    /**
     * Always false for the other ad types, unlike BidPriorityChainA's rewarded positions.
     */
    @Override
    public boolean isReadyToShow() {
        return false;
    }
}
