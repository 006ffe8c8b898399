package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** The pm pool: loaders kept by session key. */
public final class SettingsStoreImpl extends LoaderManager implements SettingsStore {

    public SettingsStoreImpl() {
        super(StringDecoder.decode(""));
    }

    /** A position's own pool ({@code named}), its tag being the name. */
    public SettingsStoreImpl(String name, boolean named) {
        super(named ? name : StringDecoder.decode("") + name);
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        addLoader(key, loader);
    }

    @Override
    public AdLoader[] getLoaderArray(String key, @Nullable AdLoader exclude, boolean checkPolicy) {
        return acquireLoaders(AdRequest2.Builder.setKey(key).setFromCache(true).setLoader(exclude)
                .setNotify(checkPolicy).build());
    }

    @Override
    public Set<AdValidator> getLoaderSet(String key, boolean checkPolicy) {
        return getGroup(key, checkPolicy);
    }

    @Override
    public AdLoader findLoader(String key, @Nullable AdLoader exclude, boolean checkPolicy, boolean fromCache) {
        return acquireLoader(AdRequest2.Builder.setKey(key).setFromCache(fromCache).setLoader(exclude)
                .setNotify(checkPolicy).build());
    }

    @Override
    public AdLoader getLoader(String key) {
        return findLoader(key, null, false, true);
    }

    @Override
    public Collection<? extends SortedSet<AdValidator>> getAllLoaders() {
        return getGroupValues();
    }

    @Override
    public int countLoaders2(String key, boolean checkState) {
        return countLoaders(key, checkState);
    }
}
