/*
 * Gives LoadingCache implementations default behaviour built on an abstract get. apply and
 * getUnchecked turn a checked load failure into an unchecked one. getAll loads each distinct key
 * once, in first-seen order, into an immutable map. refresh is not supported.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.cache.ElementTypesAreNonnullByDefault;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * 加载缓存的基类：apply、getUnchecked 与 getAll 都委托给 {@link #get}。
 *
 * @param <K> 键类型
 * @param <V> 值类型
 */
@ElementTypesAreNonnullByDefault
@GwtIncompatible
public abstract class LoadingCacheBase<K, V> extends CacheBase<K, V> implements LoadingCache<K, V> {
    @Override
    public final V apply(K key) {
        return getUnchecked(key);
    }

    @Override
    public V getUnchecked(K key) {
        try {
            // Only the cause is rethrown, wrapped in UncheckedExecutionException, so callers of
            // apply and getUnchecked need no checked handling.
            return get(key);
        } catch (ExecutionException e) {
            throw new UncheckedExecutionException(e.getCause());
        }
    }

    @Override
    public ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException {
        // A linked map keeps first-occurrence order. For keys [a, b, a], get runs twice and the
        // result is {a, b}.
        Map<K, V> result = Maps.newLinkedHashMap();
        for (K key : keys) {
            if (!result.containsKey(key)) {
                // If get throws, getAll stops and the entries loaded so far are discarded.
                result.put(key, get(key));
            }
        }
        return ImmutableMap.copyOf(result);
    }

    @Override
    public void refresh(K key) {
        // Subclasses must override this for refresh to work.
        throw new UnsupportedOperationException();
    }
}
