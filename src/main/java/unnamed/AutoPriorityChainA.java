package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** The waterfall link of a position loaded under the auto strategy, for rewarded ads (a reward video position). */
public class AutoPriorityChainA extends AdPositionLoader {
    public AutoPriorityChainA(SessionConfig sessionConfig, PositionConfigBean positionConfig) {
        super(sessionConfig, positionConfig);
    }

    /**
     * Always true: this link counts as ready to show without looking at any loaded ad.
     */
    @Override
    public boolean isReadyToShow() {
        return true;
    }
}
