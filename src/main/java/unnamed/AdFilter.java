package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** Which of a position's configured ad sources are left out of its loader chain. */
public interface AdFilter {
    /**
     * True leaves the item out of the chain.
     */
    boolean isExcluded(PositionConfigBean.PositionConfigItem item);
}
