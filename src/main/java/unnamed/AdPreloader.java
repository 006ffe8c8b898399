package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.dalritro.pipi.wallpaper.base.ad.AdTag;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载器
 */
public class AdPreloader {

    /** Starts loading the ad of the tag, without showing it, so it is ready when asked for. */
    public static void preload(Activity activity, AdTag tag) {
        new AdLoader2.AdRequestBuilder(tag).build().showAd(activity);
    }

    private final static String TAG = StringDecoder.decode("");

    public static AdPreloader getInstance() {
        return AdPreloader.PreloaderHolder.getInstance();
    }

    public static class PreloaderHolder {
        private static final AdPreloader INSTANCE = new AdPreloader();

        private PreloaderHolder() {
        }

        public static AdPreloader getInstance() {
            return AdPreloader.PreloaderHolder.INSTANCE;
        }
    }


    // 正在请求的 posId
    private final Set<String> pendingIds = new HashSet<>();
    private final List<PreLoadBean.AdConfigBean> loadQueue = new CopyOnWriteArrayList<>();

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    // 通过标记避免重复拉取预加载位的情况
    private final AtomicBoolean filling = new AtomicBoolean(false);
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    private final AtomicBoolean released = new AtomicBoolean(false);
    private int batchSize = 3;

    private void applyPreLoad(PreLoadBean preLoad, boolean isCacheAutoMode) {
        // 配置未初始化时直接返回
        if (!AdConfigUtil.isInitialized()) {
            AdLogger.error(null, StringDecoder.decode(""));
            return;
        }
        batchSize = preLoad.adLoadQueueSize;
        AdLogger.info(TAG, StringDecoder.decode("") + batchSize);

        List<PreLoadBean.AdConfigBean> positionList = preLoad.positionList;
        AdLogger.info(TAG, StringDecoder.decode("") + positionList.toString());
        if (positionList.isEmpty()) {
            AdLogger.info(TAG, StringDecoder.decode(""));
            refreshPreloads(isCacheAutoMode);
            return;
        }
        int loadSize = Math.min(positionList.size(), batchSize);
        for (int i = 0; i < loadSize; i++) {
            if (positionList.isEmpty()) {
                return;
            }
            loadAdPosition(positionList, positionList.get(0), isCacheAutoMode);
        }
    }

    private void loadAdPosition(List<PreLoadBean.AdConfigBean> loadQueue, final PreLoadBean.AdConfigBean config, final boolean isCacheAutoMode) {
        String posId = config.adPosId;
        String vPosId = config.vAdPosId;
        String posKey = TextUtils.isEmpty(vPosId) ? posId : vPosId;
        // 如果缓存里已存在
        if (LoaderManager.getNamedCache().getLoader(posKey) != null) {
            AdLogger.info(TAG, StringDecoder.decode("") + posId + StringDecoder.decode("") + vPosId);
            loadQueue.remove(config);
            loadFirstIn(loadQueue, isCacheAutoMode);
            return;
        }

        if (isPending(posKey)) {
            AdLogger.info(TAG, StringDecoder.decode("") + posId + StringDecoder.decode("") + vPosId);
            loadQueue.remove(config);
            loadFirstIn(loadQueue, isCacheAutoMode);
            return;
        }

        addPending(posKey);
        AdSlot2 attributes = new AdSlot2(posId);
        // 创建广告管理类
        AdLoadManager congManager = new AdLoadManager(SdkManager.getContext(), attributes, new AdTracker(), new AdLoadListener() {

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                removePending(posKey);
                AdPreloader.this.loadQueue.remove(config);
                AdLogger.info(TAG, StringDecoder.decode("") + posId + StringDecoder.decode("") + vPosId);
                AdLogger.info(TAG, StringDecoder.decode("") + AdPreloader.this.loadQueue.size() + StringDecoder.decode("") + AdPreloader.this.loadQueue.toString());
                {
                    loadFirstIn(loadQueue, isCacheAutoMode);
                    refreshPreloads(isCacheAutoMode);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removePending(posKey);
                AdPreloader.this.loadQueue.remove(config);
                AdLogger.info(TAG, StringDecoder.decode("") + posId + StringDecoder.decode("") + vPosId);
                AdLogger.info(TAG, StringDecoder.decode("") + AdPreloader.this.loadQueue.size() + StringDecoder.decode("") + AdPreloader.this.loadQueue.toString());
                {
                    loadFirstIn(loadQueue, isCacheAutoMode);
                    refreshPreloads(isCacheAutoMode);
                }
            }
        });

        loadQueue.remove(config);
        this.loadQueue.add(config);
        if (!TextUtils.isEmpty(vPosId)) {
            congManager.markLoaded();
        } else {
            congManager.refreshAd();
        }
        AdLogger.info(TAG, StringDecoder.decode("") + posId + StringDecoder.decode("") + vPosId);
        AdLogger.info(TAG, StringDecoder.decode("") + this.loadQueue.size() + StringDecoder.decode("") + this.loadQueue.toString());
    }

    private void loadFirstIn(List<PreLoadBean.AdConfigBean> loadQueue, boolean isCacheAutoMode) {
        if (!loadQueue.isEmpty()) {
            loadAdPosition(loadQueue, loadQueue.get(0), isCacheAutoMode);
        }
    }

    /**
     * 使用读锁检查是否正在请求
     */
    private boolean isPending(String posId) {
        try {
            lock.readLock().lock();
            return pendingIds.contains(posId);
        } finally {
            lock.readLock().unlock();
        }
    }

    private void fetchPreloadList() {
        // 只拉取一次
        if (filling.compareAndSet(false, true)) {
            AdLogger.info(TAG, StringDecoder.decode(""));
            AdPositionCache.getInstance().reloadAll(batchSize);
        }
    }

    public void preloadAd(final AdLoaderBase request, boolean isCacheAutoMode) {
        if (request == null) {
            AdLogger.error(TAG, StringDecoder.decode(""));
            return;
        }
        String degradeScenariosSceneId = request.getSlotId();
        final String adPosId = request.adUnitId;
        if (isCacheAutoMode) {
            AdLogger.info(StringDecoder.decode("") + adPosId, request.logPrefix + StringDecoder.decode(""));
            PositionConfigBean conf = AdConfigStore.getPositionConfig(degradeScenariosSceneId);
            if (conf == null) {
                AdLogger.info(StringDecoder.decode("") + adPosId, request.logPrefix + StringDecoder.decode(""));
            } else {
                if (conf.isCacheEmptyAutoPush()) {
                    AdLogger.info(StringDecoder.decode("") + adPosId, request.logPrefix + StringDecoder.decode(""));
                } else {
                    AdLogger.info(StringDecoder.decode("") + adPosId, request.logPrefix + StringDecoder.decode(""));
                    return;
                }
                if (!request.preload) {
                    AdLogger.info(StringDecoder.decode("") + adPosId, request.logPrefix + StringDecoder.decode(""));
                    return;
                }
            }
        } else {
            AdLogger.info(StringDecoder.decode("") + adPosId, request.logPrefix + StringDecoder.decode(""));
        }
        // 已在请求中则不再重复加载
        if (isPending(adPosId)) {
            AdLogger.info(StringDecoder.decode("") + adPosId, request.logPrefix + StringDecoder.decode(""));
        } else {
            addPending(adPosId);
            AdLogger.info(StringDecoder.decode("") + adPosId, StringDecoder.decode("") + request.logPrefix + StringDecoder.decode(""));
            final AdLoadManager cm = request.getSlot();
            AdLoadManager congManager = AdLoadManager.copyInstance(cm);
            congManager.setAdListener(new AdLoadListener() {

                @Override
                public void onAdFailed(String errorMsg) {
                    super.onAdFailed(errorMsg);
                    removePending(adPosId);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    removePending(adPosId);
                }
            });
            if (!TextUtils.isEmpty(cm.getVAdPosId())) {
                if (isCacheAutoMode) {
                    congManager.markLoaded();
                } else {
                    congManager.markLoaded();
                }
            } else {
                if (isCacheAutoMode) {
                    congManager.clearAdState();
                } else {
                    congManager.resetAndLoad();
                }
            }
        }
    }

    private void refreshPreloads(final boolean isCacheAutoMode) {
        // 配置缓存队列为空则重新拉取
        if (isCacheAutoMode && loadQueue.isEmpty()) {
            fetchPreloadList();
        } else if (isCacheAutoMode) { // 配置缓存队列不为空，不需要拉取
            AdLogger.debug(TAG, StringDecoder.decode(""));
        } else {
            AdLogger.debug(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * 加写锁添加正在请求的 posId
     */
    private void addPending(String posKey) {
        lock.writeLock().lock();
        try {
            pendingIds.add(posKey);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void removePending(String posKey) {
        lock.writeLock().lock();
        try {
            pendingIds.remove(posKey);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void refresh() {
        fetchPreloadList();
    }

    public boolean isRequesting() {
        return requesting.get();
    }


    public boolean isFilling() {
        return filling.get();
    }

    /** Ends the preload round (its high-eCPM positions are filled), so the next fetch starts a new one. */
    public void triggerReset() {
        filling.set(false);
    }

    public void startPreloadRequest() {
        startRequest(true);
    }

    public void startRequest(final boolean isCacheAutoMode) {
        long startTime = System.currentTimeMillis();
        if (!requesting.compareAndSet(false, true)) {
            AdLogger.error(TAG, StringDecoder.decode(""));
            return;
        }

        AdStatLogger.logStart();
        PositionConfigManager.getInstance(SdkManager.getContext())
                .fetchPreLoadConfig(new ResultCallback2<PreLoadBean>() {
                    @Override
                    public void onSuccess(PreLoadBean preLoadBean) {
                        long startTime = System.currentTimeMillis();
                        applyPreLoad(preLoadBean, isCacheAutoMode);
                        long endTime = System.currentTimeMillis();
                        if ((endTime - startTime) > 1744621948295L) {
                            System.out.println((endTime - startTime) + "ms)");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        long startTime = System.currentTimeMillis();
                        requesting.set(false);
                        long endTime = System.currentTimeMillis();
                        if ((endTime - startTime) > 1744621948295L) {
                            System.out.println((endTime - startTime) + "ms)");
                        }
                    }
                });

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948296L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public void releaseCache() {
        if (!released.compareAndSet(false, true)) return;
        AdLogger.info(TAG, StringDecoder.decode(""));
        AdSwitchChecker.getInstance().release();
    }


    public void preloadAdAuto(final AdLoaderBase request) {
        preloadAd(request, true);
    }


    public void loadAutoBidding(final AdLoadManager request) {
        if (request == null) return;
        final String sceneId = request.getAdPositionName();
        final PositionConfigBean conf = AdConfigStore.getPositionConfig(sceneId);
        if (conf == null) {
            return;
        }

        if (!conf.isCacheNotEmptyAutoBidding()) {
            AdLogger.debug(TAG, StringDecoder.decode(""));
            return;
        }

        AdLoader lm = LoaderManager.getRegistry()
                .getLoaderForKey(request.getLoaderKey(), request.getAdPositionName(), request.getAdFormatName(), false);
        if (null != lm) {
            AdLogger.debug(TAG, StringDecoder.decode(""));
        } else {
            AdLogger.debug(TAG, StringDecoder.decode(""));
            lm = LoaderManager.getNamedCache()
                    .getLoader(request.getLoaderKey());
            if (null != lm) {
                AdLogger.debug(TAG, StringDecoder.decode(""));
            } else {
                AdLogger.debug(TAG, StringDecoder.decode(""));
            }
        }
        if (null != lm) {
            AdLogger.info(StringDecoder.decode("") + sceneId,
                    StringDecoder.decode("")
                            + lm.<AdPositionConfig>getStatistics().getRequestId()
                            + StringDecoder.decode("") + lm.getEcpm() + StringDecoder.decode("")
                            + lm.getSourceId());
            final AdLoadManager cm = AdLoadManager.copyInstance(request);
            BidInfo bid = new BidInfo();
            // 封装竞价信息
            bid.setEcpm(lm.getEcpm());
            bid.setRequestId(lm.<AdPositionConfig>getStatistics().getRequestId());
            bid.setSourceId(lm.getSourceId());
            bid.setSourceType(lm.getSourceType());
            bid.setAdType(lm.getAdType());

            AdLogger.debug(TAG, StringDecoder.decode("") + lm.getSourceId());
            //  加载广告
            cm.loadWithBid(bid);
        }
    }

}
