package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/** A pool of loaders grouped by key, as one pool hands its loaders on to another. */
public interface LoaderQueue {
    Set<AdValidator> getLoaders(String key);

    void addLoader(String key, AdLoader loader);

    void removeLoader(String key, AdLoader loader);
}
