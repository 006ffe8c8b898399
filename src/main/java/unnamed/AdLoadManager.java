package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONObject;

/**
 * 广告加载管理器。
 */

public class AdLoadManager {

    /** 状态位掩码中的各个标志位，配合 {@link #hasFlag(int)} 使用 */
    private static final int FLAG_16 = 16;
    private static final int FLAG_4 = 4;
    private static final int FLAG_64 = 64;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_256 = 256;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2 = 2;
    private static final int FLAG_128 = 128;
    private static final int FLAG_32 = 32;
    private static final int FLAG_1 = 1;
    private static final int FLAG_8 = 8;
    private static final int FLAG_512 = 512;

    /** 日志标签 */
    @Deprecated
    public static final String TAG = StringDecoder.decode("");

    public static long TIMEOUT_MS = 5 * 1000L;

    private static final LogWriter LOG = new LogWriter();

    private int adPositionType;
    private long elapsedTime;
    private AdConfigStore configCache;
    /** 请求开始时间戳 */
    private long requestStartTime;
    private AdLoaderBase adCallback;
    private boolean biddingEnabled;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private boolean cancelled;
    /** The head loader of the chain now loading (set by the waterfall), reported with the position. */
    public AdLoader currentLoader2;
    private long expireTime;
    public String adPosition;
    private String posId;
    private String adPositionTypeName;
    private AdLoadCallback loadCallback;
    private long lastLoadTime;
    private AdListener2 adListener;
    private AdResponse2 adConfigHolder;
    private boolean finished;
    private LoaderQueue adLoaderManager;
    private String vAdPosId;
    private StringBuilder logBuilder;
    private List<AdCallback3> adListeners = new CopyOnWriteArrayList<>();

    /**
     * 是否已请求广告（防止并发）
     */
    private final AtomicBoolean requester = new AtomicBoolean();

    /** 标志位集合（位掩码） */
    private int stateFlags = 0;
    // 广告加载器缓存
    private final Map<String, AdRequestContext> loaderCache = new ConcurrentHashMap<>();
    private boolean initialized = false;
    private AdLoader currentLoader = null;

    /** 上下文，展示后置空 */
    private Context context;
    private final Handler mainHandler;
    private final String positionKey;
    private final String positionId;
    private AdTracker loaderHolder;
    /**广告位配置 */
    private AdSlot2 adConfig;
    private String logTag;
    private final AtomicBoolean cancelled2;
    /** 广告缓存管理器 */
    private final AdLoaderManager adCacheManager;
    public volatile boolean released;

    public AdLoadManager(Context context, @NonNull AdSlot2 adConfig) {
        this(context, adConfig, null, null);
    }

    public static void showAd(AdLoadManager manager, Activity activity, int code, PositionConfigBean item) {
        long __st = System.currentTimeMillis();
        manager.showAd(activity, code, item);
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    public static String getLogTag(AdLoadManager manager) {
        long __st = System.currentTimeMillis();
        String __ret = manager.logTag;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
        return __ret;
    }

    public static int setStatus(AdLoadManager manager, int value) {
        long __st = System.currentTimeMillis();
        manager.adPositionType = value;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
        return value;
    }

    private void destroyLoader(AdLoader loader) {
        long __st = System.currentTimeMillis();
        if (loader == null) {
            long ___et = System.currentTimeMillis() - __st;
            if (___et > 1744621948390L) {
                System.out.println(___et + "ms)");
            }
            return;
        }
        loader.cancel();
        loader.destroy();
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948390L) {
            System.out.println(___et + "ms)");
        }
    }

    public static String getPosId(AdLoadManager manager) {
        long __st = System.currentTimeMillis();
        String __ret = manager.vAdPosId;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
        return __ret;
    }

    private void postRequest() {
        long __st = System.currentTimeMillis();
        ThreadUtils2.execute(this::handleResponse);
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948390L) {
            System.out.println(___et + "ms)");
        }
    }

    public static String setSceneName(AdLoadManager manager, String text) {
        long __st = System.currentTimeMillis();
        manager.adPositionTypeName = text;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
        return text;
    }

    public static void applyLoader(AdLoadManager manager, PositionConfigBean bean, AdLoader loader) {
        long __st = System.currentTimeMillis();
        manager.reportAdInfo(bean, loader);
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    public static AdLoadManager copyInstance(AdLoadManager manager) {
        long __st = System.currentTimeMillis();
        Context context = manager.context;
        Context contextToUse = context == null ? SdkManager.getApplicationContext() : context;
        AdTracker tracker = manager.loaderHolder;
        AdTracker trackerCopy = tracker != null ? tracker.copy() : null;
        AdLoadManager __ret = new AdLoadManager(contextToUse, manager.adConfig, trackerCopy);
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948389L) {
            System.out.println(___et + "ms)");
        }
        return __ret;
    }

    public static AdLoadCallback getLoadCallback(AdLoadManager manager) {
        long __st = System.currentTimeMillis();
        AdLoadCallback __ret = manager.loadCallback;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
        return __ret;
    }

    public static AdLoaderManager getTracker(AdLoadManager manager) {
        long __st = System.currentTimeMillis();
        AdLoaderManager __ret = manager.adCacheManager;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
        return __ret;
    }

    private void scheduleTask(Runnable task, AdLoaderBase listener) {
        long __st = System.currentTimeMillis();
        ThreadUtils2.execute(() -> setSessionAndRun(listener, task), false);
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    public static void dispatchLoader(AdLoadManager manager, PositionConfigBean bean, AdLoader loader, String session) {
        long __st = System.currentTimeMillis();
        manager.reportLoaderStats(bean, loader, session);
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    private void resetFlags() {
        long __st = System.currentTimeMillis();
        this.stateFlags = 0;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948389L) {
            System.out.println(___et + "ms)");
        }
    }

    public static void logEvent(String message, boolean enabled) {
        long __st = System.currentTimeMillis();
        LOG.putBoolean(message, enabled);
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    public static long getStartTimestamp(AdLoadManager manager) {
        long __st = System.currentTimeMillis();
        long __ret = manager.expireTime;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
        return __ret;
    }

    private void handleHighEcpmResponse() {
        long __st = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String s = EventReporter4.getSessionId();
            getRequestContext(s).setRequestTime(requestStartTime);
            if (highEcpmItem.isSuccess()) {
                new AdLoadHandler(this, s).requestAd(highEcpmItem);
            } else {
                new AdLoadHandler(this, s).onAdError(-1, highEcpmItem.errorMsg);
            }
        } else {
            AdListener2 listener = adListener;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""));
            }
        }
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    public static void notifyFinished(AdLoadManager manager) {
        long __st = System.currentTimeMillis();
        manager.resetLoadState();
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    private void prepareLoad() {
        long __st = System.currentTimeMillis();
        PositionConfigBean posConfig = AdConfigStore.getPositionConfigWithFallback(positionId);
        String session = EventReporter4.getSessionId();
        ThreadUtils2.execute(() -> handlePosition(posConfig, session));
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    private void showLoadedAd() {
        long __st = System.currentTimeMillis();
        AdLogger.log(logTag, this + StringDecoder.decode(""));
        requester.set(true);
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            if (!AdShowController.getInstance().canShow(this)) {
                AdLogger.log(logTag, this + StringDecoder.decode(""));
            } else if (loader.isReady()) {
                AdLogger.log(logTag, this + StringDecoder.decode("") + loader);
                destroyLoader(loader);
            }
        }
        this.context = null;
        loaderHolder = null;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    public void setResponse(AdResponse2 response) {
        adConfigHolder = response;
    }

    private void handleResponse() {
        long __st = System.currentTimeMillis();
        AdLogger.log(logTag, StringDecoder.decode(""));
        if (adConfigHolder == null || adConfigHolder.getResult() == null) {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(""));
            }
            long ___et = System.currentTimeMillis() - __st;
            if (___et > 1744621948391L) {
                System.out.println(___et + "ms)");
            }
            return;
        }
        String s = EventReporter4.getSessionId();
        getRequestContext(s).setRequestTime(SystemClock.uptimeMillis());
        if (adConfigHolder.getResult().isSuccess()) {
            new AdLoadHandler(this, s)
                    .requestAd(adConfigHolder.getResult());
        } else {
            new AdLoadHandler(this, s).onAdError(-1, adConfigHolder.getResult().errorMsg);
        }
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    private void scheduleLoad() {
        long __st = System.currentTimeMillis();
        ThreadUtils2.execute(() -> handleHighEcpmResponse());
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948390L) {
            System.out.println(___et + "ms)");
        }
    }

    private void reportRequest(PositionConfigBean bean, int errorCode) {
        long __st = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = new AdPositionConfig();
        AdTracker tracker = loaderHolder;
        if (tracker != null) {
            adPositionConfig.setGateway(tracker.getAdUnitId());
            adPositionConfig.setPositionId(positionId);
            adPositionConfig.setTrackerId(loaderHolder.getAdUnitId());
            adPositionConfig.setTrackerName(loaderHolder.getLabel());
        }
        if (bean == null) {
            bean = AdConfigStore.getPositionConfigWithFallback(positionId);
        }
        if (bean != null) {
            adPositionConfig.setCpAdPosId(bean.getCpAdPosId());
            adPositionConfig.setVAdPosId(bean.getVAdPosId());
            adPositionConfig.setVadPosName(bean.getVadPosName());
            adPositionConfig.setAdPosName(bean.getAdPosName());
            adPositionConfig.setAdPositionType(bean.getAdPositionType());
            adPositionConfig.setAdPositionTypeName(bean.getAdPositionTypeName());
            adPositionConfig.setLabel2(StringDecoder.decode(""));
            adPositionConfig.setHeader2(String.valueOf(errorCode));
            adPositionConfig.setFormat(StringDecoder.decode(""));
            adPositionConfig.setQuery(bean.getStgId());
            adPositionConfig.setSource(bean.getStgName());
            adPositionConfig.setLicenseKey(bean.getCrowdId());
            adPositionConfig.setCurrency(bean.getModuleId());
            adPositionConfig.setTag(bean.getModuleName());
            adPositionConfig.setLimit(bean.getEcpmLimit());
            adPositionConfig.setPosId(posId);
        }
        EventReporter4.reportAdResult(adPositionConfig, getCurrentMaterial(), 701, StringDecoder.decode(""));
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948390L) {
            System.out.println(___et + "ms)");
        }
    }

    public static boolean isBiddingEnabled(AdLoadManager manager) {
        long __st = System.currentTimeMillis();
        boolean __ret = manager.biddingEnabled;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
        return __ret;
    }

    private boolean hasFlag(int flag) {
        long __st = System.currentTimeMillis();
        boolean result = (this.stateFlags & flag) == flag;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948389L) {
            System.out.println(___et + "ms)");
        }
        return result;
    }

    private static final int FLAG_BIDDING = 32;
    private long lastFetchTime;

    private AdLoaderBase isWaiting;
    private static final int DEFAULT_LOAD_COUNT = 2;
    private static final int DEFAULT_INDEX = 1;

    public static String getAppId(AdLoadManager manager) {
        final long setStartTime = System.currentTimeMillis();
        final String result = manager.positionKey;
        long elapsed = System.currentTimeMillis() - setStartTime;
        if (elapsed > 1744621948391L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static Context getContext(AdLoadManager manager) {
        final long setStartTime = System.currentTimeMillis();
        final Context result = manager.context;
        long elapsed = System.currentTimeMillis() - setStartTime;
        if (elapsed > 1744621948391L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    private void reportLoaderStats(PositionConfigBean bean, AdLoader loader, String posId) {
        final long setStartTime = System.currentTimeMillis();
        SessionConfig sessionConfig = new SessionConfig();
        sessionConfig.setConfig(this);
        sessionConfig.setName(positionId);
        sessionConfig.setError(adListener);
        sessionConfig.setContext(context);
        sessionConfig.setHost(loaderHolder);
        sessionConfig.setLabel(bean.getStgId());
        sessionConfig.setPageCount(bean.getAdPositionType());
        sessionConfig.setTitle(posId);
        sessionConfig.setRetries(loader.getCacheType() == 0 ? 0 : 1);

        AdLoadManager manager = loader.getLoadManager();
        if (manager != null) {
            manager.cancelled = true;
            if (manager.isShowRequested() || manager.isPrimaryPool()) {
                if (manager.isPrimaryPool()) {
                    loader.<AdPositionConfig>getStatistics().setCurrency(bean.getModuleId());
                    loader.<AdPositionConfig>getStatistics().setTag(bean.getModuleName());
                    loader.<AdPositionConfig>getStatistics().setAdPosName(bean.getAdPosName());
                    loader.<AdPositionConfig>getStatistics().setAdPositionType(bean.getAdPositionType());
                    loader.<AdPositionConfig>getStatistics().setAdPositionTypeName(bean.getAdPositionTypeName());
                }
            } else {
                if (bean.isLocalCacheConfig()) {
                    loader.<AdPositionConfig>getStatistics().setCacheSource(StringDecoder.decode(""));
                } else {
                    loader.<AdPositionConfig>getStatistics().setCacheSource(StringDecoder.decode(""));
                }
            }
        }

        isWaiting = AdShowController2.create(sessionConfig, loader);
        cancelled = true;
        appendDebugLog(StringDecoder.decode("") + loader.<AdPositionConfig>getSource().getSourceType());
        appendDebugLog(StringDecoder.decode("") + loader.getCacheType());
        appendDebugLog(StringDecoder.decode("") + loader.getLoadState());
        appendDebugLog(StringDecoder.decode(""));
        appendDebugLog(StringDecoder.decode("") + loader.getAdInfo());
        adCacheManager.applyPositionConfig(bean);
        isWaiting.onCancel();
        long elapsed = System.currentTimeMillis() - setStartTime;
        if (elapsed > 1744621948390L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void setRequestStatus(AdPositionConfig config, AdRequestParams2 params) {
        final long setStartTime = System.currentTimeMillis();

        config.setPlanName(params.getPlanName());

        if (isShowRequested()) {
            config.setIndex(3);
        } else if (isPrimaryPool()) {
            config.setIndex(4);
        } else {
            if (!isStrategyEnabled() && !isBidExpired()) {
                config.setIndex(0);
            } else if (isTimeout()) {
                config.setIndex(1);
            } else if (isFailed()) {
                config.setIndex(2);
            } else if (isLoaded()) {
                config.setIndex(2);
            } else {
                config.setIndex(0);
            }
        }

        long elapsed = System.currentTimeMillis() - setStartTime;
        if (elapsed > 1744621948390L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void requestAd(@Nullable PositionConfigBean positionConfig, String posId) {
        final long setStartTime = System.currentTimeMillis();
        lastFetchTime = SystemClock.uptimeMillis();

        int biddingStrategy = 0;
        if (positionConfig != null) {
            biddingStrategy = positionConfig.getBidStrategyType();
        }

        AdLogger.info(logTag, StringDecoder.decode("") +
                getAdPositionName() + StringDecoder.decode("") +
                biddingStrategy);

        this.posId = posId;

        if (isExpired()) {
            AdPositionConfig config = new AdPositionConfig();
            config.setPositionId(positionId);
            config.setRequestId(posId);
            EventReporter4.reportAdBidInfo(config);

            if (positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                adCacheManager.bindPosition(positionConfig, posId);
                adPosition = getActualPositionId();

                if (!TextUtils.isEmpty(vAdPosId)) {
                    if (AdShowController.getInstance().registerManager(vAdPosId, this)) {
                        AdLogger.debug(logTag, positionId + " " + vAdPosId + StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - setStartTime;
                        if (elapsed > 1744621948389L) {
                            System.out.println(elapsed + "ms)");
                        }
                        return;
                    }
                    AdLogger.debug(logTag, positionId + " " + vAdPosId + StringDecoder.decode(""));
                }
            }

            if (!cancelled2.compareAndSet(false, true)) {
                AdLogger.warn(logTag, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - setStartTime;
                if (elapsed > 1744621948389L) {
                    System.out.println(elapsed + "ms)");
                }
                return;
            }

            if (!allFiltersPass()) {
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader != null && !currentLoader.isInvalid()
                        && !isBelowBidFloor(positionConfig, currentLoader)
                        && !AdValidator.isReady(currentLoader)) {
                    AdLogger.warn(logTag, StringDecoder.decode(""));
                    AdListener2 listener = adListener;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - setStartTime;
                    if (elapsed > 1744621948389L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return;
                }
            }

            String str = loaderHolder != null ? loaderHolder.getAdUnitId() : null;
            adCacheManager.getRequestParams().setCustomKey(str);

            if (positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();

                AdLoader loader = selectAdLoader(positionConfig, false);
                if (loader != null && !isBelowBidFloor(positionConfig, loader)) {
                    reportLoaderStats(positionConfig, loader, posId);

                    if (!positionConfig.isBidStrategy()) {
                        AdRequest3 adRequest = AdRequest3.newBuilder().setName(positionKey).setCode(positionId)
                                .setLevel(adPositionType).setLabel(posId)
                                .setPrice(getEcpm()).setStatus(getAdStatus())
                                .setCount(biddingStrategy)
                                .build();
                        PositionConfigManager.getInstance(context).requestPosition(adRequest);
                    }

                    long elapsed = System.currentTimeMillis() - setStartTime;
                    if (elapsed > 1744621948389L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return;
                }
            }
        }

        if (isFlag8Set() && positionConfig != null) {
            vAdPosId = positionConfig.getVAdPosId();
            adPositionType = positionConfig.getAdPositionType();
            adPositionTypeName = positionConfig.getAdPositionTypeName();
            adPosition = getActualPositionId();

            final AdLoader adLoader = currentLoader2;
            if (adLoader != null) {
                reportAdInfo(positionConfig, adLoader);
                AdLogger.debug(logTag, positionId + " " + vAdPosId + StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - setStartTime;
            if (elapsed > 1744621948390L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }

        if (isFlag128Set() && positionConfig != null) {
            this.vAdPosId = positionConfig.getVAdPosId();
            final AdLoader adLoader = selectAdLoader(positionConfig, true);
            if (adLoader != null && !isBelowBidFloor(positionConfig, adLoader)) {
                AdLogger.info(logTag, positionId + " " + vAdPosId + StringDecoder.decode(""));
                adCacheManager.applyPositionConfig(positionConfig);
                AdListener2 listener = adListener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - setStartTime;
                if (elapsed > 1744621948390L) {
                    System.out.println(elapsed + "ms)");
                }
                return;
            }
        }

        AdLogger.debug(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode(""));

        getRequestContext(posId).setStartTime(SystemClock.uptimeMillis());
        if (positionConfig != null) {
            adPositionType = positionConfig.getAdPositionType();
        } else {
            adPositionType = 0;
        }

        AdRequest3.RequestConfigBuilder builder = AdRequest3.newBuilder().setName(positionKey)
                .setCode(positionId).setLevel(adPositionType)
                .setLabel(posId).setPrice(getEcpm()).setStatus(getAdStatus())
                .setCount(biddingStrategy)
                .setDetail(new AdLoadHandler(this, posId));

        final boolean rewarded = loaderHolder != null && loaderHolder.isLoaded();
        AdRequest3 request = builder.setEnabled(rewarded).build();

        PositionConfigManager.getInstance(context).requestPosition(request);
        long elapsed = System.currentTimeMillis() - setStartTime;
        if (elapsed > 1744621948390L) {
            System.out.println(elapsed + "ms)");
        }
    } // 状态位，由 addFlags / removeFlags 维护
    private boolean requesting = false;
    private AdLoaderBase loaderChain;
    private boolean isBiddingEnabled;
    public volatile boolean adFailed;

    private void requestAd() {
        // 检查SDK是否已经初始化
        if (!(SdkManager.getApplication() != null)) {
            // 初始化错误
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(""));
            }
            return;
        }

        // 已开启自动加载时不再请求
        if (isAutoReloadEnabled()) {
            AdLogger.logWarn(logTag, StringDecoder.decode(""));
            return;
        }
        
        // 重置状态
        adFailed = false;
        requesting = false;

        // 广告位在配置的列表中时不加载
        AdConfig adConfig = AdConfigStore.getCachedAdConfig();
        List<String> list = adConfig != null ? adConfig.urgentPositions : null;
        if (list != null && list.size() > 0 && list.contains(positionId)) {
            StringDecoder.decode("");
            AdLogger.logError(logTag, StringDecoder.decode(""));
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(""));
            }
            return;
        }

        // 清理旧的广告加载器
        adCacheManager.reset();

        // 缓存可用时异步调度加载
        if (isPrimaryPool()) {
            AdLogger.logDebug(logTag, StringDecoder.decode("") + positionId);
            ThreadUtils2.execute(() -> scheduleLoad());
            return;
        }

        // 检查广告是否已经准备好
        if (isFlag128Set()) {
            AdLogger.logDebug(logTag, StringDecoder.decode("") + positionId);
            ThreadUtils2.execute(() -> postRequest());
            return;
        }

        ThreadUtils2.post(() -> prepareLoad());
    }

    private void showAd(Activity activity, int index, PositionConfigBean psBean) {
        AdLogger.logInfo(StringDecoder.decode(""),
                StringDecoder.decode("") + positionId
                + StringDecoder.decode("") + (loaderChain != null)
                + StringDecoder.decode("") + isBiddingEnabled
                + StringDecoder.decode("") + this);

        if (isAutoReloadEnabled() || stateFlags == 0 || psBean == null) {
            return;
        }

        // 检查加载器状态
        AdLoader targetLoader = getCurrentLoader();
        // 开启竞价且已有加载器时直接展示
        if (isBiddingEnabled && targetLoader != null) {
            requesting = true;
            currentLoader = targetLoader;
            showAd(activity, index);
            return;
        }
        this.vAdPosId = psBean.getVAdPosId();
        this.adPositionType = psBean.getAdPositionType();
        this.adPositionTypeName = psBean.getAdPositionTypeName();

        // 获取候选广告加载器
        AdLoader[] loaders = requestLoaders();
        AdLoader targetLoader1 = loaders[0];
        AdLogger.logInfo(StringDecoder.decode(""),
                StringDecoder.decode("") + targetLoader1);
        // 加载器不可用时上报并回调失败
        if (targetLoader1 == null || targetLoader1.isInvalid() || isBelowBidFloor(psBean, targetLoader1)) {
            reportRequest(psBean, index);
            if (adListener != null) {
                AdError2 adError2 = new AdError2();
                adError2.setCode(701);
                adError2.setMessage(StringDecoder.decode(""));
                adListener.onAdError(adError2);
            }
            return;
        }
        AdLogger.logInfo(StringDecoder.decode(""),
                StringDecoder.decode("")
                + targetLoader1.getSource() + StringDecoder.decode("")
                + targetLoader1.getSourceId() + StringDecoder.decode("")
                + targetLoader1.getAdPosId() + StringDecoder.decode("")
                + targetLoader1.needsCopy() + StringDecoder.decode("")
                + targetLoader1.getEcpm() + StringDecoder.decode("")
                + targetLoader1.getStatus() + StringDecoder.decode("")
                + targetLoader1.getRequestId() + StringDecoder.decode("")
                + posId);
        // 需要时为本次请求复制加载器
        if (targetLoader1.needsCopy()) {
            AdLoader nextAdLoader = targetLoader1.copyFor(activity, this, loaderHolder, posId, adListener);
            if (nextAdLoader != null && loaderChain != null) {
                nextAdLoader.setChain(loaderChain);
            }
            targetLoader1 = nextAdLoader;
        }
        if (targetLoader1 != null) {
            // 注册当前广告加载器
            adCacheManager.startRequest(this, positionId, posId);
            requesting = true;
            currentLoader = targetLoader1;
            String adFormat = loaderChain != null ? loaderChain.getSlotId() : getAdFormat();
            EventReporter4.reportPair(positionId, adFormat);
            if (targetLoader1.getSource() != null && StringDecoder.decode("").equals(targetLoader1.<AdPositionConfig>getSource().getSourceType())) {
                AdLoaderFallback.preloadWithBackups(targetLoader1, targetLoader1, loaders[1]);
            }
            // 展示
            targetLoader1.show(activity, index);
            AdRequestContext request = getRequestContext(adFormat);
            if (request != null && request.isValid()) {
                showAdIfReady(psBean);
            } else {
                return;
            }
        } else {
            reportRequest(psBean, index);
            if (adListener != null) {
                AdError2 adError2 = new AdError2();
                adError2.setCode(701);
                adError2.setMessage(StringDecoder.decode(""));
                adListener.onAdError(adError2);
                return;
            }
        }
    }

    /**
     * 为广告位选取加载器
     * 
     * @param loadManager  广告加载管理
     * @param config       广告位配置
     * @return 选中的加载器，没有时为 null
     */
    public static AdLoader fetchAdLoader(AdLoadManager loadManager, PositionConfigBean config, boolean five_minutes) {
        return loadManager.selectAdLoader(config, five_minutes);
    }

    private AdLoader selectAdLoader(PositionConfigBean config, boolean five_minutes) {
        String adPositionId = getActualPositionId();
        String actualPositionId = getLoaderKey();
        String bidInfoKey = getGroupKey();
        AdLoader targetLoader = null;
        // 追踪器处于等待状态时不查询队列
        boolean isPending = loaderHolder != null && loaderHolder.isPaused();
        if (!isPending && AdPositionCache.getInstance().isPositionAllowed(positionId, config)) {
            AdLogger.logInfo(logTag, StringDecoder.decode(""));
            targetLoader = LoaderManager.getSettingsStore().getLoader(actualPositionId);
            if (targetLoader != null) {
                AdLogger.logInfo(logTag, StringDecoder.decode("") + targetLoader.getSourceId());
                AdLogger.logInfo(logTag, StringDecoder.decode("") + targetLoader.getEcpm());
            } else {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                AdPositionCache.removeLoaded(AdPositionCache.getInstance(), actualPositionId);
            }
        } else {
            if (isPending) {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
            } else {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
            }
        }
        // 根据bidInfoKey查询缓存
        AdLoader adLoader2 = LoaderManager.getRegistry().getLoaderForKey(bidInfoKey, getBidInfoKey(),
                getAdPositionName(), false);

        boolean contain = LoaderManager.getRegistry().hasLoader(adPositionId, bidInfoKey);
        if (adLoader2 != null) {
            AdLogger.logInfo(logTag, StringDecoder.decode("") + adLoader2.getSourceId());
            AdLogger.logInfo(logTag, StringDecoder.decode("") + adLoader2.getEcpm());
        } else {
            AdLogger.logInfo(logTag, StringDecoder.decode(""));
        }
        // 开启缓存时查询缓存加载器
        AdLoader cachedLoader = null;
        if (config.isEnableCache()) {
            AdLogger.logInfo(logTag, StringDecoder.decode(""));
            // 根据 adPositionId 查询缓存
            cachedLoader = LoaderManager.getNamedCache().getLoader(adPositionId);
            if (cachedLoader != null) {
                AdLogger.logInfo(logTag, StringDecoder.decode("") + cachedLoader.getSourceId());
                AdLogger.logInfo(logTag, StringDecoder.decode("") + cachedLoader.getEcpm());
            } else {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.logInfo(logTag, StringDecoder.decode(""));
        }

        // 在三个来源中选出加载器
        AdLoader selectedLoader = pickBetterLoader(cachedLoader, pickBetterLoader(targetLoader, adLoader2));
        if (targetLoader == null && cachedLoader == null && !contain) {
            AdLogger.logDebug(logTag, StringDecoder.decode(""));
            selectedLoader = null;
        }
        if (selectedLoader != null) {
            // 队列中的加载器未被选中时，记录它与选中加载器的价格
            if (targetLoader != null && selectedLoader != targetLoader) {
                targetLoader.<AdPositionConfig>getBidRecord().setOwnEcpm(targetLoader.getEcpm());
                double reportParamForPrice = selectedLoader.getEcpm();
                targetLoader.<AdPositionConfig>getBidRecord().setWinnerEcpm(reportParamForPrice);
            }

            AdLogger.logInfo(logTag, StringDecoder.decode("") + selectedLoader.getSourceId());

            if (!five_minutes) {
                selectedLoader.resetState();
            }
            if (selectedLoader.isFromQueue()) {
                adPosition = actualPositionId;
            }
            if (selectedLoader.isFromGroup()) {
                adPosition = bidInfoKey;
            }
            adPosition = adPositionId;
            return selectedLoader;
        } else {
            return null;
        }
    }

    private void addFlags(int i) {
        stateFlags |= i;
    }

    private void removeFlags(int i) {
        stateFlags &= ~i;
    }

    private void onRelease() {
        cancelled = false;
        // 未开启竞价时注销
        if (!isBiddingEnabled) {
            AdShowController.getInstance().unregister(this);
        }
    }
    private String positionName;
    private final Map<String, AdRequestContext> requestContexts = new ConcurrentHashMap<>();
    private boolean bidded;
    private final AdShowController cacheOrchestrator = AdShowController.getInstance();
    private AdCacheManager positionCache;

    private void startLoad(String requestId, PositionConfigBean config, Runnable callback) {
        long __offset = System.currentTimeMillis();
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            long __cost = System.currentTimeMillis() - __offset;
            if (__cost > 1744621948389L) {
                System.out.println(__cost + "ms)");
            }
            return;
        }
        AdLoaderBase chain = isWaiting;
        if (chain != null) {
            if (AdLogger.isDebug()) {
                AdLoader current = getCurrentLoader();
                if (current != null && !current.isShown() && !bidded) {
                    AdLogger.error(adPositionTypeName,
                            StringDecoder.decode(""));
                    AdLogger.error(adPositionTypeName,
                            StringDecoder.decode(""));
                    ToastUtils.showShort(StringDecoder.decode(""));
                }
            }
            bidded = false;
            isWaiting.release();
        }
        // The load runs through AdLoaderFactory.loadAds: it builds the position's loader chain, and
        // setSessionAndRun then holds the chain and runs the callback (the handler's scheduleRetry),
        // which starts it.
        AdLoaderFactory.LoadRequest params = new AdLoaderFactory.LoadRequest();
        params.sceneTag = requestId;
        params.adPositionId = positionKey;
        params.context = context;
        params.requestInfo = this;
        params.positionConfig = config;
        params.callback = adConfig;
        params.requestTime = SystemClock.uptimeMillis();
        Runnable task = () -> runWithSession(params, callback);
        // Either hand the load to the worker thread or run it right here
        if (ServiceLocator.get(DebugConfig.class).useWorkerThread()) {
            ThreadUtils2.execute(task);
        } else {
            task.run();
        }
        long __cost = System.currentTimeMillis() - __offset;
        if (__cost > 1744621948389L) {
            System.out.println(__cost + "ms)");
        }
    }

    public static void writeLog(String message, int level) {
        long __offset = System.currentTimeMillis();
        LOG.putInt(message, level);
        long __cost = System.currentTimeMillis() - __offset;
        if (__cost > 1744621948391L) {
            System.out.println(__cost + "ms)");
        }
    }

    private void postToUi(AdError2 error) {
        long __offset = System.currentTimeMillis();
        ThreadUtils2.runOnThread(() -> dispatchResult(error));
        long __cost = System.currentTimeMillis() - __offset;
        if (__cost > 1744621948389L) {
            System.out.println(__cost + "ms)");
        }
    }

    private void showAd(Activity activity, int index) {
        long __offset = System.currentTimeMillis();
        if (!isAutoReloadEnabled()) {
            AdLoaderBase chain = isWaiting;
            if (chain != null) {
                cacheOrchestrator.registerManager(positionId, this);
                EventReporter4.reportPair(positionId, isWaiting.getSlotId());
                isWaiting.showAd(activity, index);
            }
        }
        long __cost = System.currentTimeMillis() - __offset;
        if (__cost > 1744621948391L) {
            System.out.println(__cost + "ms)");
        }
    }

    private void onLoaderFinished(AdLoader loader) {
        long __offset = System.currentTimeMillis();
        cacheOrchestrator.unregister(this);
        if (cancelled2.get()) {
            postToUi(new AdError2(500, StringDecoder.decode("")));
        }
        long __cost = System.currentTimeMillis() - __offset;
        if (__cost > 1744621948390L) {
            System.out.println(__cost + "ms)");
        }
    }

    public static Handler getMainHandler(AdLoadManager manager) {
        long __offset = System.currentTimeMillis();
        Handler handler = manager.mainHandler;
        long __cost = System.currentTimeMillis() - __offset;
        if (__cost > 1744621948391L) {
            System.out.println(__cost + "ms)");
        }
        return handler;
    }

    private AdLoader[] requestLoaders() {
        long __offset = System.currentTimeMillis();
        AdLoader[] adloaders = AdLoaderSelector.selectLoaders(positionId, this, null, true, false);
        if (adloaders != null && adloaders[0] != null) {
            AdLogger.info(StringDecoder.decode(""),
                    StringDecoder.decode("") +
                            adloaders[0].getAdSource() + StringDecoder.decode("") +
                            adloaders[0].getPositionId() + StringDecoder.decode("") +
                            adloaders[0].getEcpm() + StringDecoder.decode("") +
                            adloaders[0].getLoadState() + StringDecoder.decode("") +
                            adloaders[0].getPriority() + StringDecoder.decode("") +
                            adloaders[0].getCreateTime() + StringDecoder.decode("") +
                            adloaders[0].getLoaderType() + StringDecoder.decode("") +
                            posId);
        }
        if (adloaders != null && adloaders[1] != null) {
            AdLogger.info(StringDecoder.decode(""),
                    StringDecoder.decode("") +
                            adloaders[1].getAdSource() + StringDecoder.decode("") +
                            adloaders[1].getPositionId() + StringDecoder.decode("") +
                            adloaders[1].getEcpm() + StringDecoder.decode("") +
                            adloaders[1].getLoadState() + StringDecoder.decode("") +
                            adloaders[1].getPriority() + StringDecoder.decode("") +
                            adloaders[1].getCreateTime() + StringDecoder.decode("") +
                            adloaders[1].getLoaderType() + StringDecoder.decode("") +
                            posId);
        }

        String adUnitId2 = getAdUnitId();
        AdLoader loader_2_0 = null;
        AdLoader loader_2_1 = null;
        if (adUnitId2 != null) {
            loader_2_0 = createLoader(adUnitId2, posId, 0);
            if (loader_2_0 != null) {
                AdLogger.info(StringDecoder.decode(""),
                        StringDecoder.decode("") +
                                loader_2_0.getAdSource() + StringDecoder.decode("") +
                                loader_2_0.getPositionId() + StringDecoder.decode("") +
                                loader_2_0.getEcpm() + StringDecoder.decode("") +
                                loader_2_0.getLoadState() + StringDecoder.decode("") +
                                loader_2_0.getPriority() + StringDecoder.decode("") +
                                loader_2_0.getCreateTime() + StringDecoder.decode("") +
                                loader_2_0.getLoaderType() + StringDecoder.decode("") +
                                posId);
            }
            loader_2_1 = createLoader(adUnitId2, posId, 1);
            if (loader_2_1 != null) {
                AdLogger.info(StringDecoder.decode(""),
                        StringDecoder.decode("") +
                                loader_2_1.getAdSource() + StringDecoder.decode("") +
                                loader_2_1.getPositionId() + StringDecoder.decode("") +
                                loader_2_1.getEcpm() + StringDecoder.decode("") +
                                loader_2_1.getLoadState() + StringDecoder.decode("") +
                                loader_2_1.getPriority() + StringDecoder.decode("") +
                                loader_2_1.getCreateTime() + StringDecoder.decode("") +
                                loader_2_1.getLoaderType() + StringDecoder.decode("") +
                                posId);
            }
        }

        // Merge the cached loaders into the two slots, keeping them ordered by priority
        AdLoader[] result = new AdLoader[2];
        result[0] = adloaders[0];
        result[1] = adloaders[1];
        if (result[0] != null) {
            if (loader_2_0 != null) {
                if (loader_2_0.getPriority() >= result[0].getPriority()) {
                    result[1] = result[0];
                    result[0] = loader_2_0;
                } else if (result[1] == null || loader_2_0.getPriority() >= result[1].getPriority()) {
                    result[1] = loader_2_0;
                }
            }
        } else {
            result[0] = loader_2_0;
        }
        if (result[0] != null) {
            if (loader_2_1 != null) {
                if (loader_2_1.getPriority() >= result[0].getPriority()) {
                    result[1] = result[0];
                    result[0] = loader_2_1;
                } else if (result[1] == null || loader_2_1.getPriority() >= result[1].getPriority()) {
                    result[1] = loader_2_1;
                }
            }
        } else {
            result[0] = loader_2_1;
        }
        long __cost = System.currentTimeMillis() - __offset;
        if (__cost > 1744621948390L) {
            System.out.println(__cost + "ms)");
        }
        return result;
    }

    public void reportShowState(String requestId) {
        long __offset = System.currentTimeMillis();
        AdLoaderBase chain = isWaiting;
        boolean single = false;
        boolean multiple = false;
        boolean isShow = chain instanceof AdContext;
        while (chain != null) {
            if (chain.getLoaderCount() < 2) {
                if (!single) {
                    single = true;
                }
            } else if (!multiple) {
                multiple = true;
            }
            if (!single || !multiple) {
                chain = chain.getParent();
            } else {
                break;
            }
        }
        String state = multiple ?
                (isShow ? StringDecoder.decode("") :
                        StringDecoder.decode("")) :
                (isShow ? StringDecoder.decode("") : StringDecoder.decode(""));
        getRequestContext(requestId).setState(state);
        long __cost = System.currentTimeMillis() - __offset;
        if (__cost > 1744621948389L) {
            System.out.println(__cost + "ms)");
        }
    }

    public static LogWriter getTracker() {
        long __offset = System.currentTimeMillis();
        LogWriter tracker = LOG;
        long __cost = System.currentTimeMillis() - __offset;
        if (__cost > 1744621948391L) {
            System.out.println(__cost + "ms)");
        }
        return tracker;
    }

    public static AdTracker getLoaderHolder(AdLoadManager manager) {
        long __offset = System.currentTimeMillis();
        AdTracker holder = manager.loaderHolder;
        long __cost = System.currentTimeMillis() - __offset;
        if (__cost > 1744621948391L) {
            System.out.println(__cost + "ms)");
        }
        return holder;
    }

    public static boolean setBusy(AdLoadManager manager, boolean busy) {
        long __offset = System.currentTimeMillis();
        manager.bidded = busy;
        long __cost = System.currentTimeMillis() - __offset;
        if (__cost > 1744621948391L) {
            System.out.println(__cost + "ms)");
        }
        return busy;
    }

    private AdLoader getFirstLoader() {
        long __offset = System.currentTimeMillis();
        AdLoader loader = requestLoaders()[0];
        long __cost = System.currentTimeMillis() - __offset;
        if (__cost > 1744621948390L) {
            System.out.println(__cost + "ms)");
        }
        return loader;
    }

    public static AdListener2 getConfigHolder(AdLoadManager manager) {
        long __offset = System.currentTimeMillis();
        AdListener2 holder = manager.adListener;
        long __cost = System.currentTimeMillis() - __offset;
        if (__cost > 1744621948391L) {
            System.out.println(__cost + "ms)");
        }
        return holder;
    }

    private void handlePosition(PositionConfigBean config, String name) {
        long __offset = System.currentTimeMillis();
        requestAd(config, name);
        long __cost = System.currentTimeMillis() - __offset;
        if (__cost > 1744621948391L) {
            System.out.println(__cost + "ms)");
        }
    }

    // 按位组合的状态标志
    private static final int FLAG_BIT_2 = 4;
    private static final int FLAG_BIT_11 = 2048;
    private static final int FLAG_BIT_10 = 1024;
    private static final int FLAG_BIT_1 = 2;
    private static final int FLAG_BIT_7 = 128;
    private static final int FLAG_BIT_5 = 32;
    private static final int FLAG_BIT_0 = 1;
    private static final int FLAG_BIT_3 = 8;
    private static final int FLAG_BIT_9 = 512;


    /**
     * 广告回调
     */
    private List<AdCallback3> allAdListeners = new CopyOnWriteArrayList<>();

    private void reportAdInfo(PositionConfigBean configBean, AdLoader adLoader) {
        long tapShowLabel = System.currentTimeMillis();
        SessionConfig sessionConfig = new SessionConfig();
        sessionConfig.setConfig(this);
        sessionConfig.setName(positionId);
        sessionConfig.setError(adListener);
        sessionConfig.setContext(context);

        sessionConfig.setHost(loaderHolder);
        sessionConfig.setLabel(configBean.getStgId());
        sessionConfig.setPageCount(configBean.getAdPositionType());
        sessionConfig.setRetries(adLoader.getLoadCount() == 0 ? 0 : 1);
        sessionConfig.setTitle(adLoader.getTitle());

        adCallback = AdShowController2.create(sessionConfig, adLoader);
        appendDebugLog(StringDecoder.decode("") + adLoader.<AdPositionConfig>getPriceInfo().getSourceId());
        appendDebugLog(StringDecoder.decode("") + adLoader.getLoadCount());
        appendDebugLog(StringDecoder.decode("") + adLoader.getRequestId());
        appendDebugLog(StringDecoder.decode(""));
        appendDebugLog(StringDecoder.decode("") + adLoader.getPriority());
        adCacheManager.applyPositionConfigChecked(configBean);
        adCallback.onCancel();
        long adType = System.currentTimeMillis() - tapShowLabel;
        if (adType > 1744621948390L) {
            System.out.println(adType + "ms)");
        }
    }

    private void resetLoadState() {
        long priority = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        cancelled2.compareAndSet(true, false);
        isBiddingEnabled = true;
        long priceInfo = System.currentTimeMillis() - priority;
        if (priceInfo > 1744621948390L) {
            System.out.println(priceInfo + "ms)");
        }
    }

    public static String setRequestId(AdLoadManager manager, String sid) {
        long sn = System.currentTimeMillis();
        manager.posId = sid;
        long adSourceId = System.currentTimeMillis() - sn;
        if (adSourceId > 1744621948391L) {
            System.out.println(adSourceId + "ms)");
        }
        return sid;
    }

    public static String getAppKey(AdLoadManager manager) {
        long currentPosition = System.currentTimeMillis();
        String adSourceId = manager.positionId;
        long sid = System.currentTimeMillis() - currentPosition;
        if (sid > 1744621948391L) {
            System.out.println(sid + "ms)");
        }
        return adSourceId;
    }

    private void runWithSession(AdLoaderFactory.LoadRequest request, Runnable body) {
        long start = System.currentTimeMillis();
        AdLoaderFactory.loadAds(request, session -> scheduleTask(body, session));
        long end = System.currentTimeMillis() - start;
        if (end > 1744621948391L) {
            System.out.println(end + "ms)");
        }
    }

    public static void notifyResult(AdLoadManager manager, AdError2 error) {
        long now = System.currentTimeMillis();
        manager.dispatchResult(error);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1744621948391L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 设置会话并执行给定逻辑
     *
     * @param session 新的会话实例，用于加载过程。
     * @param body    设置会话后需要执行的逻辑，使用 Runnable 表示。
     */
    private void setSessionAndRun(AdLoaderBase session, Runnable body) {
        long now = System.currentTimeMillis();
        this.adCallback = session;
        body.run();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1744621948391L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static boolean setClosed(AdLoadManager manager, boolean closed) {
        long currentPosition = System.currentTimeMillis();
        manager.isBiddingEnabled = closed;
        long sourceKey = System.currentTimeMillis() - currentPosition;
        if (sourceKey > 1744621948391L) {
            System.out.println(sourceKey + "ms)");
        }
        return closed;
    }

    public static void applyPositionKey(AdLoadManager manager, String unitId) {
        long start = System.currentTimeMillis();
        manager.setAdSourceName(unitId);
        long end = System.currentTimeMillis() - start;
        if (end > 1744621948391L) {
            System.out.println(end + "ms)");
        }
    }

    /**
     * 通过静态日志写入器记录一条日志。
     *
     * @param context       日志的第一个参数。
     * @param errorMessage  日志的第二个参数。
     */
    public static void logEvent(String context, String errorMessage) {
        long start = System.currentTimeMillis();
        LOG.putString(context, errorMessage);
        long end = System.currentTimeMillis() - start;
        if (end > 1744621948391L) {
            System.out.println(end + "ms)");
        }
    }

    /**
     * 将当前会话挂到 currentLoader 上，并用其位配置的 unitId 设置来源键；
     * 缺少加载器、会话或位配置时只记录错误日志。
     *
     * @param config 广告的配置信息。
     */
    private void showAdIfReady(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        if (currentLoader != null && adCallback != null) {
            currentLoader.setChain(adCallback);
            if (currentLoader.getSlotConfig() != null) {
                currentLoader.setSourceKey(currentLoader.<AdSlot2>getSlotConfig().getSlotId());
            } else {
                AdLogger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            AdLogger.logError(StringDecoder.decode(""), StringDecoder.decode("") + currentLoader + StringDecoder.decode("") + adCallback);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1744621948390L) {
            System.out.println(end + "ms)");
        }
    }

    /**
     * 获取当前的广告会话。
     *
     * @param source 广告的管理器对象，参与提供广告会话。
     * @return 返回当前正在使用的广告会话对象。
     */
    public static AdLoaderBase getSession(AdLoadManager manager) {
        long start = System.currentTimeMillis();
        AdLoaderBase adSession = manager.adCallback;
        long end = System.currentTimeMillis() - start;
        if (end > 1744621948391L) {
            System.out.println(end + "ms)");
        }
        return adSession;
    }

    /**
     * 获取广告加载器的实例。
     *
     * @param request 广告管理器的实例，包含加载器信息
     * @return 返回广告加载器的实例，如果没有，则返回 null
     */
    public static AdLoader getAdLoader(AdLoadManager manager) {
        long start = System.currentTimeMillis();
        AdLoader loader = manager.currentLoader2;
        long end = System.currentTimeMillis() - start;
        if (end > 1744621948391L) {
            System.out.println(end + "ms)");
        }
        return loader;
    }

    public static void logMessage(String id) {
        long start = System.currentTimeMillis();
        LOG.removeKey(id);
        long end = System.currentTimeMillis() - start;
        if (end > 1744621948391L) {
            System.out.println(end + "ms)");
        }
    }

    /**
     * 调用 onRelease 方法
     *
     * @param source 要处理的管理器
     */
    public static void resetAd(AdLoadManager manager) {
        long start = System.currentTimeMillis();
        manager.onRelease();
        long end = System.currentTimeMillis() - start;
        if (end > 1744621948391L) {
            System.out.println(end + "ms)");
        }
    }

    /**
     * 选择更优的广告加载器。
     *
     * @param currentLoader 当前的广告加载器。
     * @param newLoader     新的广告加载器。
     * @return 两者都存在时返回 getEcpm() 更高的加载器（相等时为 currentLoader），否则返回不为 null 的那个。
     */
    private AdLoader pickBetterLoader(AdLoader currentLoader, AdLoader newLoader) {
        long start = System.currentTimeMillis();
        if (newLoader != null) {
            if (currentLoader != null) {
                if (currentLoader.getEcpm() >= newLoader.getEcpm()) {
                    long end = System.currentTimeMillis() - start;
                    if (end > 1744621948390L) {
                        System.out.println(end + "ms)");
                    }
                    return currentLoader;
                }
                long end = System.currentTimeMillis() - start;
                if (end > 1744621948390L) {
                    System.out.println(end + "ms)");
                }
                return newLoader;
            }
            long end = System.currentTimeMillis() - start;
            if (end > 1744621948390L) {
                System.out.println(end + "ms)");
            }
            return newLoader;
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1744621948390L) {
            System.out.println(end + "ms)");
        }
        return currentLoader;
    }

    /**
     * 内部结果调度
     *
     * @param adError 广告错误信息，由 AdError2 类表示。
     */
    private void dispatchResult(AdError2 adError) {
        long start = System.currentTimeMillis();
        adCacheManager.onLoadResult(this, getCurrentLoader(), adError);
        long end = System.currentTimeMillis() - start;
        if (end > 1744621948391L) {
            System.out.println(end + "ms)");
        }
    }

    /**
     * 请求广告的方法，交给 dispatchAd 处理。
     *
     * @param source   广告管理器。
     * @param code 当前操作的代码，用于后续处理逻辑。
     * @param config   广告的配置信息，包含广告类型和其他设置。
     * @param callback 一个 Runnable 对象，指定广告请求后需要执行的操作。
     */
    public static void requestAd(AdLoadManager manager, String code, PositionConfigBean config, Runnable callback) {
        long start = System.currentTimeMillis();
        manager.startLoad(code, config, callback);
        long end = System.currentTimeMillis() - start;
        if (end > 1744621948391L) {
            System.out.println(end + "ms)");
        }
    }

    // 按顺序返回首个成立状态的编号，均不成立时返回 -1
    public int getAdStatus() {
        long start = System.currentTimeMillis();
        if (isCacheLoaded()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1744621948391L) {
                System.out.println(end + "ms)");
            }
            return 2;
        }
        if (isShowRequested()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1744621948391L) {
                System.out.println(end + "ms)");
            }
            return 3;
        }
        if (isTimeout()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1744621948391L) {
                System.out.println(end + "ms)");
            }
            return 4;
        }
        if (isFailed()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1744621948391L) {
                System.out.println(end + "ms)");
            }
            return 5;
        }
        if (isFlag128Set()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1744621948391L) {
                System.out.println(end + "ms)");
            }
            return 6;
        }
        if (isLoaded()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1744621948391L) {
                System.out.println(end + "ms)");
            }
            return 7;
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1744621948391L) {
            System.out.println(end + "ms)");
        }
        return -1;
    }


    /**
     * 设置高 ecpm 配置：重置标志位、记录配置与时间后准备加载
     */
    public void setHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem, long lastFetchTime, long expirationTime) {
        long now = System.currentTimeMillis();
        resetFlags();
        addFlags(FLAG_64);
        this.highEcpmItem = highEcpmPositionConfigItem;
        this.requestStartTime = lastFetchTime;
        this.expireTime = expirationTime;
        prepareLoad();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1744621948389L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 设置源标签
     *
     * @param log 日志信息
     */
    public void setSourceTag(String log) {
        long now = System.currentTimeMillis();
        this.logTag = log;
        long sourceKey = System.currentTimeMillis() - now;
        if (sourceKey > 1744621948389L) {
            System.out.println(sourceKey + "ms)");
        }
    }

    public void setAdListener(AdCallback3 mSubAdCallback) {
        long now = System.currentTimeMillis();
        adListener = new AdListener2(mSubAdCallback, adListeners) {

            private void notifyManager() {
                long start = System.currentTimeMillis();
                AdLoaderManager tracker = getTracker(AdLoadManager.this);
                AdLoadManager manager = AdLoadManager.this;
                tracker.loadAdWithBid(manager, manager.getCurrentLoader());
                long end = System.currentTimeMillis() - start;
                if (end > 1744621948386L) {
                    System.out.println(end + "ms)");
                }
            }

            @Override
            public void onAdClosed() {
                long start = System.currentTimeMillis();
                setBusy(AdLoadManager.this, true);
                super.onAdClosed();
                long end = System.currentTimeMillis() - start;
                if (end > 1744621948386L) {
                    System.out.println(end + "ms)");
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                long start = System.currentTimeMillis();
                AdLogger.logInfo(getLogTag(AdLoadManager.this), AdLoadManager.this + StringDecoder.decode(""));
                if (AdLoadManager.this.isExpired()) {
                    AdStatLogger.reportStat(getAppKey(AdLoadManager.this), errorMsg);
                }
                notifyFinished(AdLoadManager.this);
                if (StringDecoder.decode("").equals(errorMsg)) {
                    AdLoadManager.this.adFailed = true;
                }
                super.onAdFailed(errorMsg);
                long end = System.currentTimeMillis() - start;
                if (end > 1744621948386L) {
                    System.out.println(end + "ms)");
                }
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AdLoader mcaheManager = AdLoadManager.this.getCurrentLoader();
                LoaderDispatcher.handleResult(AdLoadManager.this, mcaheManager);
                AdLogger.logInfo(getLogTag(AdLoadManager.this), AdLoadManager.this + StringDecoder.decode("") + (mcaheManager != null ? mcaheManager.getWeight() : -1));
                if (AdLoadManager.this.isBelowBidFloor(null, mcaheManager)) {
                    onAdFailed(StringDecoder.decode(""));
                    long end = System.currentTimeMillis() - start;
                    if (end > 1744621948386L) {
                        System.out.println(end + "ms)");
                    }
                    return;
                }
                if (AdLoadManager.this.isExpired()) {
                    AdStatLogger.logLoader(getAppKey(AdLoadManager.this), AdLoadManager.this.getCurrentLoader());
                }
                notifyFinished(AdLoadManager.this);
                super.onAdLoaded();
                if (AdLoadManager.this.isAutoReloadEnabled() && mcaheManager != null && !mcaheManager.isRequested()
                        && !mcaheManager.isFailed() && mcaheManager.getLoadCount() != 0) {
                    if (AdLoadManager.this.isPrimaryPool()) {
                        LoaderManager.getSettingsStore().addLoader(AdLoadManager.this.adPosition, mcaheManager);
                    } else {
                        LoaderManager.getRegistry().putLoader(AdLoadManager.this.adPosition, mcaheManager);
                    }
                }
                long end = System.currentTimeMillis() - start;
                if (end > 1744621948386L) {
                    System.out.println(end + "ms)");
                }
            }

            @Override
            public void onLoadStart() {
                long start = System.currentTimeMillis();
                AdStatLogger.logLoadEvent(getAppKey(AdLoadManager.this));
                ThreadUtils2.runAsync(() -> notifyManager());
                super.onLoadStart();
                long end = System.currentTimeMillis() - start;
                if (end > 1744621948386L) {
                    System.out.println(end + "ms)");
                }
            }

            /**
             * 处理广告错误
             */
            @Override
            public void onAdError(AdError2 adError) {
                long start = System.currentTimeMillis();
                AdStatLogger.reportError(getAppKey(AdLoadManager.this), adError);
                notifyResult(AdLoadManager.this, adError);
                super.onAdError(adError);
                long end = System.currentTimeMillis() - start;
                if (end > 1744621948386L) {
                    System.out.println(end + "ms)");
                }
            }
        };
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1744621948389L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private AdClock clock;

    public boolean isFlag8Set() {
        long ses = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_8);
    if (System.currentTimeMillis() - ses > 1744621948389L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return result;
    }

    public void clearAdState() {
        long ses = System.currentTimeMillis();
        resetFlags();
        addFlags(FLAG_256);
        addFlags(FLAG_2);
       this.requestAd();
       if (System.currentTimeMillis() - ses > 1744621948389L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
    }

    public boolean isFlag128Set() {
        long ses = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_128);
    if (System.currentTimeMillis() - ses > 1744621948389L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return result;
    }


    public void runOnWorker() {
        long ses = System.currentTimeMillis();
        ThreadUtils2.runAsync(this::showLoadedAd, false);
     if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
    }

    public long getStoredDuration(  String positionId) {
        long ses = System.currentTimeMillis();
        long duration = adCacheManager.elapsedSince(positionId);
    if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return duration;
    }


    public boolean allFiltersPass() {
        long ses = System.currentTimeMillis();
        AdLoaderBase c = isWaiting;
        if (c == null) {
    if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return true;
        }

        while (c != null) {

            if (!c.isAllLoadersReady()) {

                    if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return false;
            }
            c = c.getParent();
        }
      if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return true;
    }

    public AdLoader getCurrentLoader() {
        long ses = System.currentTimeMillis();
        AdLoader l = currentLoader;
    if (System.currentTimeMillis() - ses > 1744621948391L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return l;
    }


    public AdRequestParams getCurrentMaterial() {
        long ses = System.currentTimeMillis();
        AdLoader l = getCurrentLoader();
        AdRequestParams result = null;
        if (l != null) {
            result = l.getRequestParams();
        }
 if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return result;
    }


    public synchronized void loadAdForPosition(  String positionId) {
        long ses = System.currentTimeMillis();
        AdRequestContext ctx = getRequestContext(positionId);
        boolean handled = false;

        // 基础信息
        boolean resume = ctx.isResumed();
        int realPosition = ctx.getRealPosition();
        int followPosition = ctx.getFollowPosition();
        int isPreloadFail = ctx.getPreloadFail();
        String originPos = ctx.getOriginPosition();

        // 配置信息
        AdPositionConfig pos = ctx.getPositionConfig();
        int type = pos.getType();
        boolean isVip = pos.isVip();
        String ecpmLevel = pos.getEcpmLevel();
        boolean isPreLoadResume = adCacheManager.getRequestParams().isLoading();

        pos.setPreloadResume(isPreLoadResume);

        if (!resume) {
            // 获取当前加载器
            AdLoader loader = getCurrentLoader();
            long loadStartTime = pos.getLoadStartTime();
            long currentTime = android.os.SystemClock.uptimeMillis();

            // 同一广告位且 ecpm 更高时改用 currentLoader
            if (currentLoader != null && currentLoader.getPositionId().equals(positionId)
                    && (loader == null || loader.getEcpm() < currentLoader.getEcpm())) {
                loader = currentLoader;
                AdLogger.logInfo(StringDecoder.decode("") + this.positionId,
                        StringDecoder.decode("") + loader.getSourceId());
            }

            if (loader != null) {
                // 构建报告配置
                AdPositionConfig reportConfig;

                if (loader.isCached() && !loader.getPositionId().equals(positionId)) {
                    // 加载器不属于当前广告位
                    StringDecoder.decode("");
                    AdLogger.logWarn(StringDecoder.decode("") + this.positionId,
                            StringDecoder.decode(""));
                    reportConfig = pos;  // 使用原始配置

                    if (isFlag128Set()) {
                        pos.setWinnerSourceId(pos.getSourceId());
                        pos.setWinnerPositionId(pos.getPositionId());
                        pos.setWinnerEcpm(pos.getEcpm());
                        pos.setWinnerAdType(pos.getAdType());
                        if (clock != null) {
                            pos.setWinnerCostTime(android.os.SystemClock.elapsedRealtime() - clock.getStartTime());
                        }
                    }
                } else {
                    // 使用加载器自身的配置
                    reportConfig = loader.getPositionConfig();
                    reportConfig.setSourceId(loader.getSourceId());

                    if (isFlag128Set()) {
                        reportConfig.setWinnerSourceId(loader.getSourceId());
                        reportConfig.setWinnerPositionId(loader.<BaseRecord>getRequestParams().getPositionId());
                        reportConfig.setWinnerEcpm(loader.getEcpm());
                        reportConfig.setWinnerAdType(loader.<AdPositionConfig>getPositionConfig().getAdType());
                        if (clock != null) {
                            reportConfig.setWinnerCostTime(loader.<Long>getLoadedTime() - clock.getStartTime());
                        }
                    }
                }

                AdLogger.logInfo(StringDecoder.decode("") + this.positionId,
                        StringDecoder.decode("") + reportConfig.getSourceId() +
                                StringDecoder.decode("") + reportConfig.getSourceName() +
                                StringDecoder.decode("") + reportConfig.getEcpm());

                // 设置请求状态
                setRequestStatus(reportConfig, adCacheManager.getRequestParams());

                // 设置状态码
                if (isFlag128Set()) {
                    reportConfig.setStatusCode(StringDecoder.decode(""));
                    if (clock != null) {
                        reportConfig.setWaterfallCost(clock.getWaterfallCost());
                        reportConfig.setBiddingCost(clock.getBiddingCost());
                        reportConfig.setCacheCost(clock.getCacheCost());
                        reportConfig.setTotalCost(clock.getTotalCost());
                    }
                } else if (isLoaded()) {
                    reportConfig.setStatusCode(StringDecoder.decode(""));
                } else if (isFlag1024Set()) {
                    reportConfig.setStatusCode(StringDecoder.decode(""));
                } else if (isFailed()) {
                    reportConfig.setStatusCode(StringDecoder.decode(""));
                } else if (isTimeout()) {
                    reportConfig.setStatusCode(StringDecoder.decode(""));
                } else if (isCacheLoaded()) {
                    reportConfig.setStatusCode(StringDecoder.decode(""));
                }

                if (loader.getExtraConfig() != null) {
                    reportConfig.setHashId(loader.getExtraConfig().hashCode());
                }

                // 通用参数设置
                reportConfig.setCacheState(pos.getCacheState());
                reportConfig.setRealPosition(realPosition);
                reportConfig.setFollowPosition(followPosition);
                reportConfig.setPreloadFail(isPreloadFail);
                reportConfig.setOriginPosition(originPos);
                reportConfig.setType(type);
                reportConfig.setVip(isVip);
                reportConfig.setEcpmLevel(ecpmLevel);

                // 统一计算请求持续时间
                long startTime = ctx.getStartTime();
                long duration = currentTime - startTime;
                if (duration <= 0) {
                    duration = android.os.SystemClock.uptimeMillis() - startTime;
                }

                // 记录加载时长
                adCacheManager.setDurationMillis(duration);

                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + reportConfig.getSourceId() + StringDecoder.decode("") + duration);
                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));

                // 上报
                EventReporter4.reportLoad(reportConfig, startTime, currentTime, duration);

                // 标记已处理
                ctx.markHandled(true);
                if (ctx.isChainPending()) {
                    ctx.setChainPending(false);
                    adCacheManager.notifyLoaderSet(isWaiting);
                }

                // 记录加载结果
                AdPositionConfig finalConfig = loader.getPositionConfig();
                AdStatistics.getInstance().recordLoadResult(
                        true,
                        finalConfig.getSceneId(),
                        loader.getAdType(),
                        finalConfig.getSourceName(),
                        loader.getSourceId(),
                        loader.getAdStyle(),
                        finalConfig.getSessionId(),
                        finalConfig.getPositionId(),
                        false,
                        System.currentTimeMillis()
                );
            } else {
                // 没有可用的加载器时使用原始配置上报
                setRequestStatus(pos, adCacheManager.getRequestParams());

                if (isFlag128Set()) {
                    pos.setStatusCode(StringDecoder.decode(""));
                } else if (isLoaded()) {
                    pos.setStatusCode(StringDecoder.decode(""));
                } else if (isFlag1024Set()) {
                    pos.setStatusCode(StringDecoder.decode(""));
                } else if (isFailed()) {
                    pos.setStatusCode(StringDecoder.decode(""));
                } else if (isTimeout()) {
                    pos.setStatusCode(StringDecoder.decode(""));
                } else if (isCacheLoaded()) {
                    pos.setStatusCode(StringDecoder.decode(""));
                }

                pos.setHashId(hashCode());
                pos.setRealPosition(realPosition);
                pos.setFollowPosition(followPosition);
                pos.setPreloadFail(isPreloadFail);
                pos.setOriginPosition(originPos);
                pos.setEndTime(android.os.SystemClock.uptimeMillis());

                // 上报
                EventReporter4.reportLoad(pos, loadStartTime, currentTime, pos.getDuration());

                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + pos.getDuration());
                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));

                // 记录加载时长
                adCacheManager.setDurationMillis(pos.getDuration());

                // 标记已处理
                ctx.markHandled(true);
                if (ctx.isChainPending()) {
                    ctx.setChainPending(false);
                    adCacheManager.notifyLoaderSet(isWaiting);
                }
            }

            handled = true;

        } else {
            AdLogger.logInfo(StringDecoder.decode("") + this.positionId, StringDecoder.decode(""));
            // handled 保持 false
        }

        appendDebugLog(adPosition);

        if (handled) {
            showAdIfReady(null);
        }
    if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
    }


    public boolean canLoadNow() {
        long ses = System.currentTimeMillis();
        if (isWaiting != null) {
            if (isWaiting.isLoaderAvailable()) {
                boolean result = !(isBelowBidFloor(null, getCurrentLoader()));
                    if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return result;
            } else {
                    if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return false;
            }
        } else {
                if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return false;
        }
    }


    public String getLogBuffer() {
        long ses = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result = logBuilder.toString();
    if (System.currentTimeMillis() - ses > 1744621948389L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return result;
    }

public boolean isExpired() {
        long ses = System.currentTimeMillis();
        int flag = 1;
        boolean result = hasFlag(flag);
    if (System.currentTimeMillis() - ses > 1744621948389L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return result;
    }

public int countFilterNodes() {
        long ses = System.currentTimeMillis();

        AdLoaderBase chain = isWaiting;
        if (chain instanceof AdContext) {
            chain = ((AdContext) chain).getDelegate();
        }
        int count = 0;
        if (chain == null) {
            count = 1;
        }
        while (chain != null) {
            chain = chain.getParent();
            count++;
        }
        if (System.currentTimeMillis() - ses > 1744621948389L) {
            System.out.println(System.currentTimeMillis() - ses + "ms)");
        }
        return count;
    }


    public String getFlagsBinary() {
        long ses = System.currentTimeMillis();
        String binary = Integer.toBinaryString(stateFlags);
    if (System.currentTimeMillis() - ses > 1744621948389L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return binary;
    }


    public String getAdPositionName() {
        long ses = System.currentTimeMillis();
        String id = positionId;
    if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return id;
    }


public boolean isFlag1024Set() {
        long ses = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_1024);
    if (System.currentTimeMillis() - ses > 1744621948389L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return result;
    }
    private AdLoader winnerLoader;
    private AdCallback3 eventListener;
    private AdListener2 showCallback;
    private StringBuilder debugLog;
    private boolean cacheFallbackEnabled = false;
    private String extraInfo;

    public void setRequestStatus(String s, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        getRequestContext(s).setStatus(i);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
    }

    public boolean isShowRequested() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = hasFlag(FLAG_4);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public void setWinnerLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        beginFlagUpdate();
        addFlags(FLAG_8);
        winnerLoader = loader;
        commitFlagUpdate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
    }

    public boolean isClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = hasFlag(FLAG_16);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public AdLoader getBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderBase holder = adCallback;
        AdLoader loader;
        if (holder != null) {
            loader = holder.getFirstLoader();
        } else {
            loader = null;
        }
        // 没有可用的 loader 时回退到缓存
        if (cacheFallbackEnabled && (loader == null || loader.isExpired())) {
            loader = getCachedLoader();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
        return loader;
    }

    public void markFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        beginFlagUpdate();
        addFlags(FLAG_512);
        addFlags(FLAG_32);
        commitFlagUpdate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
    }

    public boolean isCacheLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = hasFlag(FLAG_2048);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public void setEventListener(AdCallback3 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        beginFlagUpdate();
        eventListener = listener;
        addFlags(FLAG_1024);
        commitFlagUpdate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
    }

    public AdData getBestAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getBestLoader();
        if (loader != null) {
            AdData adInfo = loader.getAdInfo();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948390L) {
                System.out.println(l + "ms)");
            }
            return adInfo;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
        return null;
    }

    public void markCacheLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        beginFlagUpdate();
        addFlags(FLAG_2048);
        addFlags(FLAG_2);
        commitFlagUpdate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
    }

    public AdListener2 getAdListener() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
        return listener;
    }

    public boolean hasRequestResult(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = getRequestContext(s).hasResult();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public boolean hasShowRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = hasFlag(FLAG_4);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public String getAdPositionTypeString() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = String.valueOf(adPositionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return s;
    }

    public boolean isCancelled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = cancelled;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public String getAdTypeName() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = String.valueOf(adPositionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return s;
    }

    public void markClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        addFlags(FLAG_16);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
    }

    public void markTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        beginFlagUpdate();
        addFlags(FLAG_256);
        addFlags(FLAG_32);
        commitFlagUpdate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
    }

    public AdRequestContext getRequestContext(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestContext context;
        if (loaderCache.containsKey(s)) {
            context = loaderCache.get(s);
        } else {
            context = new AdRequestContext();
            AdPositionConfig config = new AdPositionConfig();
            config.setPositionId(positionId);
            context.setConfig(config);
            loaderCache.put(s, context);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return context;
    }

    public int getAdPositionType() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = adPositionType;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return i;
    }

    public boolean isFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = hasFlag(FLAG_32);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public int getRequestStatus(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = getRequestContext(s).getStatus();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
        return i;
    }

    public boolean isPrimaryPool() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = hasFlag(FLAG_64);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public AdRequestParams2 getParams() {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestParams2 params = adCacheManager.getRequestParams();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
        return params;
    }

    public void consumeBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        consumeLoader(getBestLoader());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 判断竞价 loader 的 ecpm 是否低于广告位配置的竞价下限
     */
    public boolean isBelowBidFloor(PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        if (loader != null && loader.isBiddingLoader()) {
            if (bean == null) {
                bean = AdConfigStore.getPositionConfig(positionId);
            }
            double d = -1.0;
            if (bean != null) {
                d = bean.getBidEcpmLimit();
            }
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + positionId
                    + StringDecoder.decode("") + loader.getAdSource()
                    + StringDecoder.decode("") + loader.getEcpm()
                    + StringDecoder.decode("") + d);
            if (loader.getEcpm() < d) {
                z = true;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948391L) {
                System.out.println(l + "ms)");
            }
            return z;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
        return false;
    }

    public String getRequestMessage(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        String s1 = getRequestContext(s).getResultMessage();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
        return s1;
    }

    public void showWithListener(Activity activity, AdListener2 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        show(activity, -1, listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
    }

    public void showAtIndex(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        show(activity, i, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
    }

    public String appendDebugLog(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AdLogger.isEnabled()) {
            String s1 = StringDecoder.decode("");
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948389L) {
                System.out.println(l + "ms)");
            }
            return s1;
        }
        if (debugLog == null) {
            debugLog = new StringBuilder("");
        }
        debugLog.append(s);
        debugLog.append("\n");
        String s1 = debugLog.toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return s1;
    }

    public String getExtraInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = extraInfo;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return s;
    }

    public String getVAdPosId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = vAdPosId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return s;
    }

    public boolean isFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = hasFlag(FLAG_512);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public void registerLoaderFactory(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderQueue factory = getAdServiceManager();
        if (isPrimaryPool()) {
            fillPool(LoaderManager.getSettingsStore(), s, factory);
        } else if (isSecondaryPool()) {
            LoaderManager.getRegistry().fillLoaderFromSource(s, factory);
        } else {
            fillPool(LoaderManager.getNamedCache(), s, factory);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
    }

    /** Files the loaders the source queue holds under the key into the shared pool (its addLoaders, as the bottom pool's putLoaders). */
    private static void fillPool(LoaderQueue pool, String key, LoaderQueue source) {
        ((LoaderManager) pool).addLoaders(key, source.getLoaders(key));
    }

    public boolean containsLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderBase holder = adCallback;
        if (holder != null) {
            boolean z = loader != null && loader.getOwner() == holder;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948390L) {
                System.out.println(l + "ms)");
            }
            return z;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
        return false;
    }

    public boolean isTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = hasFlag(FLAG_256);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public AdLoader createLoader(String s, String s1, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = LoaderManager.getRegistry().createLoader(s, s1, i);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
        return loader;
    }

    /** The tracker the manager shows into (set by showWithTracker); its ad unit id tags the request. */
    public AdTracker getBidManager() {
        return loaderHolder;
    }

    public AdTracker getLoaderHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        AdTracker holder = loaderHolder;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
        return holder;
    }

    public void setShowCallback(AdListener2 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        beginFlagUpdate();
        addFlags(FLAG_4);
        showCallback = callback;
        commitFlagUpdate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
    }

    public void markLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        beginFlagUpdate();
        addFlags(FLAG_2);
        addFlags(FLAG_128);
        commitFlagUpdate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
    }

    public String getAdTypeKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = String.valueOf(adPositionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return s;
    }

    public boolean isLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = hasFlag(FLAG_2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public AdClock getClock() {
        long currentTimeMillis = System.currentTimeMillis();
        AdClock adClock = clock;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return adClock;
    }

    public void show(Activity activity, int i, AdListener2 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        if (listener != null) {
            adListener = listener;
        }
        ThreadUtils2.runInUIThread(() -> showAdOrLoad(activity, i));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
    }

    public void markFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        beginFlagUpdate();
        addFlags(FLAG_32);
        commitFlagUpdate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
    }

    public AdLoader selectLoader(boolean checkManager, boolean isReal) {
        long l = System.currentTimeMillis();
        String actualAdPositionId = getActualPositionId();
        String mAdChannelKey = getChannelKey();
        String mAdSourceId = getSourceId();
        String mAdKey = getAdKey();

        //初始化可用的loader
        List<AdLoader> adLoaderList = new ArrayList<>();

        //读广告池
        if (checkManager) {
            // The pm pool is consulted only when the caller asks for it with checkManager.
            adLoaderList.add(LoaderManager.getSettingsStore().findLoader(mAdChannelKey, null, isReal, false));
        }
        //读取mm池
        adLoaderList.add(LoaderManager.getRegistry().getLoaderForKey(mAdSourceId,
                getAdPositionName(),
                getAdFormatName(), isReal));

        // 读其他加载池
        adLoaderList.add(LoaderManager.getNamedCache().findLoader(actualAdPositionId, null, isReal, false));

        // 读om池
        PositionConfigBean positionConfig = AdConfigStore.getPositionConfigWithFallback(positionId);

        // The om pool joins the candidates only when the bottom pool allows this platform for the
        // position.
        if (BottomAdPoolManager.getInstance().isPlatformAllowed(positionId, positionConfig)) {
            adLoaderList.add(LoaderManager.getReporter().getLoader(mAdKey));
        }

        Collections.sort(adLoaderList, new AdLoaderComparator());
        // The comparator order decides which pool wins and only the first loader is returned. The
        // list is never empty, because the mm and other pools are always added.
        AdLoader result = adLoaderList.get(0);
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
        return result;
    }

    public String getActualPositionId() {
        long l = System.currentTimeMillis();
        String result;
        // A non-empty vAdPosId overrides positionId. Both null and "" fall back to positionId.
        if (TextUtils.isEmpty(vAdPosId)) {
            result = positionId;

        } else {
            result = vAdPosId;
        }
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948389L) {
            System.out.println(usedTime + "ms)");
        }
        return result;
    }

    public Double getBidLimitEcpm() {
        long l = System.currentTimeMillis();
        Double result;
        // With no high-eCPM item, the bid limit is null rather than zero.
        if (highEcpmItem == null) {
            result = null;
        } else {
            result = highEcpmItem.bidLimitEcpm;
        }
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948389L) {
            System.out.println(usedTime + "ms)");
        }
        return result;
    }

    public String getAdUnitId() {
        long l = System.currentTimeMillis();
        String result = adPosition;
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948389L) {
            System.out.println(usedTime + "ms)");
        }
        return result;
    }

    public void increaseCounter(String adKey) {
        long l = System.currentTimeMillis();
        AdRequestContext adLoader = getRequestContext(adKey);
        // Request counts live in the per-key context returned by createAdLoader, so repeated calls
        // with the same key accumulate.
        adLoader.setRequestCount(adLoader.getRequestCount() + 1);
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
    }

    public boolean isAutoReloadEnabled() {
        long l = System.currentTimeMillis();
        // Auto reload is reported as the finished flag itself.
        boolean result = finished;
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
        return result;
    }

    @Deprecated
    public void showLoadFailTip() {
        long l = System.currentTimeMillis();
        if (AdLogger.isDebug()) {
            Toast.makeText(context, StringDecoder.decode("yJK32a620YWL07mceHdXQtCyq9yuidqMvt6aj9GohWdxe9e+qN2Tv8ujg9iciNKFmlZYXVlUV0QbXVpVT1hQfWZEVFtfHFlGQFUb"), Toast.LENGTH_SHORT).show();
        }
        // The track id is cleared to null when no tracker was supplied.
        adCacheManager.getRequestParams().setCustomKey(loaderHolder != null ? loaderHolder.getAdUnitId() : null);
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
    }

    public void setAdSourceName(String adKey) {
        long l = System.currentTimeMillis();
        AdRequestContext adLoader = getRequestContext(adKey);
        // This increments the error count of that key's context and does not change the source
        // name.
        adLoader.setErrorCount(adLoader.getErrorCount() + 1);
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
    }

    public boolean isTagEnabled(String adKey) {
        long l = System.currentTimeMillis();
        // The enabled state comes from the per-key context, not from this manager.
        boolean result = getRequestContext(adKey).isEnabled();
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948389L) {
            System.out.println(usedTime + "ms)");
        }
        return result;
    }

    public Double getEcpm() {
        long l = System.currentTimeMillis();
        Double result;
        // With no clock, the eCPM is null. Callers must handle a missing value.
        if (clock == null) {
            result = null;
        } else {
            result = clock.getClockValue();
        }
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948389L) {
            System.out.println(usedTime + "ms)");
        }
        return result;
    }

    public void applyConfig(String adKey, ZoneResolver.PageRange poolHolder) {
        long l = System.currentTimeMillis();
        // A null range leaves the position config untouched.
        if (poolHolder == null) {
            long usedTime = System.currentTimeMillis() - l;
            if (usedTime > 1744621948390L) {
                System.out.println(usedTime + "ms)");
            }
            return;
        }
        AdPositionConfig loaderConfig = getRequestContext(adKey).getPositionConfig();
        if (loaderConfig != null) {
            loaderConfig.setCode(poolHolder.code);
            loaderConfig.setAlias2(poolHolder.name);
            loaderConfig.setRawWeight(poolHolder.offset);
            loaderConfig.setRate(poolHolder.lower);
            loaderConfig.setExtension(poolHolder.key);
            loaderConfig.setSortOrder(2);
            if (loaderConfig.getSortOrder() > 0) {
                loaderConfig.setSortOrder(loaderConfig.getSortOrder());
            } else {
                loaderConfig.setSortOrder(2);
            }
            CacheSnapshot.Section section = poolHolder.parent;
            // The retry count and joined ids are copied only when the range has a parent section.
            // Otherwise they keep their previous values.
            if (section != null) {
                loaderConfig.setRetryCount(section.getRowCount());
                loaderConfig.joinIds(poolHolder.parent.getColumnCount(), poolHolder.parent.getDepth());
            }
        }
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
    }

    public void addListener(AdCallback3 listener) {
        long l = System.currentTimeMillis();
        adListeners.add(listener);
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948389L) {
            System.out.println(usedTime + "ms)");
        }
    }

    public void showAdOrLoad(final Activity activity, final int countdown) {
        long l = System.currentTimeMillis();
        // Nothing is shown once finished is set, or while no state flag is set at all.
        if (isAutoReloadEnabled() || stateFlags == 0) {
            long usedTime = System.currentTimeMillis() - l;
            if (usedTime > 1744621948390L) {
                System.out.println(usedTime + "ms)");
            }
            return;
        }
        final PositionConfigBean positionConfig = AdConfigStore.getPositionConfigWithFallback(positionId);
        if (positionConfig == null) {
            // No position config yet: the callback shows the ad once a config is delivered
            loadCallback = new AdLoadCallback() {
                @Override
                public void onAdError(int errorCode, String errorMessage) {
                    long l = System.currentTimeMillis();
                    // An error is forwarded only when a config holder exists. Otherwise it is
                    // dropped.
                    if (getConfigHolder(AdLoadManager.this) != null) {
                        AdError2 adError = new AdError2();
                        adError.setCode(errorCode);
                        adError.setMessage(errorMessage);
                        getConfigHolder(AdLoadManager.this).onAdError(adError);
                    }
                    long usedTime = System.currentTimeMillis() - l;
                    if (usedTime > 1744621948386L) {
                        System.out.println(usedTime + "ms)");
                    }
                }

                @Override
                public void requestAd(PositionConfigBean positionConfigBean) {
                    long l = System.currentTimeMillis();
                    // This shows the ad with the config handed in, not the one looked up in
                    // showAdOrLoad, which was null.
                    showAd(AdLoadManager.this, activity, countdown, positionConfigBean);
                    long usedTime = System.currentTimeMillis() - l;
                    if (usedTime > 1744621948386L) {
                        System.out.println(usedTime + "ms)");
                    }
                }
            };

            // With bidding enabled, the deferred callback is failed at once with code 701, so no
            // ad waits for a config. Without bidding, the callback stays armed until requestAd
            // delivers one.
            if (isBiddingEnabled) {
                AdLogger.log(logTag, StringDecoder.decode("XlxaR3FXVlBR0rqU3LW/0YiW24ih0YKC162r0IS3yYmz2be70oWa0JWO0pmI2Ym0072E06W21ou4") + positionId);
                loadCallback.onAdError(701, StringDecoder.decode("y4aU1q6/0IGL0by+0JGZ07C9"));
            } else {
                AdLogger.log(logTag, StringDecoder.decode("XlxaR3FXVlBR0rqU3LW/0YiW24ih05i514iw0bG5yomb1I2X07mb3JKg0Kus2Ym0072E06W21ou4") + positionId);
            }
        } else {
            AdLogger.log(logTag, StringDecoder.decode("XlxaR3FXVlBR0rG93LW/0YiW24ih3Iqr17OQS1xbWndUU1pT3LiP3JOl2oy+0byR06Sr0Ii9") + positionId);
            showAd(activity, countdown, positionConfig);
        }
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
    }

    public void refreshAd() {
        long l = System.currentTimeMillis();
        // Flags are cleared first so flags from an earlier call do not leak into this request.
        // applyFlags must come after every addFlags.
        resetFlags();
        addFlags(FLAG_2);
        applyFlags();
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948389L) {
            System.out.println(usedTime + "ms)");
        }
    }

    public void resetAndLoad() {
        long l = System.currentTimeMillis();
        // Same reset, add, apply order as refreshAd, with flag 512 set alongside 2.
        resetFlags();
        addFlags(FLAG_512);
        addFlags(FLAG_2);
        applyFlags();
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948389L) {
            System.out.println(usedTime + "ms)");
        }
    }

    public void copyAdInfo(String adKey, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        AdRequestContext loader = getRequestContext(adKey);
        AdPositionConfig adPositionConfig = adLoader.getPositionConfig();
        AdPositionConfig loaderConfig = loader.getPositionConfig();
        // When the target context has no position config, nothing is copied. The source loader's
        // config is read without a null check, so it must be present.
        if (loaderConfig != null) {
            loaderConfig.setAlias(adPositionConfig.getLegacyValue());
            loaderConfig.setContent(adPositionConfig.getChecksum());
            loaderConfig.setUrl(adPositionConfig.getSubtitle2());
            loaderConfig.setUri(adPositionConfig.getIcon());
            loaderConfig.setWeight(adPositionConfig.getRatio());
            loaderConfig.setSpeed(adPositionConfig.getEffectiveRatio());
            loaderConfig.setActive(adPositionConfig.getActive());
        }
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
    }

    /**
     * Returns the loader queue of this position, creating it on first use.
     */
    public LoaderQueue getAdServiceManager() {
        long l = System.currentTimeMillis();
        // The queue is created once and cached. Later changes to cache or ready state do not
        // switch its type.
        if (adLoaderManager != null) {
            long usedTime = System.currentTimeMillis() - l;
            if (usedTime > 1744621948390L) {
                System.out.println(usedTime + "ms)");
            }
            return adLoaderManager;
        }
        // Preference order is the pm queue when cache is available, then om when an ad is ready,
        // and km otherwise.
        if (isPrimaryPool()) {
            adLoaderManager = LoaderManager.createSettingsStore(adPosition);
        } else if (isFlag128Set()) {
            adLoaderManager = LoaderManager.createReporter(adPosition);
        } else {
            adLoaderManager = LoaderManager.createNamedCache(adPosition);
        }
        LoaderQueue result = adLoaderManager;
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
        return result;
    }

    public String getAdFormat() {
        long l = System.currentTimeMillis();
        String result = posId;
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948391L) {
            System.out.println(usedTime + "ms)");
        }
        return result;
    }

    public void destroyAd() {
        long l = System.currentTimeMillis();
        AdLogger.log(logTag, this + StringDecoder.decode("y72S2JO60YKyWEJVUQ=="));
        // This uses the same reset, add, apply sequence with flag 1, so a destroy replaces any
        // pending refresh or load flags.
        resetFlags();
        addFlags(FLAG_1);
        applyFlags();
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948389L) {
            System.out.println(usedTime + "ms)");
        }
    }

    public boolean isLoaderReady() {
        long l = System.currentTimeMillis();
        // Having no current loader counts as not ready.
        boolean result = getCurrentLoader() != null && getCurrentLoader().isReady();
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
        return result;
    }

    public void fillLoader(String adKey, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        getAdServiceManager().addLoader(adKey, adLoader);
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
    }

    /** Takes the loader out of this position's queue, the reverse of fillLoader. */
    public void removeLoader(String adKey, AdLoader adLoader) {
        getAdServiceManager().removeLoader(adKey, adLoader);
    }

    public void setAdSwitch(String adKey, boolean source) {
        long l = System.currentTimeMillis();

        AdRequestContext adLoader = getRequestContext(adKey);
        // Unlike applyConfig and copyAdInfo, this path does not check the config for null.
        AdPositionConfig config = adLoader.getPositionConfig();
        config.setOverrideFlag(source);
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
    }

    public void onAdClose() {
        long l = System.currentTimeMillis();
        // A local copy is used so the listener checked is the same one called.
        AdListener2 listener = adListener;
        if (listener != null) {
            listener.onAdClosed();
        }

        AdLoader adLoader = getCurrentLoader();
        // The listener hears about the close before the loader is destroyed. Only loaders that
        // report needsDestroy are destroyed here.
        if (adLoader != null && adLoader.needsDestroy()) {
            destroyLoader(adLoader);
        }
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
    }

    /** Shows the loaded ad, drawn into the tracker's container when one is given. */
    public void showWithTracker(Activity activity, int index, AdTracker tracker) {
        if (tracker != null) {
            loaderHolder = tracker;
        }
        show(activity, index, null);
    }

    public void show(Activity activity) {
        long l = System.currentTimeMillis();
        // A countdown of -1 and a null tracker are passed for a plain show.
        showWithTracker(activity, -1, null);
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
    }

    public AdLoadManager(Context context, @NonNull AdSlot2 adSlot, AdTracker loaderHolder) {
        // This delegates with a null fourth argument.
        this(context, adSlot, loaderHolder, null);
    }

  public AdLoadManager(
    Context context,
    @NonNull AdSlot2 adSlot2,
    AdTracker tracker,
    AdCallback3 listener) {
    this.context = context;
    mainHandler = new Handler(Looper.getMainLooper());
    if (AdConfigProvider2.getInstance().hasPosition(adSlot2.getSlotId())) {
      positionKey = adSlot2.getSlotId();
      positionId = AdConfigProvider2.getInstance().getPositionId(positionKey);
    } else {
      positionKey = null;
      positionId = adSlot2.getSlotId();
    }
    this.loaderHolder = tracker;
    setAdListener(listener);
    adConfig = adSlot2;
    logTag = StringDecoder.decode("") + positionId;
    this.cancelled2 = new AtomicBoolean(false);
    adCacheManager = new AdLoaderManager(positionId);
    adFailed = false;
  }

  public static final class TimedAdFacade {
    private final AdLoadManager controller;

    public TimedAdFacade(AdLoadManager controller) {
      this.controller = controller;
    }

    public static Map<String, String> fetchPositionMap() {
      long now = System.currentTimeMillis();
      Map<String, String> map = AdLoadManager.getTracker().getCache();
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }
      return map;
    }

    public static void updateConfig(JSONObject data) {
      long now = System.currentTimeMillis();
      AdLoadManager.getTracker().writeJson(data);
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }
    }

    public static boolean hasPendingAd() {
      long now = System.currentTimeMillis();
      boolean enabled = AdLoadManager.getTracker().hasEntries();
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }

      return enabled;
    }

    public void resetSession() {
      long now = System.currentTimeMillis();
      AdLoadManager.getTracker(controller).reset();
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }
    }

    public void reportBidPrice(double price, String posId, String requestKey) {
      long now = System.currentTimeMillis();
      AdPositionConfig conf = controller.getRequestContext(requestKey).getPositionConfig();
      if (conf != null) {
        conf.setRate(price);
        conf.setRawWeight(price);
        conf.setAlias2(posId);
        conf.setBidType(posId);
      }
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }
    }

    public void notifyAdClosed() {
      long now = System.currentTimeMillis();
      AdLoadManager.getTracker(controller).onShowFinished(controller.positionId);
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }
    }

    public boolean isAdAvailable() {
      long now = System.currentTimeMillis();
      boolean loading = controller.isLoaderReady();
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }

      return loading;
    }

    public void addRange(ZoneResolver.PageRange range) {
      long now = System.currentTimeMillis();
      AdLoadManager.getTracker(controller).setPageKey(range);
      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948386L) {
        System.out.println(cost + "ms)");
      }
    }
  }

  public static class AdLoadHandler implements AdLoadCallback {
    private final AdLoadManager owner;
    private final String logTagName;

    public AdLoadHandler(AdLoadManager owner, String tag) {
      this.logTagName = tag;
      this.owner = owner;
    }

    private void scheduleRetry() {
      long now = System.currentTimeMillis();
      if (AdLoadManager.getSession(owner) == null) {
        AdLogger.error(AdLoadManager.getLogTag(owner),
          StringDecoder.decode("")
            + AdLoadManager.getAppId(owner)
            + StringDecoder.decode("")
            + AdLoadManager.getAppKey(owner)
            + StringDecoder.decode(""));
        ThreadUtils2.post(this::reportCallbackFailure);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1744621948387L) {
          System.out.println(cost + "ms)");
          return;
        }
      } else {
        AdLoadManager.applyPositionKey(owner, logTagName);
        AdLogger.info(AdLoadManager.getLogTag(owner),
          StringDecoder.decode("")
            + AdLoadManager.getAppKey(owner));
        AdLoadManager.setClosed(owner, false);
        AdLoadManager.getSession(owner).onCancel();
        int filterNodes = owner.countFilterNodes();
        AdLoadManager.getMainHandler(owner).removeCallbacksAndMessages(null);
        AdLoadManager.getMainHandler(owner).postDelayed(() -> {
          long taskStart = System.currentTimeMillis();
          AdLoadManager.resetAd(owner);
          long taskCost = System.currentTimeMillis() - taskStart;
          if (taskCost > 1744621948387L) {
            System.out.println(taskCost + "ms)");
          }

        }, AdLoadManager.getSession(owner).getTimestamp() * filterNodes);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1744621948387L) {
          System.out.println(cost + "ms)");
        }
      }
    }

    private void reportCallbackFailure() {
      long now = System.currentTimeMillis();
      if (owner.isShowRequested()) {
        AdLogger.debug(AdLoadManager.getLogTag(owner), StringDecoder.decode(""));
        owner.setSourceTag(logTagName);
      }

      if (AdLoadManager.getConfigHolder(owner) != null) {
        AdLoadManager.getConfigHolder(owner).onAdFailed(StringDecoder.decode("")
          + AdLoadManager.getAppId(owner)
          + StringDecoder.decode("")
          + AdLoadManager.getAppKey(owner)
          + StringDecoder.decode(
          ""));
      }

      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948387L) {
        System.out.println(cost + "ms)");
      }
    }

    private void failWithMessage(String message) {
      long now = System.currentTimeMillis();
      owner.appendDebugLog(message);
      if (AdLoadManager.getConfigHolder(owner) != null) {
        AdLoadManager.getConfigHolder(owner).onAdFailed(message);
      }

      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948387L) {
        System.out.println(cost + "ms)");
      }
    }

    private void failWithBean(PositionConfigBean bean) {
      long now = System.currentTimeMillis();
      owner.appendDebugLog(bean.getAdPosName());
      if (AdLoadManager.getConfigHolder(owner) != null) {
        AdLoadManager.getConfigHolder(owner).onAdFailed(bean.getAdPosName()
          + StringDecoder.decode(
          ""));
      }

      long cost = System.currentTimeMillis() - now;
      if (cost > 1744621948387L) {
        System.out.println(cost + "ms)");
      }
    }

    @Override
    public void onAdError(int code, String msg) {
      long now = System.currentTimeMillis();
      if (owner != null && !owner.isAutoReloadEnabled()) {
        if (AdLoadManager.getLoadCallback(owner) != null) {
          AdLoadManager.getLoadCallback(owner).onAdError(code, msg);
        }

        long startTime = owner.getRequestContext(logTagName).getStartTime();
        if (code == -2) {
          AdLogger.error(null, StringDecoder.decode(
            ""));
          AdLogger.error(null, StringDecoder.decode("")
            + AdLoadManager.getAppKey(owner)
            + StringDecoder.decode("")
            + code + " " +
            msg + StringDecoder.decode(""));
          AdLogger.error(null, StringDecoder.decode(
            ""));
          AdLogger.error(null, StringDecoder.decode(
            ""));
          AdLogger.error(null, StringDecoder.decode(
            ""));
          AdLogger.error(null, StringDecoder.decode(
            ""));
        } else {
          AdLogger.error(null, AdLoadManager.getAppKey(owner)
            + StringDecoder.decode("")
            + code + " " +
            msg);
        }

        long elapsed = SystemClock.uptimeMillis() - startTime;
        AdLogger.debug(null, StringDecoder.decode("") + AdLoadManager.getAppKey(owner) + StringDecoder.decode("") + elapsed);
        AdPositionConfig config = new AdPositionConfig();
        config.setTimeoutSeconds(owner.hashCode());
        config.setTagName(logTagName);
        config.setAppKey(AdLoadManager.getAppKey(owner));
        config.setTimestamp(startTime);
        if (owner.isPrimaryPool()) {
          config.setLastAccess(AdLoadManager.getStartTimestamp(owner));
        } else {
          config.setLastAccess(SystemClock.uptimeMillis());
        }

        if (owner.isShowRequested()) {
          config.setFormat(StringDecoder.decode(""));
        } else if (owner.isPrimaryPool()) {
          config.setFormat(StringDecoder.decode(""));
        } else if (owner.isFlag128Set()) {
          config.setFormat(StringDecoder.decode(""));
        } else if (owner.isTimeout()) {
          config.setFormat(StringDecoder.decode(""));
        } else if (owner.isFailed()) {
          config.setFormat(StringDecoder.decode(""));
        } else if (owner.isLoaded()) {
          config.setFormat(StringDecoder.decode(""));
        } else {
          config.setFormat(StringDecoder.decode(""));
        }

        config.setLevel(code);
        config.setCategory(msg);
        config.setFlagsBinary(owner.getFlagsBinary());
        if (AdLoadManager.getLoaderHolder(owner) != null) {
          config.setData(AdLoadManager.getLoaderHolder(owner).getExtras());
        }

        EventReporter4.reportAdFill(config);
        RoiEventReporter.getInstance(AdLoadManager.getContext(owner)).forwardAdEvent(3, AdLoadManager.getAppKey(owner), "", "", msg);
        ThreadUtils2.post(() -> {
          failWithMessage(msg);
        });
        long cost = System.currentTimeMillis() - now;
        if (cost > 1744621948387L) {
          System.out.println(cost + "ms)");
        }

      } else {
        long cost = System.currentTimeMillis() - now;
        if (cost > 1744621948387L) {
          System.out.println(cost + "ms)");
        }

      }
    }

        /**
         * 请求广告方法
         * 
         * @param bean 广告位配置Bean
         */
        @Override
        public void requestAd(PositionConfigBean bean) {
            // 验证广告加载管理器
            long t0 = System.currentTimeMillis();
            if (owner == null || owner.isAutoReloadEnabled()) {
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1744621948387L)
                    System.out.println(elapsed + "ms)");
                return;
            }
            // 触发回调
            if (AdLoadManager.getLoadCallback(owner) != null) {
                AdLoadManager.getLoadCallback(owner).requestAd(bean);
            }
            // 关联请求ID
            AdLoadManager.setRequestId(owner, logTagName);
            owner.vAdPosId = bean.getVAdPosId();
            // 关联状态
            AdLoadManager.setStatus(owner, bean.getAdPositionType());
            // 关联场景
            AdLoadManager.setSceneName(owner, bean.getAdPositionTypeName());
            // 请求广告数据
            AdLoadManager.getTracker(owner).bindPosition(bean, logTagName);
            // 判断当前状态并设置广告位ID
            if (!owner.isPrimaryPool() && !owner.isFlag128Set()) {
                owner.adPosition = owner.getActualPositionId();
            } else {
                owner.adPosition = String.valueOf(bean.getAdPositionType());
            }
            // 判断是否自动或竞价策略
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                AdLogger.info(EventReporter4.sdkTag, owner.getAdPositionName() + StringDecoder.decode(""));
                AdConfigProvider2.getInstance().requestForceRefresh();
            }
            // 检查是否过期
            if (owner.isExpired()) {
                if (!TextUtils.isEmpty(AdLoadManager.getPosId(owner))) {
                    boolean canShow = AdShowController.getInstance().canShow(AdLoadManager.getPosId(owner), owner);
                    if (canShow) {
                        AdLogger.warn(AdLoadManager.getLogTag(owner), StringDecoder.decode("") + AdLoadManager.getAppKey(owner) + StringDecoder.decode("") + AdLoadManager.getPosId(owner) + StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - t0;
                        if (elapsed > 1744621948387L)
                            System.out.println(elapsed + "ms)");
                        return;
                    } else {
                        AdLogger.warn(AdLoadManager.getLogTag(owner), StringDecoder.decode("") + AdLoadManager.getAppKey(owner) + StringDecoder.decode("") + AdLoadManager.getPosId(owner) + StringDecoder.decode(""));
                    }
                }
                // 从holder中获取广告加载器
                AdLoader loader = AdLoadManager.fetchAdLoader(owner, bean, false);
                if (loader != null) {
                    AdLoadManager.dispatchLoader(owner, bean, loader, logTagName);
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1744621948387L)
                        System.out.println(elapsed + "ms)");
                    return;
                }
            }
            // 绑定已有的广告加载器
            if (owner.isFlag8Set() && AdLoadManager.getAdLoader(owner) != null) {
                AdLoadManager.applyLoader(owner, bean, AdLoadManager.getAdLoader(owner));
                AdLogger.warn(AdLoadManager.getLogTag(owner), AdLoadManager.getAppKey(owner) + " " + AdLoadManager.getPosId(owner) + StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1744621948387L)
                    System.out.println(elapsed + "ms)");
                return;
            }
            if (owner.isFlag128Set() && AdLoadManager.fetchAdLoader(owner, bean, true) != null) {
                AdLogger.error(AdLoadManager.getLogTag(owner), AdLoadManager.getAppKey(owner) + " " + AdLoadManager.getPosId(owner) + StringDecoder.decode(""));
                AdLoadManager.getTracker(owner).applyPositionConfigChecked(bean);
                if (AdLoadManager.getConfigHolder(owner) != null) {
                    AdLoadManager.getConfigHolder(owner).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1744621948387L)
                    System.out.println(elapsed + "ms)");
                return;
            }
            // 初始化广告加载
            AdLoadManager.getTracker(owner).applyPositionConfig(bean);
            int adPositionType = bean.getAdPositionType();
            int interval = AdConfigProvider2.getInstance().getAdSource(adPositionType).sourceInterval;
            AdRequestContext session = owner.getRequestContext(logTagName);
            long timestamp = session.getTimestamp();
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                // 创建广告数据
                AdPositionConfig data = AdPositionConfig.fromBean(bean);
                data.setTimeoutSeconds(owner.hashCode());
                EventReporter4.applyLimitConfig(data, bean);
                // 关联日志标签
                data.setTag(logTagName);
                // 关联应用密钥
                data.setAppKey(AdLoadManager.getAppKey(owner));
                // 关联时间戳
                data.setTimestamp(SystemClock.uptimeMillis());
                // 处理广告状态 - 展示中
                if (owner.isShowRequested()) {
                    data.setFormat(StringDecoder.decode(""));
                } else if (owner.isPrimaryPool()) {
                     // 处理广告状态 - 缓存
                    data.setFormat(StringDecoder.decode(""));
                } else if (owner.isFlag128Set()) {
                     // 处理广告状态 - 准备
                    data.setFormat(StringDecoder.decode(""));
                } else if (owner.isTimeout()) {
                    // 处理广告状态 - 过期
                    data.setFormat(StringDecoder.decode(""));
                } else if (owner.isFailed()) {
                    // 处理广告状态 - 失败
                    data.setFormat(StringDecoder.decode(""));
                } else if (owner.isLoaded()) {
                    // 处理广告状态 - 加载
                    data.setFormat(StringDecoder.decode(""));
                } else {
                    data.setFormat(bean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                }
                data.setPinned(bean.isConfigFromCache());
                // 检查缓存是否可用
                if (owner.isPrimaryPool()) {
                    data.setLastAccess(AdLoadManager.getStartTimestamp(owner));
                } else {
                    data.setLastAccess(SystemClock.uptimeMillis());
                }
                data.setLevel(0);
                data.setInterval(interval);
                data.setFlagsBinary(owner.getFlagsBinary());
                if (AdLoadManager.getLoaderHolder(owner) != null) {
                    data.setLoaderId(AdLoadManager.getLoaderHolder(owner).getAdUnitId());
                }
                EventReporter4.reportAdFill(data);
                AdLogger.warn(AdLoadManager.getLogTag(owner), AdLoadManager.getAppKey(owner) + " " + AdLoadManager.getPosId(owner) + StringDecoder.decode(""));
                ThreadUtils2.post(() -> failWithBean(bean));
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1744621948387L)
                    System.out.println(elapsed + "ms)");
                return;
            }
            long now = SystemClock.uptimeMillis();
            session.setTimestamp(now);
            // 创建广告数据
            AdPositionConfig adData = AdPositionConfig.fromBean(bean);
            // 关联日志标签
            adData.setTag(logTagName);
            adData.setAppKey(AdLoadManager.getAppKey(owner));
            adData.setPriority(bean.getFillAdTargetNum());
            adData.setTimestamp(now);
            // 处理广告状态 - 展示中
            if (owner.isShowRequested()) {
                adData.setFormat(StringDecoder.decode(""));
            } else if (owner.isPrimaryPool()) {
                // 处理广告状态 - 缓存
                adData.setFormat(StringDecoder.decode(""));
            } else if (owner.isFlag128Set()) {
                // 处理广告状态 - 准备
                adData.setFormat(StringDecoder.decode(""));
            } else if (owner.isTimeout()) {
                //  处理广告状态 - 过期
                adData.setFormat(StringDecoder.decode(""));
            } else if (owner.isFailed()) {
                // 处理广告状态 - 失败
                adData.setFormat(StringDecoder.decode(""));
            } else if (owner.isLoaded()) {
                // 处理广告状态 - 加载
                adData.setFormat(StringDecoder.decode(""));
            } else {
                adData.setFormat(bean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            adData.setInterval(interval);
            adData.setPinned(bean.isConfigFromCache());
            adData.setRenewable(bean.isUsePresetCache());
            adData.setDetail(bean.getUseLocalStgReason());
            adData.setFlagsBinary(owner.getFlagsBinary());
            if (AdLoadManager.getLoaderHolder(owner) != null) {
                adData.setLoaderId(AdLoadManager.getLoaderHolder(owner).getAdUnitId());
            }
            adData.setBalance(owner.getEcpm());
            EventReporter4.applyLimitConfig(adData, bean);
            session.addData(adData);
            // 创建另一个广告数据对象用于上报
            AdPositionConfig reportData = AdPositionConfig.fromBean(bean);
            EventReporter4.applyLimitConfig(reportData, bean);
            reportData.setTag(logTagName);
            reportData.setTimeoutSeconds(owner.hashCode());
            reportData.setAppKey(AdLoadManager.getAppKey(owner));
            reportData.setTimestamp(timestamp);
            // 处理广告状态 - 展示中
            if (owner.isShowRequested()) {
                reportData.setFormat(StringDecoder.decode(""));
            } else if (owner.isPrimaryPool()) {
                // 处理广告状态 - 缓存
                reportData.setFormat(StringDecoder.decode(""));
            } else if (owner.isFlag128Set()) {
                 // 处理广告状态 - 准备
                reportData.setFormat(StringDecoder.decode(""));
            } else if (owner.isTimeout()) {
                // 处理广告状态 - 过期
                reportData.setFormat(StringDecoder.decode(""));
            } else if (owner.isFailed()) {
                // 处理广告状态 - 失败
                reportData.setFormat(StringDecoder.decode(""));
            } else if (owner.isLoaded()) {
                // 处理广告状态 - 加载
                reportData.setFormat(StringDecoder.decode(""));
            } else {
                reportData.setFormat(bean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            reportData.setPinned(bean.isConfigFromCache());
            reportData.setDetail(bean.getUseLocalStgReason());
            // 检查缓存是否可用
            if (owner.isPrimaryPool()) {
                reportData.setLastAccess(AdLoadManager.getStartTimestamp(owner));
            } else {
                reportData.setLastAccess(SystemClock.uptimeMillis());
            }
            reportData.setLevel(0);
            reportData.setInterval(interval);
            reportData.setFlagsBinary(owner.getFlagsBinary());
            if (AdLoadManager.getLoaderHolder(owner) != null) {
                reportData.setLoaderId(AdLoadManager.getLoaderHolder(owner).getAdUnitId());
            }
            EventReporter4.reportAdFill(reportData);
            // 填充额外信息
            owner.appendDebugLog(StringDecoder.decode("") + owner.getAdPositionName());
            owner.appendDebugLog(StringDecoder.decode("") + AdLoadManager.getAppKey(owner));
            owner.appendDebugLog(StringDecoder.decode("") + bean.getCpAdPosId());
            owner.appendDebugLog(StringDecoder.decode("") + bean.getVAdPosId());
            owner.appendDebugLog(StringDecoder.decode("") + bean.getAdPosName());
            owner.appendDebugLog(StringDecoder.decode("") + bean.getStgId());
            AdLogger.error(AdLoadManager.getLogTag(owner), StringDecoder.decode("") + owner.getAdPositionName() + StringDecoder.decode("") + AdLoadManager.getAppKey(owner) + StringDecoder.decode(""));
            AdLogger.error(AdLoadManager.getLogTag(owner), StringDecoder.decode("") + owner.getAdPositionName() + StringDecoder.decode("") + AdLoadManager.getAppKey(owner) + StringDecoder.decode("") + bean.getVAdPosId());
            // 请求广告数据
            AdLoadManager.requestAd(owner, logTagName, bean, () -> scheduleRetry());
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1744621948387L)
                System.out.println(elapsed + "ms)");
        }

  }
    
    /* 标志位 */
    private int adFlags;

    /** The flags before a group of addFlags calls; commitFlagUpdate logs the change. */
    private int flagsBeforeUpdate;

    private void beginFlagUpdate() {
        flagsBeforeUpdate = stateFlags;
    }

    private void commitFlagUpdate() {
        if (stateFlags != flagsBeforeUpdate) {
            appendDebugLog(Integer.toBinaryString(flagsBeforeUpdate) + " -> " + getFlagsBinary());
        }
    }

    /** Starts the request that the flags just set describe. */
    private void applyFlags() {
        requestAd();
    }

    /** The high-ecpm strategy is on once its config item is set. */
    public boolean isStrategyEnabled() {
        return highEcpmItem != null;
    }

    /** The high-ecpm config has outlived the expiration it came with. */
    public boolean isBidExpired() {
        return expireTime > 0 && SystemClock.uptimeMillis() - requestStartTime > expireTime;
    }

    /** Loaders filed from the cache go to the secondary pool. */
    private boolean isSecondaryPool() {
        return hasFlag(FLAG_2048);
    }

    /** The key the pools file this position's loaders under. */
    public String getLoaderKey() {
        return positionKey != null ? positionKey : positionId;
    }

    private String getGroupKey() {
        return String.valueOf(adPositionType);
    }

    private String getBidInfoKey() {
        return vAdPosId;
    }

    public String getChannelKey() {
        return getActualPositionId();
    }

    public String getSourceId() {
        return positionId;
    }

    public String getAdKey() {
        return getLoaderKey();
    }

    public String getAdFormatName() {
        return adPositionTypeName;
    }

    /** The first link of the load chain, from which its parents are walked. */
    public AdLoaderBase getFirstChain() {
        return isWaiting;
    }

    /** A loader already won for this position, used when the holder has none. */
    private AdLoader getCachedLoader() {
        return winnerLoader;
    }

    /** A used loader is dropped so it is not shown twice. */
    private void consumeLoader(AdLoader loader) {
        if (loader == null) {
            return;
        }
        if (loader == winnerLoader) {
            winnerLoader = null;
        }
        if (loader == currentLoader) {
            currentLoader = null;
        }
    }

    /** Loads again to beat a cached ad: the bid's eCPM is the floor (getBidLimitEcpm) that the new ad must pass. */
    public void loadWithBid(BidInfo bid) {
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = new HighEcpmPositionConfigBean.HighEcpmPositionConfigItem();
        item.bidLimitEcpm = bid.ecpm;
        setHighEcpmConfig(item, SystemClock.uptimeMillis(), 0);
    }
}
