package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** The pool of loaders kept by position id (the cm pool, which interstitial ads fill). */
public interface NamedCache extends LoaderQueue {
    String describeGroup(String key);

    void putLoader(String key, AdLoader loader);

    /** The best loader of the key and the one after it, passing over {@code exclude}. */
    AdLoader[] getLoaderArray(String key, @Nullable AdLoader exclude, boolean checkPolicy);

    Set<AdValidator> getLoaderSet(String key, boolean checkPolicy);

    /** The best loader of the key; {@code fromCache} keeps its request as it stands. */
    AdLoader findLoader(String key, @Nullable AdLoader exclude, boolean checkPolicy, boolean fromCache);

    AdLoader getLoader(String key);

    Collection<? extends SortedSet<AdValidator>> getAllLoaders();

    int countLoaders2(String key, boolean checkState);
}
