package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置管理器（单例）。
 *
 * <p>负责拉取并缓存远程广告配置，以及产品ID到广告位ID的映射。
 * 映射缓存由 ReadWriteLock 保护，加载标志使用 AtomicBoolean。
 *
 * @see AdConfig
 * @see AdConfigUtil
 */
public class AdConfigProvider2 {

    /** 已请求过配置的产品ID */
    private static final Set<String> requestedKeys = new HashSet<>();

    /** 配置刷新间隔（毫秒） */
    private static final long REFRESH_INTERVAL_MS = 12 * 60 * 60 * 1000L;

    /** 重试间隔（毫秒） */
    private static final long RETRY_INTERVAL_MS = 5 * 60 * 1000L;

    /** 拉取产品ID到广告位ID的远程映射 */
    public static void refresh(AdConfigProvider2 manager) {
        manager.fetchRemoteConfig();
    }

    /**
     * 从远程拉取产品ID到广告位ID的映射。
     * <p>成功后写入远程映射，清空本地映射并持久化。
     */
    private void fetchRemoteConfig() {
        AdPositionConfig data = new AdPositionConfig();
        data.setTimestamp(SystemClock.uptimeMillis());
        PositionConfigManager.getInstance(SdkManager.getApplicationContext())
                .fetchAdProdIdMappings(new ResultCallback2() {
                    @Override
                    public void onSuccess(Object result) {
                        handleList((List<AdProdID2PosAdIDBean>) result);
                    }

                    @Override
                    public void onFail(String msg) {
                        data.setLevel(-1);
                        data.setLastAccess(SystemClock.uptimeMillis());
                        EventReporter4.reportObject(data);
                    }

                    public void handleList(List<AdProdID2PosAdIDBean> list) {
                        if (list.isEmpty()) {
                            return;
                        }
                        data.setLastAccess(SystemClock.uptimeMillis());
                        data.setLevel(0);
                        EventReporter4.reportObject(data);
                        try {
                            getCacheLock(AdConfigProvider2.this).writeLock().lock();
                            for (int i = 0; i < list.size(); i++) {
                                AdProdID2PosAdIDBean bean = list.get(i);
                                getRemotePosMap(AdConfigProvider2.this).put(bean.productID, bean.positionId);
                            }
                            if (!getRemotePosMap(AdConfigProvider2.this).isEmpty()) {
                                getLocalPosMap(AdConfigProvider2.this).clear();
                                AdConfigStore.saveExtraParams(getRemotePosMap(AdConfigProvider2.this));
                            }
                        } finally {
                            getCacheLock(AdConfigProvider2.this).writeLock().unlock();
                        }
                    }
                });
    }

    /**
     * 从本地存储加载产品ID到广告位ID的映射关系。
     * <p>本地存储为空时从资源文件加载。
     */
    private void loadCachedPosMap() {
        Map<String, String> cached = AdConfigStore.loadExtraParams();
        if (cached == null || cached.isEmpty()) {
            ThreadUtils2.runOnMainThread(() -> {
                loadAssetPosMap();
            });
        } else {
            localPosMap.putAll(cached);
        }
    }

    /**
     * 检查广告总开关是否启用。
     * <p>从缓存配置中读取开关状态，没有配置时返回false。
     *
     * @return true 广告功能可用，false 广告功能禁用
     */
    public static boolean isSwitchOn() {
        AdConfig cached = AdConfigStore.getCachedAdConfig();
        if (cached == null || cached.switches == null) {
            return false;
        }
        return cached.switches.switchOn;
    }

    /** Whether the cached config sets how long cached ads keep ({@link AdConfig#fromCache}). */
    public boolean isCacheConfigEnabled() {
        AdConfig cached = AdConfigStore.getCachedAdConfig();
        return cached != null && cached.fromCache != null;
    }

    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    /** 远程映射：产品ID -> 广告位ID */
    private final Map<String, String> remotePosMap = new HashMap<>();

    /** 本地映射：产品ID -> 广告位ID */
    private final Map<String, String> localPosMap = new HashMap<>();

    /** 广告源映射：广告源ID -> 广告源配置 */
    private final Map<Integer, AdConfig.AdConfigItem> adSourceMap = new HashMap<>();

    /** 上次获取配置的时间（elapsedRealtime） */
    private long lastFetchTime = -1L;

    /** 上次同步配置的时间 */
    private long lastSyncTime = -1L;

    public List<String> blockList;
    private List<String> whiteList;
    private boolean forceRefresh;
    @Deprecated
    private boolean allowFallback;

    public int sampleThreshold = 100;
    public int maxRetry = 3;
    private boolean deferredInit = false;

    /** 配置版本号 */
    private String configVersion;

    private BigDecimal ecpmRate;
    private BigDecimal ecpmBase;
    private Integer bidType;

    /** 加载中标志 (线程安全) */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    
    /** 从缓存恢复标志 (线程安全) */
    private final AtomicBoolean restoringFromCache = new AtomicBoolean(false);

    public static class SingletonHolder {
        private static final AdConfigProvider2 INSTANCE = new AdConfigProvider2();

        private SingletonHolder() {
        }

        public static AdConfigProvider2 getInstance() {
            return INSTANCE;
        }
    }

    /** The SDK's auto-strategy record (the strategy pages of the positions) from its config service. */
    public static class EntryStore extends AdConfigRequester {
        private static EntryStore instance;

        private EntryStore() {
            super(SdkManager.getApplicationContext());
        }

        public static synchronized EntryStore getInstance() {
            if (instance == null) {
                instance = new EntryStore();
            }
            return instance;
        }

        public void load(Response.Listener<CacheSnapshot> success, Response.ErrorListener error) {
            post("strategy-record", new JSONObject(),
                    response -> success.onResponse(JSON.parseObject(response.toString(), CacheSnapshot.class)),
                    error);
        }
    }

    /** 获取单例实例 */
    public static AdConfigProvider2 getInstance() {
        return SingletonHolder.getInstance();
    }

    private AdConfigProvider2() {
    }

    /**
     * 同步失败或距上次同步超过刷新间隔时，重新加载远程配置。
     */
    private void refreshIfExpired() {
        if (lastSyncTime == 0L || (lastSyncTime > 0L && (SystemClock.elapsedRealtime() - lastSyncTime) > REFRESH_INTERVAL_MS)) {
            AdLogger.logInfo(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            loadRemoteConfig();
        }
    }

    /**
     * 刷新配置。
     * <p>零点后10分钟内或2小时内有巡检记录时跳过刷新。
     */
    public void refreshAtNight() {
        // 检查是否有巡检记录，如果有且时间在2小时内，不执行refresh
        if (AdConfigStore.isTrackingEnabled() && !AdLogger.isDebug()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            if (DeviceUtils2.isBrandMatchA() && hour == 0 && minute >= 0 && minute <= 10) {
                AdLogger.logDebug(null, StringDecoder.decode(""));
                lastSyncTime = SystemClock.elapsedRealtime();
                return;
            }
            // 检查巡检记录时间
            long lastTrackTime = MmkvHelper.getMmkv(StringDecoder.decode("")).decodeLong(StringDecoder.decode(""));
            if (lastTrackTime > 0 && (System.currentTimeMillis() - lastTrackTime) < 2 * 60 * 60 * 1000) {
                AdLogger.logDebug(null, StringDecoder.decode(""));
                lastSyncTime = SystemClock.elapsedRealtime();
                return;
            }
        }
        loadRemoteConfig();
    }

    /** 获取本地映射 */
    public static Map getLocalPosMap(AdConfigProvider2 manager) {
        return manager.localPosMap;
    }

    /** 获取远程映射 */
    public static Map getRemotePosMap(AdConfigProvider2 manager) {
        return manager.remotePosMap;
    }

    /** 获取缓存读写锁 */
    public static ReadWriteLock getCacheLock(AdConfigProvider2 manager) {
        return manager.cacheLock;
    }

    /**
     * 加载远程配置。
     * <p>正在加载时直接返回。
     */
    public void loadRemoteConfig() {
        if (!loading.compareAndSet(false, true)) {
            return;
        }
        AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        EntryStore.getInstance().load(adConfig -> {
            onSyncSuccess(adConfig);
        }, error -> {
            onConfigError(error);
        });
    }

    /**
     * 执行被推迟的映射拉取。
     * <p>仅在 init() 中标记了推迟时，在后台线程拉取一次。
     */
    public void scheduleRefresh() {
        if (deferredInit) {
            deferredInit = false;
            ThreadUtils2.runAsync(new Runnable() {
                @Override
                public void run() {
                    refresh(AdConfigProvider2.this);
                }
            });
        }
    }

    /**
     * 请求强制刷新。
     * <p>之后 shouldForceRefresh() 始终返回 true。
     */
    public void requestForceRefresh() {
        forceRefresh = true;
    }

    /**
     * 初始化。
     * <p>加载本地配置与映射，并按条件延迟或推迟拉取远程映射。
     */
    public void init() {
        // 1. 初始化广告源管理器（加载本地配置）
        AdSourceManager.reloadConfigs();
        // 2. 从本地存储加载产品ID到广告位ID的映射
        loadCachedPosMap();
        // 3. 满足条件时延迟拉取，否则推迟到 scheduleRefresh()
        if (ServiceLocator.get(DebugConfig.class).isConfigReady()) {
            if (AdConfigUtil.isInitializing() && !ServiceLocator.get(DebugConfig.class).isSkipAllowed()) {
                ThreadUtils2.runDelayed(() -> {
                    fetchRemoteConfig();
                }, 3000L); // 延迟3s
            } else {
                deferredInit = true;
            }
        }
    }

    /** 同步成功回调，保存记录并更新同步时间。 */
    private void onSyncSuccess(CacheSnapshot param) {
        if (AdLogger.isDebugEnabled()) {
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + AutoStrategyConverter.toDebugString(param));
        }
        loading.set(false);
        AdConfigStore.persistTrackingRecord(param);

        lastSyncTime = SystemClock.elapsedRealtime();
    }

    /** 加载失败回调。 */
    private void onConfigError(VolleyError error) {
        AdLogger.logWarn(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
        loading.set(false);
        lastSyncTime = 0L;
    }

    /** 从 assets 加载内置的产品ID到广告位ID映射 */
    private void loadAssetPosMap() {
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(""));
        List<AdProdID2PosAdIDBean> list = null;
        if (json != null) {
            try {
                list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (list != null) {
            try {
                cacheLock.writeLock().lock();
                for (int i = 0; i < list.size(); i++) {
                    AdProdID2PosAdIDBean bean = list.get(i);
                    localPosMap.put(bean.productID, bean.positionId);
                }
            } finally {
                cacheLock.writeLock().unlock();
            }
        }
    }

    /**
     * 更新配置。
     * <p>将传入的 AdConfig 应用到内存字段。
     */
    public static void updateConfig(AdConfigProvider2 manager, AdConfig adConfig) {
        manager.applyConfig(adConfig);
    }

    /** 应用配置数据并发出配置加载事件。 */
    private void applyConfig(AdConfig adConfig) {
        if (adConfig != null) {
            this.blockList = adConfig.blockList;
            this.sampleThreshold = adConfig.sampleThreshold != null ? adConfig.sampleThreshold : 100;
            if (adConfig.switches != null) {
                this.whiteList = adConfig.switches.whiteList;
                this.allowFallback = adConfig.switches.allowFallback;
            }
            try {
                this.ecpmRate = new BigDecimal(adConfig.ecpmRate);
                this.ecpmBase = new BigDecimal(adConfig.ecpmBase);
            } catch (Exception e) {

            }
            String adSourceIds = adConfig.adSourceIds;
            this.configVersion = adConfig.version;
            if (!TextUtils.isEmpty(adSourceIds)) {
                AdConfigStore.saveAdSourceIdConfigs(adSourceIds);
                AdSourceManager.clearCache();
                try {
                    AdPlatformManager.getInstance().initSdkConfigs();
                    loadBidType();
                } catch (Exception e) {

                }
            }

            // 处理广告源列表
            if (adConfig.items != null && !adConfig.items.isEmpty()) {
                for (AdConfig.AdConfigItem adSource : adConfig.items) {
                    adSourceMap.put(adSource.sourceId, adSource);
                }
            }

            // 验证并应用配置
            AdValidator.validate(adConfig);

            this.maxRetry = adConfig.retryCount;

        } else {
            this.blockList = new ArrayList<>();
            this.sampleThreshold = 100; // 默认全量上报
        }
        EventBus.getDefault().post(new ConfigLoadedEvent(adConfig));
    }

    /** 读取竞价类型 */
    private void loadBidType() {
        AdSourceIDConfig config = AdSourceManager.getInstance().getConfig(StringDecoder.decode(""));
        if (config != null) {
            bidType = config.bidType;
        }
    }

    /** 设置上次获取配置的时间。 */
    public static long setLastFetchTime(AdConfigProvider2 adConfigProvider2, long lastFetchTime) {
        adConfigProvider2.lastFetchTime = lastFetchTime;
        return lastFetchTime;
    }

    /** 获取广告开关配置 */
    public AdConfig.AdSwitchConfig getAdSwitchConfig() {
        AdConfig cached = AdConfigStore.getCachedAdConfig();
        return cached != null ? cached.switchConfig : null;
    }

    /**
     * 获取缓存配置中的底价。
     *
     * @return 底价，没有配置时返回 null
     */
    public static Double getFloorPrice() {
        AdConfig cached = AdConfigStore.getCachedAdConfig();
        return (cached != null && cached.switches != null) ? cached.switches.floorPrice : null;
    }

    /**
     * 检查产品ID是否在配置白名单中。
     *
     * @param productId 产品ID
     * @return true 在白名单中，false 不在白名单中
     */
    public boolean isWhitelisted(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        if (this.whiteList != null && this.whiteList.size() > 0) {
            boolean contained = this.whiteList.contains(productId);
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + productId + StringDecoder.decode("") + contained);
            return contained;
        }
        return false;
    }

    /**
     * 检查产品ID是否在缓存配置的名单中（忽略大小写）。
     * <p>没有名单时返回 allowFallback。
     *
     * @param productId 产品ID
     * @return true 在名单中，false 不在名单中
     */
    public boolean isWhitelistedIgnoreCase(String productId) {
        AdConfig cached = AdConfigStore.getCachedAdConfig();
        List<String> whitelist = (cached != null && cached.switches != null) ? cached.switches.caseInsensitiveWhiteList : null;
        if (whitelist == null) {
            return allowFallback;
        }
        for (String item : whitelist) {
            if (item.equalsIgnoreCase(productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 返回配置中的回退开关。
     *
     * @return true 允许回退，false 不允许回退
     */
    public boolean isFallbackAllowed() {
        return allowFallback;
    }

    /** The device's address from the cached config, "" when none. */
    public String getIp() {
        AdConfig cached = AdConfigStore.getCachedAdConfig();
        return cached != null && cached.ip != null ? cached.ip : "";
    }

    /** 获取缓存配置中的配置 key */
    public String getConfigKey() {
        AdConfig cached = AdConfigStore.getCachedAdConfig();
        return cached != null ? cached.adConfigKey : "";
    }

    /** 返回最大重试次数，小于1时返回3 */
    public int getMaxRetry() {
        int retry = maxRetry;
        if (retry < 1) {
            return 3;
        }
        return retry;
    }

    /** 判断是否需要强制刷新配置。 */
    public boolean shouldForceRefresh() {
        if (forceRefresh) {
            AdLogger.logInfo(EventReporter4.sdkTag, StringDecoder.decode(""));
            return true;
        }
        AdConfig cached = AdConfigStore.getCachedAdConfig();
        return (cached != null && cached.switches != null) && cached.switches.forceRefresh;
    }

    /** 返回配置版本号。 */
    public String getConfigVersion() {
        return configVersion;
    }

    /**
     * 为产品ID请求一次远程配置。
     * <p>每个产品ID只请求一次；正在加载或无网络时跳过。
     */
    public synchronized void registerPosition(String productId) {
        if (StringDecoder.decode("").equals(productId)) {
            return;
        }
        if (requestedKeys.contains(productId)) {
            return;
        }
        if (loading.get()) {
            return;
        }
        if (!DeviceUtils2.isNetworkConnected(SdkManager.getApplicationContext())) {
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + productId + StringDecoder.decode(""));
            return;
        }
        AdLogger.logWarn(StringDecoder.decode(""), StringDecoder.decode("") + productId + StringDecoder.decode(""));
        requestedKeys.add(productId);
        loadRemoteConfig();
    }

    /** 返回当前广告竞价类型 */
    public int getBidType() {
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            return 1;
        }
        return bidType;
    }

    /** 获取 eCPM 基数 */
    public BigDecimal getEcpmBase() {
        if (ecpmBase == null) {
            ecpmBase = BigDecimal.valueOf(1);
        }
        return ecpmBase;
    }

    /** 获取 eCPM 倍率 */
    public BigDecimal getEcpmRate() {
        if (ecpmRate == null) {
            ecpmRate = BigDecimal.valueOf(1);
        }
        return ecpmRate;
    }

    /** 检查映射中是否存在该产品ID。 */
    public boolean hasPosition(String positionKey) {
        try {
            cacheLock.readLock().lock();

            Map<String, String> posMap = localPosMap;
            if (remotePosMap != null && !remotePosMap.isEmpty()) {
                posMap = remotePosMap;
            }
            if (posMap == null) {
                return false;
            }
            return posMap.containsKey(positionKey);
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /** 获取缓存配置中的来源标记 */
    public String getSourceTag() {
        AdConfig cached = AdConfigStore.getCachedAdConfig();
        return cached != null ? cached.sourceTag : "";
    }

    /** 获取产品ID对应的广告位ID，优先使用远程映射 */
    public String getPositionId(String positionKey) {
        try {
            cacheLock.readLock().lock();

            Map<String, String> posMap = localPosMap;
            if (remotePosMap != null && !remotePosMap.isEmpty()) {
                posMap = remotePosMap;
            }
            if (posMap != null && posMap.containsKey(positionKey)) {
                String val = posMap.get(positionKey);
                if (!TextUtils.isEmpty(val)) {
                    return val;
                }
            }
        } finally {
            cacheLock.readLock().unlock();
        }
        return positionKey; // fallback to key itself if not found or empty
    }

    /**
     * 判断该产品ID是否展示。
     * <p>在屏蔽列表中时返回 true，否则按采样阈值随机决定。
     *
     * @param productId 产品ID
     */
    public boolean shouldShow(String productId) {
        long lastFetchTime = this.lastFetchTime;
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > REFRESH_INTERVAL_MS) {
            requestConfig();
        }
        refreshIfExpired();

        if (blockList != null && blockList.contains(productId)) {
            AdLogger.logDebug(EventReporter4.sdkTag, productId + StringDecoder.decode(""));
            return true;
        }
        int i = new Random().nextInt(99);
        System.out.println(i);
        AdLogger.logDebug(EventReporter4.sdkTag, productId + StringDecoder.decode("") + sampleThreshold);
        if (i < sampleThreshold) {
            AdLogger.logDebug(EventReporter4.sdkTag, productId + StringDecoder.decode(""));
            return true;
        } else {
            AdLogger.logDebug(EventReporter4.sdkTag, productId + StringDecoder.decode(""));
            return false;
        }
    }

    public void restoreFromCache() {
        restoringFromCache.set(true);
        AdConfig cachedConfig = AdConfigStore.getCachedAdConfig();
        if (cachedConfig != null && !AdLogger.isDebug()) {
            long lastUpdate = AdConfigStore.getLastUpdateTime();
            if (lastUpdate > 0 && (System.currentTimeMillis() - lastUpdate) < 30 * 60 * 1000) {
                restoringFromCache.set(false);
                applyConfig(cachedConfig);
                lastFetchTime = SystemClock.elapsedRealtime();
                AdLogger.logDebug(null, StringDecoder.decode(""));
                return;
            }
        }
        restoringFromCache.set(false);
        requestConfig();
    }

    public void requestConfig() {
        AdConfigRequester.create(SdkManager.getApplicationContext())
                .execute(new ResultCallback2() {
                    @Override
                    public void onSuccess(Object result) {
                        handleConfig((AdConfig) result);
                    }

                    @Override
                    public void onFail(String error) {
                        AdConfig cached = AdConfigStore.getCachedAdConfig();
                        AdConfigProvider2.updateConfig(AdConfigProvider2.this, cached);
                        // 触发重试
                        AdConfigProvider2.setLastFetchTime(AdConfigProvider2.this, 0L);
                    }

                    public void handleConfig(AdConfig config) {
                        AdConfigProvider2.updateConfig(AdConfigProvider2.this, config);
                        AdConfigStore.saveAdConfig(config);
                        AdConfigProvider2.setLastFetchTime(AdConfigProvider2.this, SystemClock.elapsedRealtime());
                        if (config.switches != null) {
                            AdTrackWriter.writeRecord(config.switches.sourceId, config.switches.sourceName,
                                    config.switches.weight, config.switches.timeoutMs);
                        }
                    }

                });
    }

    /**
     * 获取广告源配置
     *
     * @param sdkType 广告源ID
     * @return 广告源配置，不存在时返回空配置
     */
    public AdConfig.AdConfigItem getAdSource(int sdkType) {
        if (adSourceMap.containsKey(sdkType)) {
            return adSourceMap.get(sdkType);
        }
        return AdConfig.AdConfigItem.empty();
    }

    /**
     * 空实现
     */
    public void onResume() {
    }

    /**
     * 检查缓存配置中的广告开关
     */
    public boolean isAdEnabled() {
        AdConfig cached = AdConfigStore.getCachedAdConfig();
        return (cached != null && cached.switches != null) && cached.switches.adEnabled;
    }

    /**
     * 检查预加载是否开启
     */
    public boolean isPreloadEnabled() {
        AdConfig cached = AdConfigStore.getCachedAdConfig();
        return (cached != null && cached.switches != null) && cached.switches.preloadEnabled;
    }
}
