package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告缓存管理器
 * 用于管理广告缓存的获取和使用
 */
public class AdCacheManager {

    /** Told of the loaders the selectors picked, keyed by their place. */
    public interface SelectionCallback {
        void onSelected(HashMap<Integer, AdValidator> selected);
    }

    /** Told of the cached ad picked for a place, or null when there is none. */
    public interface ResultCallback {
        void onAdLoaded(AdResult result);
    }
    // 时间相关常量
    public static final int MILLIS_PER_SECOND = 1000; // 1秒的毫秒数
    public static final int MINUTE_MS = 60000; // 1分钟的毫秒数
    public static final int DEFAULT_MINUTES = 10; // 默认超时时间（分钟）
    private static final String TAG = StringDecoder.decode(""); // 日志标签
    private final SelectionCallback callback; // 选择回调
    private final Filter filter; // 过滤器
    private final Selector selector; // 选择器

    public AdCacheManager(SelectionCallback callback) {
        this.callback = callback;

        // 构建过滤器链：有效性 -> 价格 -> 超时
        Filter priceFilter = new PriceFilter(new TimeoutFilter(null));
        this.filter = new ValidityFilter(priceFilter);

        // 创建双池选择器
        Selector poolA = new AltPoolSelector(); // 备用选择池
        Selector poolB = new DefaultPoolSelector(); // 默认选择池
        this.selector = new CompositeSelector(poolA, poolB); // 组合选择器
    }

    /**
     * 获取缓存
     */
    @WorkerThread
    public void refresh() {
        HashMap<Integer, AdValidator> result = selector.select(filter, true);
        if (callback != null) {
            if (result == null) {
                result = new HashMap<>();
            }
            // 执行回调
            callback.onSelected(result);
        }
    }

    /**
     * 获取广告加载器并执行回调
     */
    @WorkerThread
    public void loadAd(int positionId, ResultCallback adCallback) {
        // 从缓存中获取加载器
        AdValidator loader = selector.select(filter, false).get(positionId);

        if (loader == null) {
            //没有加载器，处理空情况
            AdLogger.log(TAG, StringDecoder.decode("") + positionId + StringDecoder.decode(""));// 执行空回调
            ThreadUtils2.execute(() -> {
                adCallback.onAdLoaded(null);
            });
        } else {
            // 创建广告结果
            ThreadUtils2.execute(() -> {
                AdResult result = new AdResult(loader.loader.getPositionType(), loader.loader.getPrice(), loader.isSuspended());
                adCallback.onAdLoaded(result);
            });
        }
    }

    /**
     * 广告选择器接口
     */
    public interface Selector {
        HashMap<Integer, AdValidator> select(Filter filter, boolean force);
    }

    /**
     * 广告过滤器接口
     */
    public interface Filter {
        boolean accept(AdValidator loader);
    }

    /**
     * 基础过滤器抽象类
     */
    public abstract static class BaseFilter implements Filter {
        public Filter next; // 下一个过滤器

        public BaseFilter(Filter next) {
            this.next = next;
        }

        /**
         * 获取位置配置
         */
        public AdConfig.PositionConfig getConfig() {
            // 从存储中获取缓存的应用广告配置
            return AdConfigStore.getCachedAdConfig() != null ? AdConfigStore.getCachedAdConfig().fromCache : null;
        }
    }

    /**
     * 有效性过滤器
     * 过滤无效的广告加载器
     */
    public static final class ValidityFilter extends BaseFilter {
        public ValidityFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(AdValidator loader) {
            boolean result = true;

            // 先检查父类过滤条件
            if (next != null) {
                result = next.accept(loader);
            }

            // 然后检查广告是否无效
            if (result) {
                // 如果广告无效(isExpired())则拒绝
                result = !loader.loader.isExpired();
                AdLogger.log(TAG, StringDecoder.decode("") + loader.loader.getPositionId() + StringDecoder.decode("") + loader.loader.getAdUnitId() + StringDecoder.decode("") + loader.loader.isExpired() + StringDecoder.decode("") + StringDecoder.decode(result ? "" : ""));
            }

            return result;
        }
    }

    /**
     * 超时过滤器
     * 过滤超时的广告加载器
     */
    public static final class TimeoutFilter extends BaseFilter {
        public TimeoutFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(AdValidator loader) {
            boolean result = true;

            // 先检查父类过滤条件
            if (next != null) {
                result = next.accept(loader);
            }

            // 然后检查缓存是否有效
            if (result) {
                // 获取超时时间配置
                int timeoutMinutes = DEFAULT_MINUTES;
                if (getConfig() != null) {
                    timeoutMinutes = getConfig().timeoutMinutes;
                }
                // 计算缓存的实际时间
                long lastSyncTime = loader.getStartTime();
                long age = SystemClock.elapsedRealtime() - lastSyncTime; // 计算实际缓存时间

                int positionId = loader.loader.getPositionType();
                String unitId = loader.loader.getAdUnitId();

                if (loader.isDueForRetry()) {
                    // 缓存已到期（见 AdValidator.isDueForRetry），拒绝
                    result = false;
                    AdLogger.log(TAG, StringDecoder.decode("") + positionId + StringDecoder.decode("") + unitId + StringDecoder.decode("") + (age / MILLIS_PER_SECOND) + StringDecoder.decode(""));
                } else {
                    // 缓存时间未达到超时时间才接受
                    result = age < (long) timeoutMinutes * MINUTE_MS;
                    AdLogger.log(TAG, StringDecoder.decode("") + positionId + StringDecoder.decode("") + unitId + StringDecoder.decode("") + (age / MILLIS_PER_SECOND) + StringDecoder.decode("") + timeoutMinutes + StringDecoder.decode("") + StringDecoder.decode(result ? "" : ""));
                }
            }

            return result;
        }
    }

    /**
     * 价格过滤器
     * 过滤价格不符合的广告加载器
     */
    public static final class PriceFilter extends BaseFilter {
        public PriceFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(AdValidator loader) {
            boolean result = true;

            // 先检查父类过滤条件
            if (next != null) {
                result = next.accept(loader);
            }

            // 然后检查价格是否符合配置
            if (result) {
                // 获取广告位置ID和价格
                int positionId = loader.loader.getPositionType();
                double price = loader.loader.getPrice();

                boolean matched = false;
                List<AdConfig.PriceRule> rules = getConfig() != null ? getConfig().rules : null;
                if (rules != null) {
                    // 遍历所有规则
                    for (AdConfig.PriceRule rule : rules) {
                        // 如果找到匹配的位置ID
                        if (positionId == rule.type) {
                            // 检查价格是否达到最低要求
                            result = price >= rule.minPrice;
                            AdLogger.log(TAG,
                                    StringDecoder.decode("") + positionId + StringDecoder.decode("") + loader.loader.getAdUnitId() + StringDecoder.decode("") + price + StringDecoder.decode("") + rule.minPrice + StringDecoder.decode("") + StringDecoder.decode(result ? "" : ""));
                            matched = true;
                            break;
                        }
                    }
                }

                if (!matched) {
                    AdLogger.log(TAG,
                            StringDecoder.decode("") + positionId + StringDecoder.decode("") + loader.loader.getAdUnitId() + StringDecoder.decode("") + price + StringDecoder.decode(""));
                    // 没有匹配的规则时拒绝广告
                    result = false;
                }
            }

            return result;
        }
    }

    /**
     * 复合选择器
     * 同时从多个选择器获取结果并合并
     */
    public static final class CompositeSelector implements Selector {
        private final List<Selector> selectors; // 选择器列表

        private CompositeSelector(Selector... selectors) {
            this.selectors = Arrays.asList(selectors);
        }

        @Override
        public HashMap<Integer, AdValidator> select(Filter filter, boolean force) {
            HashMap<Integer, AdValidator> selected = new HashMap<>();

            // 从每个选择器获取结果
            for (Selector selector : selectors) {
                HashMap<Integer, AdValidator> result = selector.select(filter, force);
                if (result != null) {
                    // 合并结果
                    for (Map.Entry<Integer, AdValidator> entry : result.entrySet()) {
                        mergeEntry(selected, entry.getKey(), entry.getValue(), force);
                    }
                }
            }

            if (force) {
                // 移除已失效的加载器
                removeExpired(selected);
            }

            logSelection(selected);

            return selected;
        }

        /**
         * 合并条目
         */
        private void mergeEntry(HashMap<Integer, AdValidator> results, Integer positionID, AdValidator loader, boolean refresh) {
            if (!results.containsKey(positionID)) {
                // 结果中不存在该位置ID时直接放入
                results.put(positionID, loader);
            } else {
                AdValidator cachedLoader = results.get(positionID);
                double cachedPrice = cachedLoader != null && cachedLoader.loader != null ? cachedLoader.loader.getPrice() : 0;

                // 比较价格
                int cmp = Double.compare(loader.loader.getPrice(), cachedPrice);
                if (cmp > 0) {
                    // 如果新广告价格更高，替换原有广告
                    results.put(positionID, loader);
                } else if (cmp == 0) {
                    if (refresh) {
                        // 任一方被标记时，标记已有条目
                        if (cachedLoader.isSuspended() || loader.isSuspended()) {
                            cachedLoader.setSuspended(true);
                        }
                    } else {
                        // 保留缓存时间更晚的广告
                        long cachedAge = cachedLoader.getStartTime();
                        long loaderAge = loader.getStartTime();
                        if (cachedAge < loaderAge) {
                            results.put(positionID, loader);
                        }
                    }
                }
            }
        }

        /**
         * 移除过期广告
         */
        private void removeExpired(HashMap<Integer, AdValidator> results) {
            if (results != null && results.size() > 0) {
                List<Integer> removed = new ArrayList<>();

                // 标记所有过期广告
                for (Map.Entry<Integer, AdValidator> entry : results.entrySet()) {
                    if (entry.getValue().isSuspended()) {
                        removed.add(entry.getKey());
                    }
                }

                // 移除所有标记的过期广告
                if (removed.size() > 0) {
                    for (Integer key : removed) {
                        AdValidator removedLoader = results.remove(key);
                        if (removedLoader != null) {
                            AdLoader loader = removedLoader.loader;
                            String sourceType = loader.isBidding() ? StringDecoder.decode("") : loader.isNative() ? StringDecoder.decode("") : StringDecoder.decode("");
                            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + sourceType + StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getAdUnitId() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode(""));
                        }
                    }
                }
            }
        }
    }

    /**
     * 备用池选择器
     * 选择备用池中的广告加载器
     */
    public static final class AltPoolSelector implements Selector {

        private AltPoolSelector() {
        }

        @Override
        public HashMap<Integer, AdValidator> select(Filter filter, boolean force) {
            // 从备用池中获取所有加载器分组
            Collection<? extends SortedSet<AdValidator>> loaders = LoaderManager.getSettingsStore().getAllLoaders();

            if (loaders.size() == 0) {
                // 没有可用的加载器分组
                AdLogger.log(TAG, StringDecoder.decode(""));
            }

            HashMap<Integer, AdValidator> selected = new HashMap<>();

            // 遍历所有加载器分组
            for (Collection<AdValidator> collection : loaders) {
                for (AdValidator loader : collection) {
                    // 检查加载器是否符合过滤条件
                    if (filter.accept(loader)) {
                        AdLoader ad = loader.loader;
                        int positionId = ad.getPositionType();
                        if (force) {
                            // 如果是强制刷新且加载器已被标记
                            if (loader.isSuspended()) {
                                AdLogger.log(TAG, StringDecoder.decode("") + ad.getPositionId() + StringDecoder.decode("") + ad.getAdUnitId() + StringDecoder.decode("") + ad.getPrice() + StringDecoder.decode(""));
                                // 直接使用该加载器，忽略其他条件
                                selected.put(positionId, loader);
                                break; // 找到加载器后跳出内层循环
                            }
                        }

                        if (selected.get(positionId) == null) {
                            // 如果尚未选择过该位置的加载器
                            AdLogger.log(TAG, StringDecoder.decode("") + ad.getPositionId() + StringDecoder.decode("") + ad.getAdUnitId() + StringDecoder.decode("") + ad.getPrice());
                            selected.put(positionId, loader);
                        }
                        break;
                    }
                }
            }

            if (selected.size() > 0) {
                // 如果找到加载器，输出调试日志
                for (Integer positionID : selected.keySet()) {
                    AdValidator loader = selected.get(positionID);
                    AdLoader noti = loader != null ? loader.loader : null;
                    if (noti != null) {
                        AdLogger.log(TAG, StringDecoder.decode("") + positionID + StringDecoder.decode("") + noti.getAdUnitId() + StringDecoder.decode("") + noti.getPrice());
                    }
                }
            } else {
                AdLogger.log(TAG, StringDecoder.decode(""));
            }

            return selected;
        }
    }

    /**
     * 默认池选择器
     * 选择默认池中的广告加载器
     */
    public static final class DefaultPoolSelector implements Selector {

        private DefaultPoolSelector() {
        }

        @Override
        public HashMap<Integer, AdValidator> select(Filter filter, boolean force) {
            // 从默认池中获取所有加载器分组
            Collection<? extends SortedSet<AdValidator>> loaders = LoaderManager.getRegistry().getAllEntries();

            if (loaders.size() == 0) {
                // 没有可用的加载器分组
                AdLogger.log(TAG, StringDecoder.decode(""));
            }

            HashMap<Integer, AdValidator> selected = new HashMap<>();

            // 遍历所有加载器分组
            for (Collection<AdValidator> collection : loaders) {
                for (AdValidator loader : collection) {
                    // 检查加载器是否符合过滤条件
                    if (filter.accept(loader)) {
                        AdLoader ad = loader.loader;
                        int positionId = ad.getPositionType();
                        if (force) {
                            // 如果是强制刷新且加载器已被标记
                            if (loader.isSuspended()) {
                                AdLogger.log(TAG, StringDecoder.decode("") + ad.getPositionId() + StringDecoder.decode("") + ad.getAdUnitId() + StringDecoder.decode("") + ad.getPrice() + StringDecoder.decode(""));
                                // 直接使用该加载器，忽略其他条件
                                selected.put(positionId, loader);
                                break; // 找到加载器后跳出内层循环
                            }
                        }

                        if (selected.get(positionId) == null) {
                            // 如果尚未选择过该位置的加载器
                            AdLogger.log(TAG, StringDecoder.decode("") + ad.getPositionId() + StringDecoder.decode("") + ad.getAdUnitId() + StringDecoder.decode("") + ad.getPrice());
                            selected.put(positionId, loader);
                        }
                        break;
                    }
                }
            }

            if (selected.size() > 0) {
                // 如果找到加载器，输出调试日志
                for (Integer positionID : selected.keySet()) {
                    AdValidator loader = selected.get(positionID);
                    AdLoader noti = loader != null ? loader.loader : null;
                    if (noti != null) {
                        AdLogger.log(TAG, StringDecoder.decode("") + positionID + StringDecoder.decode("") + noti.getAdUnitId() + StringDecoder.decode("") + noti.getPrice());
                    }
                }
            } else {
                AdLogger.log(TAG, StringDecoder.decode(""));
            }

            return selected;
        }
    }

    public static void logSelection(HashMap<Integer, AdValidator> selected) {
        logLoaders(selected);
    }

    private static void logLoaders(HashMap<Integer, AdValidator> loaders) {
        if (loaders.size() > 0) {
            // 输出所选加载器的调试日志
            for (Integer positionID : loaders.keySet()) {
                AdValidator loader = loaders.get(positionID);
                AdLoader noti = loader != null ? loader.loader : null;
                if (noti != null) {
                    String sourceType = noti.isBidding() ? StringDecoder.decode("") : noti.isNative() ? StringDecoder.decode("") : StringDecoder.decode("");
                    AdLogger.log(TAG, StringDecoder.decode("") + sourceType + StringDecoder.decode("") + positionID + StringDecoder.decode("") + noti.getSourceName() + StringDecoder.decode("") + noti.getAdUnitId() + StringDecoder.decode("") + noti.getPrice());
                }
            }
        } else {
            AdLogger.log(TAG, StringDecoder.decode(""));
        }
    }
}
