package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** The waterfall link of a position loaded under the auto strategy, for the other ad types. */
public class AutoPriorityChainB extends AdPositionLoader {
    public AutoPriorityChainB(SessionConfig sessionConfig, PositionConfigBean positionConfig) {
        super(sessionConfig, positionConfig);
    }

    /**
     * Always false: this link never reports itself ready to show.
     */
    @Override
    public boolean isReadyToShow() {
        return false;
    }
}
