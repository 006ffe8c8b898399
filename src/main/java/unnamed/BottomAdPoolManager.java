package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BottomAdPoolManager {
    // <editor-fold desc="常量定义">
    private static final String LOG_TAG = StringDecoder.decode("");

    public static final int DEFAULT_RETRY_LIMIT = 2;
    private static final int DEFAULT_CACHE_COUNT = 2;
    private static final int RETRY_DELAY_MS = 30_000;

    // </editor-fold>

    // <editor-fold desc="单例">
    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

    private BottomAdPoolManager() {
    }

    public static BottomAdPoolManager getInstance() {
        return INSTANCE;
    }

    // </editor-fold>

    // <editor-fold desc="字段成员">

    private BottomAdPoolConfig bottomAdPoolConfig;
    private boolean loadDelayed = false;

    // 重试计数器
    private final AtomicInteger retryCount = new AtomicInteger(0);
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    private final Set<Integer> positionTypes = new HashSet<>();
    private int maxRetryCount = DEFAULT_CACHE_COUNT;
    private final Map<String, Integer> pendingCounts = new HashMap<>();
    private final AtomicBoolean loading = new AtomicBoolean(false);

    // </editor-fold>

    // <editor-fold desc="配置">

    /**
     * 设置底池配置，并收集其中的广告位类型
     */
    public void setConfig(BottomAdPoolConfig config) {
        if (config == null) return;

        bottomAdPoolConfig = config;
        AdLogger.d(LOG_TAG, StringDecoder.decode(""));
        collectPositionTypes(config);
    }

    private void collectPositionTypes(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        positionTypes.clear();
        if (poolConfigs != null) {
            for (PositionConfigBean item : poolConfigs) {
                int type = item.getAdPositionType();
                positionTypes.add(type);
                AdLogger.d(LOG_TAG, StringDecoder.decode("") + type);
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="加载">

    public void load() {
        if (bottomAdPoolConfig == null) {
            AdLogger.e(LOG_TAG, StringDecoder.decode(""));
            return;
        }

        if (isLoading()) {
            AdLogger.e(LOG_TAG, StringDecoder.decode(""));
            return;
        }

        if (isDelayed()) {
            AdLogger.e(LOG_TAG, StringDecoder.decode(""));
            return;
        }

        List<BottomAdPoolConfig.BottomAdPoolConfigItem> configs = flattenConfig(bottomAdPoolConfig);
        if (!configs.isEmpty()) {
            loadPoolItems(configs);
        } else {
            AdLogger.e(LOG_TAG, StringDecoder.decode(""));
        }
    }

    /**
     * 列表为空时结束本轮加载并检查是否需要重试，否则加载第一项
     */
    private void loadPoolItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> configs) {
        if (configs == null || configs.isEmpty()) {
            loading.set(false);
            AdLogger.d(LOG_TAG, StringDecoder.decode(""));
            checkAndReset();
            return;
        }
        loading.set(true);
        loadFirstItem(configs);
    }

    // 供广告回调继续加载剩余配置
    public static void loadItems(BottomAdPoolManager manager, List list) {
        manager.loadPoolItems(list);
    }

    /**
     * 加载列表第一项：库存不足且挂起请求未达到最小缓存数量时发起请求，否则跳过并继续下一项
     */
    private void loadFirstItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> configs) {
        BottomAdPoolConfig.BottomAdPoolConfigItem config = configs.get(0);
        int positionType = config.getAdPositionType();
        String adPoolId = config.getAdPoolId();

        AdLogger.d(LOG_TAG, StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + positionType);

        String position = String.valueOf(positionType);

        boolean needsLoad = needsLoad(positionType);
        boolean isCacheSatisfied = false;
        if (needsLoad) {
            isCacheSatisfied = isCacheSatisfied(position, positionType);
            if (!isCacheSatisfied) {
                incrementPending(position);

                AdSlot2 adSlot = new AdSlot2(adPoolId);
                AdLoadManager adLoadManager = new AdLoadManager(SdkManager.getContext(), adSlot, new AdTracker(), new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        releasePosition(BottomAdPoolManager.this, position);
                        AdLogger.i(LOG_TAG, StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + positionType);
                        loadItems(BottomAdPoolManager.this, configs);
                    }

                    @Override
                    public void onAdFailed(String error) {
                        super.onAdFailed(error);
                        releasePosition(BottomAdPoolManager.this, position);
                        AdLogger.i(LOG_TAG, StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + positionType);
                        loadItems(BottomAdPoolManager.this, configs);
                    }
                });
                adLoadManager.setResponse(new AdResponse2(config));
                configs.remove(config);
                AdLogger.i(LOG_TAG, StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + positionType);
            } else {
                String reason = isCacheSatisfied ? StringDecoder.decode("") : StringDecoder.decode("");
                AdLogger.i(LOG_TAG, StringDecoder.decode("") + reason + StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + positionType);
                configs.remove(config);
                loadPoolItems(configs);
            }
        } else {
            String reason = StringDecoder.decode("");
            AdLogger.i(LOG_TAG, StringDecoder.decode("") + reason + StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + positionType);
            configs.remove(config);
            loadPoolItems(configs);
        }
    }

    /**
     * 判断是否需要加载：当前可用数量小于最小缓存数量时需要加载
     */
    private boolean needsLoad(int positionType) {
        int count = getAvailableCount(positionType);
        int minCount = getMinCacheCount(positionType);

        boolean needsLoad = count < minCount;
        AdLogger.d(LOG_TAG, StringDecoder.decode("") + positionType + StringDecoder.decode("") + count + StringDecoder.decode("") + minCount + StringDecoder.decode("") + needsLoad);
        return needsLoad;
    }

    /**
     * 获取最小缓存数量，错误配置或未配置的广告位返回 0
     */
    private int getMinCacheCount(int positionType) {
        if (bottomAdPoolConfig != null && bottomAdPoolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : bottomAdPoolConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int minCacheAdCount = item.minCacheCount;
                    AdLogger.d(LOG_TAG, StringDecoder.decode("") + positionType + StringDecoder.decode("") + minCacheAdCount);
                    return minCacheAdCount;
                }
            }
        }
        if (bottomAdPoolConfig != null && bottomAdPoolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : bottomAdPoolConfig.errorPoolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    AdLogger.e(LOG_TAG, StringDecoder.decode("") + item.getAdPoolId() + StringDecoder.decode("") + item.errorMsg + StringDecoder.decode(""));
                    return 0;
                }
            }
        }
        AdLogger.d(LOG_TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
        return 0;
    }

    /**
     * 获取当前可用数量
     */
    private int getAvailableCount(int positionType) {
        return LoaderManager.getReporter().countLoaders2(String.valueOf(positionType), false);
    }

    /**
     * 检查是否仍有广告位需要加载，有则重试，否则重置重试计数
     */
    public void checkAndReset() {
        AdLogger.d(LOG_TAG, StringDecoder.decode(""));
        boolean needsLoad = false;
        for (int type : positionTypes) {
            if (needsLoad(type)) {
                needsLoad = true;
            }
        }
        if (needsLoad) {
            retryLoad();
        } else {
            AdLogger.i(LOG_TAG, StringDecoder.decode(""));
            retryCount.set(0);
        }
    }

    // </editor-fold>

    // <editor-fold desc="重试">

    /**
     * 重新加载：未超过重试上限时延迟加载，超过则重置计数
     */
    private void retryLoad() {

        int retryCountInt = retryCount.incrementAndGet();
        if (retryCountInt >= maxRetryCount) {
            // 重试超过限制，不再加载
            AdLogger.e(LOG_TAG, StringDecoder.decode("") + maxRetryCount + StringDecoder.decode(""));
            retryCount.set(0);
        } else {
            // 延迟加载
            delayLoad(RETRY_DELAY_MS);
            AdLogger.d(LOG_TAG, StringDecoder.decode("") + retryCountInt + StringDecoder.decode("") + maxRetryCount);
        }
    }

    // </editor-fold>

    // <editor-fold desc="缓存">

    /**
     * 判断该广告位挂起的请求数是否已达到最小缓存数量
     */
    private boolean isCacheSatisfied(String position, int positionType) {
        try {
            cacheLock.readLock().lock();
            Integer pending = pendingCounts.get(position);
            int pendingCount = pending != null ? pending : 0;
            int minCount = getMinCacheCount(positionType);

            return pendingCount >= minCount;
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * 增加挂起请求计数
     */
    private void incrementPending(String position) {
        cacheLock.writeLock().lock();
        try {
            Integer count = pendingCounts.get(position);
            pendingCounts.put(position, (count != null ? count : 0) + 1);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    /**
     * 减少挂起请求计数，最小为 0
     */
    private void decrementPending(String position) {
        cacheLock.writeLock().lock();
        try {
            Integer count = pendingCounts.get(position);
            pendingCounts.put(position, Math.max(0, count - 1));
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    // 供广告回调释放挂起计数
    public static void releasePosition(BottomAdPoolManager manager, String position) {
        manager.decrementPending(position);
    }

    // </editor-fold>

    // <editor-fold desc="延迟加载">

    /**
     * 延迟加载
     */
    private void delayLoad(long delay) {
        loadDelayed = true;

        ThreadUtils2.postDelayed(BottomAdPoolManager.this::resumeLoad, delay);

        AdLogger.d(LOG_TAG, StringDecoder.decode("") + delay / 1000 + StringDecoder.decode(""));
    }

    /**
     * 恢复加载
     */
    private void resumeLoad() {
        loadDelayed = false;
        AdLogger.d(LOG_TAG, StringDecoder.decode(""));

        loadHighEcpm();
    }

    // </editor-fold>

    // <editor-fold desc="配置处理">

    /**
     * 合并配置
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> flattenConfig(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> result = new LinkedList<>();

        List<BottomAdPoolConfig.SuccessPositionConfigItem> success = config.poolConfigs;
        if (success != null && !success.isEmpty()) {
            result.addAll(success);
        }

        List<BottomAdPoolConfig.ErrorPositionConfigItem> error = config.errorPoolConfigs;
        if (error != null && !error.isEmpty()) {
            result.addAll(error);
        }

        return result;
    }

    // </editor-fold>

    // <editor-fold desc="状态检查">

    private boolean isLoading() {
        return loading.get();
    }

    private boolean isHighEcpmEnabled() {
        HighEcpmPositionConfigBean config = AdConfigStore.loadHighEcpmPositionConfig();
        return AdPositionCache.getInstance().isCacheExpired(config);
    }

    private boolean isDelayed() {
        return loadDelayed;
    }

    // </editor-fold>

    // <editor-fold desc="广告请求">

    public void loadHighEcpm() {

        if (isHighEcpmEnabled()) {
            AdLogger.e(LOG_TAG, StringDecoder.decode(""));
            AdPositionCache.getInstance().loadAll(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onFail(String error) {
                    // 失败时继续加载常规配置
                    load();
                }

                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> cacheConfig) {
                    load();
                }
            });
        } else {
            load();
        }
    }

    /**
     * 处理高 eCPM 配置：重建底池配置，并按最小缓存数量放宽重试上限
     */
    public void setHighEcpmConfig(HighEcpmPositionConfigBean config) {
        if (config == null) return;

        bottomAdPoolConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        AdLogger.d(LOG_TAG, StringDecoder.decode(""));
        collectPositionTypes(bottomAdPoolConfig);

        for (int type : positionTypes) {
            int cacheCount = getMinCacheCount(type);
            int total = cacheCount + DEFAULT_CACHE_COUNT;
            maxRetryCount = Math.max(maxRetryCount, total);
        }
    }

    // </editor-fold>

    // <editor-fold desc="平台">

    /**
     * 检查平台是否允许：规则列表包含该平台时不允许，无可用配置时允许
     */
    public boolean isPlatformAllowed(String platformName, PositionConfigBean item) {
        AdConfig adConfig = AdConfigStore.getCachedAdConfig();
        if (item == null || adConfig == null || adConfig.positionRules == null || adConfig.positionRules.size() == 0) {
            AdLogger.e(LOG_TAG, StringDecoder.decode(""));
            return true;
        }

        // Log detailed platform rules
        if (AdLogger.isDebug()) {
            StringBuilder rules = new StringBuilder();
            rules.append(StringDecoder.decode(""));
            for (AdConfig.PositionRule rule : adConfig.positionRules) {
                rules.append(StringDecoder.decode(""))
                        .append(rule.positionType)
                        .append(StringDecoder.decode(""));

                List<String> platforms = rule.allowedPlatforms;
                if (platforms != null) {
                    for (String platform : platforms) {
                        rules.append(platform).append(StringDecoder.decode(""));
                    }
                }
                rules.append(StringDecoder.decode(""));
            }
            AdLogger.d(LOG_TAG, rules.toString());
        }

        int positionType = item.getAdPositionType();

        for (AdConfig.PositionRule rule : adConfig.positionRules) {
            if (positionType == rule.positionType) {
                List<String> platforms = rule.allowedPlatforms;
                if (platforms == null || platforms.isEmpty()) {
                    AdLogger.d(LOG_TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                    return true;
                }

                boolean isAllowed = !rule.allowedPlatforms.contains(platformName);
                AdLogger.d(LOG_TAG, StringDecoder.decode("") + platformName + StringDecoder.decode("") + positionType + StringDecoder.decode("") + isAllowed);
                return isAllowed;
            }
        }

        AdLogger.d(LOG_TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
        return true;
    }

    // </editor-fold>
}
