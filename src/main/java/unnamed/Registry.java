package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** The pool of loaders kept by position, placement and format (the native pool). */
public interface Registry {
    void fillLoader(String poolKey, AdLoader adLoader);

    void fillLoaderFromSource(String poolKey, LoaderQueue source);

    String describeGroup(String groupKey);

    AdLoader createLoader(String poolKey, String posId, int type);

    AdLoader[] getLoaders(String poolKey, @Nullable String filterPoolId, @Nullable String type, @Nullable AdLoader excludeLoader, boolean expired);

    AdLoader getLoader(String poolKey, @Nullable String adPoolId, @Nullable String type, @Nullable AdLoader excludeLoader, boolean include, boolean userAd);

    boolean hasLoader(String groupKey, String adPoolId);

    Set<AdValidator> getEntries(String poolKey);

    Collection<? extends SortedSet<AdValidator>> getAllEntries();

    void removeLoaders(String poolKey);

    void putLoader(String poolKey, AdLoader adLoader);

    void refillLoader(String poolKey, AdLoader adLoader);

    AdLoader getLoaderForKey(String poolKey, @Nullable String adPoolId, @Nullable String type, boolean isShow);

    boolean checkLoader(String poolKey, @Nullable String adPoolId, @Nullable String type);

    AdLoader getFreshLoader(String poolKey, @Nullable String adPoolId, @Nullable String type);

    Set<AdValidator> getEntriesFor(String groupKey, boolean expired);
}
