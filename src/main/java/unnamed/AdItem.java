package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One ad of a position's waterfall: its config item, the loader made for it, its place in the
 * load order, its rank by price, and whether its load has started.
 */
public class AdItem {
    public PositionConfigBean.PositionConfigItem item;
    public AdLoader loader;
    public int order;
    public int rank;
    /**
     * Starts false. Being atomic lets just one caller win a compareAndSet that marks the load
     * started.
     */
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    /** The ad platform the item names. */
    public String getKey() {
        // Null while no item is set.
        return item != null ? item.getAdPlatform() : null;
    }
}
