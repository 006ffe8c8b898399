package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** A pool of ad loaders of one ad source, filled up to its maximum; adding a loader starts its load. */
public interface AdChannel {

    String getChannelName();

    /** Adds the loader and starts its load; false when the pool is full. */
    boolean addLoader(AdLoader loader);

    void setMaxLoaders(int maxLoaders);

    /**
     * This is the number of loaders now in the pool. addLoader returns false once it reaches the
     * maximum.
     */
    int getSize();

    void removeLoader(AdLoader loader, boolean flag);
}
