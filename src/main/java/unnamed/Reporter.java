/*
 * Declares a pool of AdLoader instances filed by string key, on top of LoaderQueue: lookups,
 * creation, adding, removal, counting and clearing. Each key maps to a set of AdValidator entries.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** The pool of loaders kept by one key (the bottom pool). */
public interface Reporter extends LoaderQueue {
    int countLoaders2(String channel, boolean requireSmartCache);

    void putLoaders(String key, LoaderQueue queue);

    String describeGroup(String channel);

    AdLoader findLoader(String adKey, @Nullable AdLoader adLoader, boolean notify);

    AdLoader createLoader(String adKey, String key, int offlineMode);

    void addLoader2(String key, AdLoader adLoader);

    void onTimeout(int dest);

    void removeLoader2(String group, AdLoader adLoader);

    boolean isEnabled();

    Set<AdValidator> getLoaders2(String key);

    /**
     * The sorted sets of all keys come back together, so a caller can walk every entry without
     * knowing the keys.
     */
    Collection<? extends SortedSet<AdValidator>> getAllLoaders();

    void putLoader(String key, AdLoader target);

    AdLoader getLoader(String key);

    AdLoader getOrCreateLoader(String key);

    Set<AdValidator> getLoaderSet(String key, boolean notify);

    AdLoader[] getLoaderArray(String key, @Nullable AdLoader adLoader, boolean notify);

    void clearLoaders(String key);

    boolean hasLoader(String key, boolean notify);
}
