package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * The position configs kept on the device (saved ones first, then those held in memory), for the
 * config requests that may answer locally or fall back when the server fails.
 */
public class AdPositionRepository {
    private static final AdPositionRepository INSTANCE = new AdPositionRepository();

    public static AdPositionRepository getInstance() {
        return INSTANCE;
    }

    /** The local config of the position whose type is at least {@code minPositionType}. */
    public LocalConfigResult getAdConfig(String positionId, int minPositionType) {
        PositionConfigBean bean = AdConfigStore.getPositionConfigWithFallback(positionId);
        // A config below the minimum type is treated as none found. A minimum of 0 lets every
        // non-negative type through.
        if (bean != null && bean.getAdPositionType() < minPositionType) {
            bean = null;
        }
        return new LocalConfigResult(bean);
    }

    /** The local config, looked up only when the request asks for the check. */
    public LocalConfigResult getAdConfigWithCheck(String positionId, boolean check) {
        // With the check off, the result is empty and no lookup is made.
        return check ? getAdConfig(positionId, 0) : new LocalConfigResult(null);
    }

    /** True when the position has a local config to fall back on, so its request may time out early. */
    public boolean isAdAllowed(String positionId) {
        // Looks up with a minimum type of 0.
        return getAdConfig(positionId, 0).found;
    }
}
