/*
 * Each public method adapts a key-based call to LoaderManager: the finders build an AdRequest2
 * from the key, an optional loader to pass over and a policy flag. The grouped sets and counts are
 * read straight through.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** What the pm pool (SettingsStoreImpl) and the cm pool (NamedCacheImpl) do alike: loaders kept by key. */
abstract class KeyedLoaderPool extends LoaderManager {

    KeyedLoaderPool(String name) {
        super(name);
    }

    public void putLoader(String key, AdLoader loader) {
        addLoader(key, loader);
    }

    /**
     * This always reads from the cache; exclude goes in as the request's loader and checkPolicy as
     * its notify flag.
     */
    public AdLoader[] getLoaderArray(String key, @Nullable AdLoader exclude, boolean checkPolicy) {
        return acquireLoaders(AdRequest2.Builder.setKey(key).setFromCache(true).setLoader(exclude)
                .setNotify(checkPolicy).build());
    }

    public Set<AdValidator> getLoaderSet(String key, boolean checkPolicy) {
        return getGroup(key, checkPolicy);
    }

    public AdLoader findLoader(String key, @Nullable AdLoader exclude, boolean checkPolicy, boolean fromCache) {
        return acquireLoader(AdRequest2.Builder.setKey(key).setFromCache(fromCache).setLoader(exclude)
                .setNotify(checkPolicy).build());
    }

    /**
     * Same as findLoader with nothing excluded, no policy check and a cache read.
     */
    public AdLoader getLoader(String key) {
        return findLoader(key, null, false, true);
    }

    public Collection<? extends SortedSet<AdValidator>> getAllLoaders() {
        return getGroupValues();
    }

    public int countLoaders2(String key, boolean checkState) {
        return countLoaders(key, checkState);
    }
}
