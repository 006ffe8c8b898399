package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** The chain's filter: leaves out a configured ad source whose platform is not registered. */
public class AdFilterImpl implements AdFilter {
    @Override
    public boolean isExcluded(PositionConfigBean.PositionConfigItem item) {
        // A null item is excluded as well, so the chain never holds one.
        return item == null || AdPlatformManager.getInstance().getPlatform(item.getAdPlatform()) == null;
    }
}
