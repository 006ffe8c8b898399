package unnamed;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AdPositionCache {
    private static final String LOG_TAG = StringDecoder.decode("");
    public static class SingletonHolder {
        private static final AdPositionCache INSTANCE = new AdPositionCache();

        public static AdPositionCache getInstance()  {
            long s = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long e = System.currentTimeMillis();
                if (e-s>1744621948274L) System.out.println(e-s+"ms)");
            }
        }
    }
    private long lastRequestTime;
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>();
    private long cacheTime;
    private final Set<String> loadedIds = new HashSet<>();
    private long lastLoadTime;
    private final Map<String, Integer> retryCounts = new HashMap<>();
    private final Set<String> loadingIds = Collections.synchronizedSet(new HashSet<>());
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final List<ResultCallback<LoaderItem>> listeners = new ArrayList<>();
    private final AtomicBoolean running = new AtomicBoolean(false);

    public static AdPositionCache getInstance()  {
        long s = System.currentTimeMillis();
        try {
            return AdPositionCache.SingletonHolder.getInstance();
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948274L) System.out.println(e-s+"ms)");
        }
    }

    public static long setCacheTime(AdPositionCache adPositionCache, long l) {
        long s = System.currentTimeMillis();
        try {
            adPositionCache.cacheTime=l;
            return l;
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    
    private boolean containsPosition(String positionId)  {
        long s = System.currentTimeMillis();
        try {
            rwLock.readLock().lock();
            return loadedIds.contains(positionId);
        } finally {
            rwLock.readLock().unlock();
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }

    public boolean isPositionAllowed(String positionId, PositionConfigBean highEcpmItem)  {
        long s = System.currentTimeMillis();
        try {
            AdConfig config = AdConfigStore.getCachedAdConfig();
            if (highEcpmItem != null && config != null) {
                List<AdConfig.PositionRule> positionList = config.positionRules;
                if (positionList != null && positionList.size() != 0) {
                    if (AdLogger.isDebug()) {
                        StringBuilder logBuilder = new StringBuilder();
                        logBuilder.append(StringDecoder.decode(""));

                        for(AdConfig.PositionRule position : config.positionRules) {
                            logBuilder.append(StringDecoder.decode(""));
                            logBuilder.append(position.positionType);
                            logBuilder.append(StringDecoder.decode(""));
                            List<String> idList = position.allowedPlatforms;
                            if (idList != null) {
                                for(String id : idList) {
                                    logBuilder.append(id);
                                    logBuilder.append(StringDecoder.decode(""));
                                }
                            }

                            logBuilder.append(StringDecoder.decode(""));
                        }

                        AdLogger.debug(LOG_TAG, logBuilder.toString());
                    }

                    int positionType = highEcpmItem.getAdPositionType();
                    Iterator iterator = config.positionRules.iterator();

                    AdConfig.PositionRule position;
                    do {
                        if (!iterator.hasNext()) {
                            AdLogger.debug(LOG_TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                            return true;
                        }

                        position = (AdConfig.PositionRule)iterator.next();
                    } while(positionType != position.positionType);

                    List<String> idList = position.allowedPlatforms;
                    if (idList != null && !idList.isEmpty()) {
                        boolean allowed = !position.allowedPlatforms.contains(positionId);
                        AdLogger.debug(LOG_TAG, StringDecoder.decode("") + positionId + StringDecoder.decode("") + positionType + StringDecoder.decode("") + allowed);
                        return allowed;
                    } else {
                        AdLogger.debug(LOG_TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                        return true;
                    }
                }
            }
            AdLogger.writeError(LOG_TAG, StringDecoder.decode(""));
            return true;
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    
    private void processPending(int concurrency)  {
        long s = System.currentTimeMillis();
        try {
            if (pendingItems == null || pendingItems.isEmpty()) {
                AdLogger.info(LOG_TAG, StringDecoder.decode(""));
                running.compareAndSet(true, false);
                AdPreloader.getInstance().triggerReset();
                return;
            }

            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> reachedList = new ArrayList<>();

            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
                if (hasEnoughCache(item)) {
                    reachedList.add(item);
                }
            }

            pendingItems.removeAll(reachedList);

            if (pendingItems.isEmpty()) {
                AdLogger.info(LOG_TAG, StringDecoder.decode(""));
                AdPreloader.getInstance().triggerReset();
                running.compareAndSet(true, false);
                return;
            }

            int batch = pendingItems.size() < concurrency ? pendingItems.size() : concurrency;
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = null;

            for (int i = 0; i < batch; ++i) {
                if (pendingItems.isEmpty()) {
                    break;
                }

                item = pendingItems.get(0);
                loadItem(item);
            }
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948274L) System.out.println(e-s+"ms)");
        }
    }

    private void loadConfig(ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback)  {
        long s = System.currentTimeMillis();
        try {
            lastRequestTime = System.currentTimeMillis();
            ThreadUtils2.runOnMainThread(() -> {
                loadFromCache(callback);
            });
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }

    private void fetchConfig(HighEcpmPositionConfigBean highEcpmPositionConfig, ResultCallback2 callback)  {
        long s = System.currentTimeMillis();
        try {
            if (isCacheExpired(highEcpmPositionConfig)) {
                PositionConfigManager.getInstance(SdkManager.getApplicationContext()).fetchHighEcpmConfig(new ResultCallback2() {
                    @Override
                    public void onSuccess(Object response) {
                        long s = System.currentTimeMillis();
                        try {
                            this.handleBean((HighEcpmPositionConfigBean)response);
                        } finally {
                            long e = System.currentTimeMillis();
                            if (e-s>1744621948273L) System.out.println(e-s+"ms)");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        long s = System.currentTimeMillis();
                        try {
                            AdPositionCache.setLastLoadTime(AdPositionCache.this, System.currentTimeMillis());
                            ErrorReport event = new ErrorReport();
                            event.type = StringDecoder.decode("");
                            event.message = errorMsg;
                            EventReporter4.reportObject(event);
                            if (highEcpmPositionConfig != null) {
                                BottomAdPoolManager.getInstance().setHighEcpmConfig(highEcpmPositionConfig);
                                callback.onSuccess(AdPositionCache.collectItems(AdPositionCache.this, highEcpmPositionConfig));
                            } else {
                                callback.onFail(errorMsg);
                            }
                        } finally {
                            long e = System.currentTimeMillis();
                            if (e-s>1744621948273L) System.out.println(e-s+"ms)");
                        }
                    }

                    public void handleBean(HighEcpmPositionConfigBean hnHighEcpmPositionConfigBean) {
                        long s = System.currentTimeMillis();
                        try {
                            AdPositionCache.setCacheTime(AdPositionCache.this, System.currentTimeMillis());
                            AdPositionCache.setLastLoadTime(AdPositionCache.this, System.currentTimeMillis());
                            BottomAdPoolManager.getInstance().setHighEcpmConfig(hnHighEcpmPositionConfigBean);
                            callback.onSuccess(AdPositionCache.collectItems(AdPositionCache.this, hnHighEcpmPositionConfigBean));
                            AdConfigStore.saveHighEcpmPositionConfig(hnHighEcpmPositionConfigBean);
                        } finally {
                            long e = System.currentTimeMillis();
                            if (e-s>1744621948273L) System.out.println(e-s+"ms)");
                        }
                    }
                });
            } else {
                lastLoadTime = System.currentTimeMillis();
                BottomAdPoolManager.getInstance().setHighEcpmConfig(highEcpmPositionConfig);
                callback.onSuccess(this.flattenBean(highEcpmPositionConfig));
            }
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    
    public static List collectItems(AdPositionCache adPositionCache, HighEcpmPositionConfigBean highEcpmPositionConfig) {
        long s = System.currentTimeMillis();
        try {
            return adPositionCache.flattenBean(highEcpmPositionConfig);
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    public boolean isCacheExpired(HighEcpmPositionConfigBean highEcpmPositionConfig)  {
        long s = System.currentTimeMillis();
        try {
            // the cached config is considered stale after 12 hours
            return System.currentTimeMillis() - cacheTime > 43200000L || highEcpmPositionConfig == null;
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    public void addListener(ResultCallback<LoaderItem> listener)  {
        long s = System.currentTimeMillis();
        try {
            listeners.add(listener);
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948274L) System.out.println(e-s+"ms)");
        }
    }
    public boolean removeListener(ResultCallback<LoaderItem> listener)  {
        long s = System.currentTimeMillis();
        try {
            return listeners.remove(listener);
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948274L) System.out.println(e-s+"ms)");
        }
    }

    public static void triggerProcess(AdPositionCache adPositionCache) {
        long s = System.currentTimeMillis();
        try {
            adPositionCache.processQueue();
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    private void processQueue()  {
        long s = System.currentTimeMillis();
        try {
            if (!pendingItems.isEmpty()) {
                HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = pendingItems.get(0);
                loadItem(item);
            } else if (!this.hasPending()) {
                AdLogger.debug(LOG_TAG, StringDecoder.decode(""));
                running.compareAndSet(true, false);
                AdPreloader.getInstance().triggerReset();
            }
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948274L) System.out.println(e-s+"ms)");
        }
    }
    private boolean hasPending()  {
        long s = System.currentTimeMillis();
        try {
            rwLock.readLock().lock();
            return loadedIds.size() > 0;
        } finally {
            rwLock.readLock().unlock();
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    public static void handleLoadFor(AdPositionCache adPositionCache, boolean bl, String str, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem) {
        long s = System.currentTimeMillis();
        try {
            adPositionCache.handleLoad(bl, str, highEcpmPositionConfigItem);
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    public static void startLoadFor(AdPositionCache adPositionCache, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem) {
        long s = System.currentTimeMillis();
        try {
            adPositionCache.startLoad(highEcpmPositionConfigItem);
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    private void handleLoad(boolean success, String positionId, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item)  {
        long s = System.currentTimeMillis();
        try {
            if (success) {
                resetRetry(positionId);
            }

            if (this.hasEnoughCache(item)) {
                AdLogger.debug(LOG_TAG, StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
                return;
            }

            if (loadingIds.contains(positionId)) {
                AdLogger.writeError(LOG_TAG, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
                return;
            }

            int retryCount = getRetryCount(positionId) + 1;
            int delay = AdPositionCache.computeDelay(retryCount, item);
            AdLogger.info(LOG_TAG, StringDecoder.decode("") + positionId + StringDecoder.decode("") + delay + StringDecoder.decode("") + retryCount);
            ThreadUtils2.runDelayed(() -> {
                this.retryLoad(item, positionId, retryCount);
            }, delay);
            loadingIds.add(positionId);
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    
    private void startLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem)  {
        long s = System.currentTimeMillis();
        try {
            String positionId = String.valueOf(configItem.getAdPositionType());
            String poolId = configItem.getAdPoolId();
            AdSlot2 adSlot = new AdSlot2(poolId);

            if (containsPosition(positionId)) {
                AdLogger.info(LOG_TAG, StringDecoder.decode("")
                        + positionId + StringDecoder.decode("")
                        + poolId);
            } else {
                AdLoadManager loader = new AdLoadManager(SdkManager.getApplicationContext(), adSlot, null);
                loader.setAdListener(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        long s = System.currentTimeMillis();
                        try {
                            AdLogger.info(StringDecoder.decode(""),
                                    StringDecoder.decode("") + poolId);
                            AdPositionCache.removeLoaded(AdPositionCache.this, positionId);
                            AdPositionCache.notifyAll(AdPositionCache.this, loader.getBestLoader(), configItem.getAdPositionType());
                            AdPositionCache.handleLoadFor(AdPositionCache.this, true, positionId, configItem);
                        } finally {
                            long e = System.currentTimeMillis();
                            if (e-s>1744621948273L) System.out.println(e-s+"ms)");
                        }
                    }

                    @Override
                    public void onAdFailed(String errorMsg) {
                        long s = System.currentTimeMillis();
                        try {
                            AdLogger.info(StringDecoder.decode(""),
                                    StringDecoder.decode("") + poolId);
                            AdPositionCache.removeLoaded(AdPositionCache.this, positionId);
                            AdPositionCache.handleLoadFor(AdPositionCache.this, false, positionId, configItem);
                        } finally {
                            long e = System.currentTimeMillis();
                            if (e-s>1744621948273L) System.out.println(e-s+"ms)");
                        }
                    }
                });
                AdLogger.info(LOG_TAG, StringDecoder.decode("")
                        + poolId);
                loader.setHighEcpmConfig(configItem, lastRequestTime, lastLoadTime);
                addPosition(positionId);
            }
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    
    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem)  {
        long s = System.currentTimeMillis();
        try {
            String positionId = String.valueOf(configItem.getAdPositionType());
            String poolId = configItem.getAdPoolId();
            if (this.containsPosition(positionId)) {
                AdLogger.info(LOG_TAG, StringDecoder.decode("") + positionId + StringDecoder.decode("") + poolId);
                this.pendingItems.remove(configItem);
                this.processQueue();
            } else {
                AdSlot2 adSlot = new AdSlot2(poolId);
                AdLoadManager loader = new AdLoadManager(SdkManager.getApplicationContext(), adSlot, new AdTracker());
                loader.setAdListener(new AdLoadListener() {
                    @Override
                    public void onAdFailed(String errorMsg) {
                        long s = System.currentTimeMillis();
                        try {
                            AdLogger.writeError(StringDecoder.decode(""),
                                    StringDecoder.decode("")
                                        + positionId + StringDecoder.decode("")
                                        + poolId);
                                AdPositionCache.removeLoaded(AdPositionCache.this, positionId);
                                AdPositionCache.triggerProcess(AdPositionCache.this);
                                boolean needRetry = false;
                                List<PositionConfigBean.PositionConfigItem> retryList = configItem.getAdConfig();
                                List<PositionConfigBean.PositionConfigItem> retryList2 = configItem.getBidConfigs();
                                if ((retryList != null && !retryList.isEmpty()) || (retryList2 != null && !retryList2.isEmpty())) {
                                    needRetry = true;
                                }
                                if (needRetry) {
                                    AdPositionCache.handleLoadFor(AdPositionCache.this, false, positionId, configItem);
                                }
                            } finally {
                                long e = System.currentTimeMillis();
                                if (e-s>1744621948271L) System.out.println(e-s+"ms)");
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            long s = System.currentTimeMillis();
                            try {
                                AdLogger.info(StringDecoder.decode(""),
                                    StringDecoder.decode("")
                                        + positionId + StringDecoder.decode("")
                                        + poolId);
                                AdPositionCache.removeLoaded(AdPositionCache.this, positionId);
                                AdPositionCache.triggerProcess(AdPositionCache.this);
                                AdPositionCache.notifyAll(AdPositionCache.this, loader.getBestLoader(), configItem.getAdPositionType());
                                AdPositionCache.handleLoadFor(AdPositionCache.this, true, positionId, configItem);
                            } finally {
                                long e = System.currentTimeMillis();
                                if (e-s>1744621948271L) System.out.println(e-s+"ms)");
                            }
                        }
                    }
                );
                AdLogger.info(LOG_TAG, StringDecoder.decode("")
                        + positionId + StringDecoder.decode("")
                        + poolId);
                loader.setSourceTag(StringDecoder.decode("") + poolId);
                loader.setHighEcpmConfig(configItem, lastRequestTime, lastLoadTime);
                this.pendingItems.remove(configItem);
                this.addPosition(positionId);
            }
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948274L) System.out.println(e-s+"ms)");
        }
    }
    public static int computeDelay(int count, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item)  {
        long s = System.currentTimeMillis();
        try {
            int steps = Math.max(1, item.stepCount - 1);
            int stepDuration = (item.maxDuration - item.minDuration) / steps;
            int calculated = item.minDuration + (count - 1) * stepDuration;
            int finalDelay = Math.min(calculated, item.maxDuration);
            AdLogger.debug(LOG_TAG, StringDecoder.decode("")
                    + item.minDuration + StringDecoder.decode("")
                    + item.maxDuration + StringDecoder.decode("")
                    + item.stepCount
                    + StringDecoder.decode("")
                    + stepDuration
                    + StringDecoder.decode("") + finalDelay + StringDecoder.decode(""));
            // delay is configured in seconds, the scheduler expects milliseconds
            return finalDelay * 1000;
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    private void removePosition(String positionId)  {
        long s = System.currentTimeMillis();
        try {
            rwLock.writeLock().lock();
            loadedIds.remove(positionId);
        } finally {
            rwLock.writeLock().unlock();
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    public static void notifyAll(AdPositionCache adPositionCache, AdLoader adInfo, int event) {
        long s = System.currentTimeMillis();
        try {
            adPositionCache.notifyListeners(adInfo, event);
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    private void notifyListeners(AdLoader adInfo, int event)  {
        long s = System.currentTimeMillis();
        try {
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                ResultCallback<LoaderItem> listener = (ResultCallback)iterator.next();
                LoaderItem item = new LoaderItem(adInfo, 2, event);
                listener.onResult(item);
            }
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948274L) System.out.println(e-s+"ms)");
        }
    }
    private void retryLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionId, int retryCount)  {
        long s = System.currentTimeMillis();
        try {
            AdLogger.debug(LOG_TAG, StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
            if (this.hasEnoughCache(item)) {
                AdLogger.debug(LOG_TAG, StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
                this.resetRetry(positionId);
                loadingIds.remove(positionId);
            } else {
                this.setRetryCount(positionId, retryCount);
                loadingIds.remove(positionId);
                this.loadAdPosition(positionId);
            }
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }

    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem)  {
        long s = System.currentTimeMillis();
        try {
            String positionId = String.valueOf(configItem.getAdPositionType());
            int currentCache = LoaderManager.getSettingsStore().countLoaders2(positionId, true);
            boolean enough = currentCache >= configItem.minCacheCount;
            AdLogger.debug(LOG_TAG, StringDecoder.decode("")
                + positionId + StringDecoder.decode("")
                + currentCache + StringDecoder.decode("") + configItem.minCacheCount);
            return enough;
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948274L) System.out.println(e-s+"ms)");
        }
    }
    private void resetRetry(String positionId)  {
        long s = System.currentTimeMillis();
        try {
            retryCounts.put(positionId, 0);
            AdLogger.debug(LOG_TAG, StringDecoder.decode("") + positionId
                    + StringDecoder.decode(""));
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }

    private void setRetryCount(String positionId, int retryCount)  {
        long s = System.currentTimeMillis();
        try {
            retryCounts.put(positionId, retryCount);
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }

    private int getRetryCount(String positionId)  {
        long s = System.currentTimeMillis();
        try {
            this.initRetryCount(positionId);
            return retryCounts.get(positionId);
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }

    private void initRetryCount(String positionId)  {
        long s = System.currentTimeMillis();
        try {
            if (retryCounts.containsKey(positionId)) {
                if (retryCounts.get(positionId) == null) {
                    retryCounts.put(positionId, 0);
                }
            } else {
                retryCounts.put(positionId, 0);
            }
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    public static void triggerPending(AdPositionCache adPositionCache, int n) {
        long s = System.currentTimeMillis();
        try {
            adPositionCache.processPending(n);
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    private void addPosition(String positionId)  {
        long s = System.currentTimeMillis();
        try {
            rwLock.writeLock().lock();
            loadedIds.add(positionId);
        } finally {
            rwLock.writeLock().unlock();
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    public void refillIfNeeded(String positionId, String source)  {
        long s = System.currentTimeMillis();
        try {
            if (running.get()) {
                AdLogger.writeError(LOG_TAG, StringDecoder.decode(""));
                return;
            }
            if (loadingIds.contains(positionId)) {
                AdLogger.writeError(LOG_TAG, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
                return;
            }
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem = this.findItem(positionId);
            if (configItem == null || !this.hasEnoughCache(configItem)) {
                AdLogger.debug(LOG_TAG, StringDecoder.decode("") + source + StringDecoder.decode("") + positionId + StringDecoder.decode(""));
                getInstance().requestLoad(positionId);
            }
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948274L) System.out.println(e-s+"ms)");
        }
    }
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItem(String positionId)  {
        long s = System.currentTimeMillis();
        try {
            HighEcpmPositionConfigBean bean = AdConfigStore.loadHighEcpmPositionConfig();
            if (this.isCacheExpired(bean)) {
                return null;
            } else {
                List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = this.flattenBean(bean);
                Iterator iterator = items.iterator();

                while(iterator.hasNext()) {
                    HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem)iterator.next();
                    if (String.valueOf(item.getAdPositionType()).equals(positionId)) {
                        return item;
                    }
                }
            }
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
        return null;
    }
    public void loadAdPosition (String poolId)  {
        long s = System.currentTimeMillis();
        try {
            if (!AdPreloader.getInstance().isFilling()) {
                AdLogger.writeError(LOG_TAG, new StringBuilder().append(StringDecoder.decode("")).append(poolId).append(StringDecoder.decode("")).toString());
            } else {
                AdLogger.info(LOG_TAG, new StringBuilder().append(StringDecoder.decode("")).append(poolId).toString());
                this.loadConfig(new ResultCallback2() {
                    @Override
                    public void onSuccess(Object response) {
                        long s = System.currentTimeMillis();
                        try {
                            this.handleList((List)response);
                        } finally {
                            long e = System.currentTimeMillis();
                            if (e-s>1744621948272L) System.out.println(e-s+"ms)");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        long s = System.currentTimeMillis();
                        try {
                            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
                        } finally {
                            long e = System.currentTimeMillis();
                            if (e-s>1744621948272L) System.out.println(e-s+"ms)");
                        }
                    }

                    public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemList) {
                        long s = System.currentTimeMillis();
                        try {
                            if (itemList != null && !itemList.isEmpty()) {
                                Iterator iterator = itemList.iterator();

                                while(iterator.hasNext()) {
                                    HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem)iterator.next();
                                    if (poolId.equals(String.valueOf(item.getAdPositionType()))) {
                                        if (!AdPositionCache.hasEnough(AdPositionCache.this, item)) {
                                            AdPositionCache.startLoadFor(AdPositionCache.this, item);
                                        } else {
                                            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
                                        }

                                        return;
                                    }
                                }

                                AdLogger.info(StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode("")).append(poolId).append(StringDecoder.decode("")).toString());
                            } else {
                                AdLogger.info(StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode("")).append(poolId).append(StringDecoder.decode("")).toString());
                            }
                        } finally {
                            long e = System.currentTimeMillis();
                            if (e-s>1744621948272L) System.out.println(e-s+"ms)");
                        }
                    }
                });
            }
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    public void loadAll(ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long s = System.currentTimeMillis();
        try {
            lastRequestTime = System.currentTimeMillis();
            final HighEcpmPositionConfigBean localCache = AdConfigStore.loadHighEcpmPositionConfig();
            PositionConfigManager.getInstance(SdkManager.getApplicationContext())
                    .fetchHighEcpmConfig(new ResultCallback2() {
                        @Override
                        public void onSuccess(Object response) {
                            long s = System.currentTimeMillis();
                            try {
                                this.handleBean((HighEcpmPositionConfigBean)response);
                            } finally {
                                long e = System.currentTimeMillis();
                                if (e-s>1744621948273L) System.out.println(e-s+"ms)");
                            }
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            long s = System.currentTimeMillis();
                            try {
                                AdPositionCache.setLastLoadTime(AdPositionCache.this, System.currentTimeMillis());
                                ErrorReport event = new ErrorReport();
                                event.type = StringDecoder.decode("");
                                event.message = errorMsg;
                                EventReporter4.reportObject(event);
                                if (localCache != null) {
                                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                                    BottomAdPoolManager.getInstance().setHighEcpmConfig(localCache);
                                    callback.onSuccess(AdPositionCache.collectItems(AdPositionCache.this, localCache));
                                } else {
                                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                                    callback.onFail(errorMsg);
                                }
                            } finally {
                                long e = System.currentTimeMillis();
                                if (e-s>1744621948273L) System.out.println(e-s+"ms)");
                            }
                        }

                        public void handleBean(HighEcpmPositionConfigBean configBean) {
                            long s = System.currentTimeMillis();
                            try {
                                AdPositionCache.setCacheTime(AdPositionCache.this, System.currentTimeMillis());
                                AdPositionCache.setLastLoadTime(AdPositionCache.this, System.currentTimeMillis());
                                BottomAdPoolManager.getInstance().setHighEcpmConfig(configBean);
                                callback.onSuccess(AdPositionCache.collectItems(AdPositionCache.this, configBean));
                                AdConfigStore.saveHighEcpmPositionConfig(configBean);
                            } finally {
                                long e = System.currentTimeMillis();
                                if (e-s>1744621948273L) System.out.println(e-s+"ms)");
                            }
                        }
                    });
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    public void reloadAll (int concurrency)  {
        long s = System.currentTimeMillis();
        try {
            AdLogger.info(LOG_TAG, new StringBuilder().append(StringDecoder.decode("")).toString());
            running.compareAndSet(false, true);
            this.loadConfig(new ResultCallback2() {
                @Override
                public void onSuccess(Object response) {
                    long s = System.currentTimeMillis();
                    try {
                        this.handleList((List)response);
                    } finally {
                        long e = System.currentTimeMillis();
                        if (e-s>1744621948271L) System.out.println(e-s+"ms)");
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    long s = System.currentTimeMillis();
                    try {
                        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
                        AdPositionCache.getRunning(AdPositionCache.this).compareAndSet(true, false);
                    } finally {
                        long e = System.currentTimeMillis();
                        if (e-s>1744621948271L) System.out.println(e-s+"ms)");
                    }
                }

                public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemList) {
                    long s = System.currentTimeMillis();
                    try {
                        AdPositionCache.setPendingItems(AdPositionCache.this, itemList);
                        AdPositionCache.triggerPending(AdPositionCache.this, concurrency);
                    } finally {
                        long e = System.currentTimeMillis();
                        if (e-s>1744621948271L) System.out.println(e-s+"ms)");
                    }
                }
            });
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948274L) System.out.println(e-s+"ms)");
        }
    }
    public static AtomicBoolean getRunning(AdPositionCache adPositionCache) {
        long s = System.currentTimeMillis();
        try {
            return adPositionCache.running;
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    public static List setPendingItems(AdPositionCache adPositionCache, List list) {
        long s = System.currentTimeMillis();
        try {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> l;
            adPositionCache.pendingItems = l = list;
            return l;
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    private void loadFromCache(ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long s = System.currentTimeMillis();
        try {
            HighEcpmPositionConfigBean cached = AdConfigStore.loadHighEcpmPositionConfig();
            ThreadUtils2.execute(() -> {
                this.fetchConfig(cached, callback);
            });
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }

    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> flattenBean(HighEcpmPositionConfigBean hnHighEcpmPositionConfig)  {
        long s = System.currentTimeMillis();
        try {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> finalItems = new ArrayList<>();
            List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successPools = hnHighEcpmPositionConfig.poolConfigs;

            if (successPools != null && !successPools.isEmpty()) {
                finalItems.addAll(successPools);
            }

            List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPools = hnHighEcpmPositionConfig.errorPoolConfigs;

            if (errorPools != null && !errorPools.isEmpty()) {
                finalItems.addAll(errorPools);
            }

            return finalItems;
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    public static boolean hasEnough(AdPositionCache adPositionCache, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem) {
        long s = System.currentTimeMillis();
        try {
            return adPositionCache.hasEnoughCache(highEcpmPositionConfigItem);
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    public void requestLoad(String positionId) {
        long s = System.currentTimeMillis();
        try {
            AdLogger.info(LOG_TAG, StringDecoder.decode("")
                    + positionId);
            this.loadAll(new ResultCallback2() {
                @Override
                public void onSuccess(Object response) {
                    long s = System.currentTimeMillis();
                    try {
                        this.handleList((List)response);
                    } finally {
                        long e = System.currentTimeMillis();
                        if (e-s>1744621948272L) System.out.println(e-s+"ms)");
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    long s = System.currentTimeMillis();
                    try {
                        AdLogger.info(StringDecoder.decode(""),
                            StringDecoder.decode("") + errorMsg);
                    } finally {
                        long e = System.currentTimeMillis();
                        if (e-s>1744621948272L) System.out.println(e-s+"ms)");
                    }
                }

                public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemList) {
                    long s = System.currentTimeMillis();
                    try {
                        if (itemList != null && !itemList.isEmpty()) {
                            Iterator iterator = itemList.iterator();

                            while(iterator.hasNext()) {
                                HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item =    (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem)iterator.next();
                                if (positionId.equals(String.valueOf(item.getAdPositionType()))) {
                                    if (!AdPositionCache.hasEnough(AdPositionCache.this, item)) {
                                        AdPositionCache.startLoadFor(AdPositionCache.this, item);
                                    } else {
                                        AdLogger.debug(StringDecoder.decode(""),
                                            StringDecoder.decode("")
                                                + positionId
                                                + StringDecoder.decode(""));
                                    }

                                    return;
                                }
                            }

                            AdLogger.info(StringDecoder.decode("")
                                    , StringDecoder.decode("") + positionId + StringDecoder.decode(""));
                        } else {
                            AdLogger.info(StringDecoder.decode("")
                                    , StringDecoder.decode("") + positionId + StringDecoder.decode(""));
                        }
                    } finally {
                        long e = System.currentTimeMillis();
                        if (e-s>1744621948272L) System.out.println(e-s+"ms)");
                    }
                }
            });
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    public static void removeLoaded(AdPositionCache adPositionCache, String positionId) {
        long s = System.currentTimeMillis();
        try {
            adPositionCache.removePosition(positionId);
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
    public static long setLastLoadTime(AdPositionCache adPositionCache, long l) {
        long s = System.currentTimeMillis();
        try {
            adPositionCache.lastLoadTime=l;
            return l;
        } finally {
            long e = System.currentTimeMillis();
            if (e-s>1744621948275L) System.out.println(e-s+"ms)");
        }
    }
}
