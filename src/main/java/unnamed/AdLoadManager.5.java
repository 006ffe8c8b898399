package unnamed;

import android.content.Context;
import android.os.Handler;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {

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

    private static final LogWriter LOG = new LogWriter();

    @Deprecated
    public static final String TAG = StringDecoder.decode("");

    public static long TIMEOUT_MS = 5000L;
    /**
     * 广告容器
     */
    private final Map<String, AdRequestContext> loaderCache = new ConcurrentHashMap<>();
    private final String positionId;
    private final AdLoaderManager adCacheManager;
    private final AtomicBoolean cancelled2;
    private final Handler mainHandler;

    private String vAdPosId;
    private String logTag;

    private AdTracker loaderHolder;

    private AdLoader currentLoader = null;

    private AdLoader currentLoader2;

    private AdLoaderChain adCallback;
    private Context context;
    private String posId;
    private AdListener2 adListener;
    public String adPosition;
    private long requestStartTime;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private long expireTime;

    private boolean cancelled;


    /**
     * 广告回调
     */
    private List<AdCallback3> allAdListeners = new CopyOnWriteArrayList<>();

    private boolean isBiddingEnabled;

    public volatile boolean adFailed;

    private long lastFetchTime;

    private AdLoadCallback loadCallback;

    private void reportAdInfo(PositionConfigBean configBean, AdLoader adLoader) {
        long tapShowLabel = System.currentTimeMillis();
        SessionConfig2 sessionConfig = new SessionConfig2();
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
        buildLogMessage(StringDecoder.decode("") + adLoader.getPriceInfo().getSourceId());
        buildLogMessage(StringDecoder.decode("") + adLoader.getLoadCount());
        buildLogMessage(StringDecoder.decode("") + adLoader.getRequestId());
        buildLogMessage(StringDecoder.decode(""));
        buildLogMessage(StringDecoder.decode("") + adLoader.getPriority());
        adCacheManager.recordPosition(configBean);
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

    public static String setRequestId(AdLoadManager source, String sid) {
        long sn = System.currentTimeMillis();
        source.posId = sid;
        long adSourceId = System.currentTimeMillis() - sn;
        if (adSourceId > 1744621948391L) {
            System.out.println(adSourceId + "ms)");
        }
        return sid;
    }

    public static String getAppKey(AdLoadManager space) {
        long currentPosition = System.currentTimeMillis();
        String adSourceId = space.positionId;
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
        manager.processAdError(error);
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
    private void setSessionAndRun(AdLoaderChain session, Runnable body) {
        long now = System.currentTimeMillis();
        this.adCallback = session;
        body.run();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1744621948391L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static boolean setClosed(AdLoadManager space, boolean closed) {
        long currentPosition = System.currentTimeMillis();
        space.isBiddingEnabled = closed;
        long sourceKey = System.currentTimeMillis() - currentPosition;
        if (sourceKey > 1744621948391L) {
            System.out.println(sourceKey + "ms)");
        }
        return closed;
    }

    public static void applyPositionKey(AdLoadManager handler, String unitId) {
        long start = System.currentTimeMillis();
        handler.setAdSourceName(unitId);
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
        LOG.log(context, errorMessage);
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
            currentLoader.attachChain(adCallback);
            if (currentLoader.getSlotConfig() != null) {
                currentLoader.setSourceKey(currentLoader.getSlotConfig().getUnitId());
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
    public static AdLoaderChain getSession(AdLoadManager source) {
        long start = System.currentTimeMillis();
        AdLoaderChain adSession = source.adCallback;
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
    public static AdLoader getAdLoader(AdLoadManager request) {
        long start = System.currentTimeMillis();
        AdLoader loader = request.currentLoader2;
        long end = System.currentTimeMillis() - start;
        if (end > 1744621948391L) {
            System.out.println(end + "ms)");
        }
        return loader;
    }

    public static void logMessage(String id) {
        long start = System.currentTimeMillis();
        LOG.logMessage(id);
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
    public static void resetAd(AdLoadManager source) {
        long start = System.currentTimeMillis();
        source.onRelease();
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
        adCacheManager.handleError(this, getCurrentLoader2(), adError);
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
    public static void requestAd(AdLoadManager source, String code, PositionConfigBean config, Runnable callback) {
        long start = System.currentTimeMillis();
        source.dispatchAd(code, config, callback);
        long end = System.currentTimeMillis() - start;
        if (end > 1744621948391L) {
            System.out.println(end + "ms)");
        }
    }

    // 按顺序返回首个成立状态的编号，均不成立时返回 -1
    public int getAdStatus() {
        long start = System.currentTimeMillis();
        if (isPreloaded()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1744621948391L) {
                System.out.println(end + "ms)");
            }
            return 2;
        }
        if (isAdShowing()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1744621948391L) {
                System.out.println(end + "ms)");
            }
            return 3;
        }
        if (isAdExpired()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1744621948391L) {
                System.out.println(end + "ms)");
            }
            return 4;
        }
        if (isBidFailed()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1744621948391L) {
                System.out.println(end + "ms)");
            }
            return 5;
        }
        if (isAdReady()) {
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
        addFlags(64);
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
        adListener = new AdListener2(mSubAdCallback, allAdListeners) {

            private void notifyManager() {
                long start = System.currentTimeMillis();
                AdLoaderManager tracker = getTracker(AdLoadManager.this);
                AdLoadManager manager = AdLoadManager.this;
                tracker.handleLoaded(manager, manager.getCurrentLoader2());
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
                AdLoader mcaheManager = AdLoadManager.this.getCurrentLoader2();
                LoaderDispatcher.handleResult(AdLoadManager.this, mcaheManager);
                AdLogger.logInfo(getLogTag(AdLoadManager.this), AdLoadManager.this + StringDecoder.decode("") + (mcaheManager != null ? mcaheManager.getWeight() : -1));
                if (AdLoadManager.this.isBlockedByConfig(null, mcaheManager)) {
                    onAdFailed(StringDecoder.decode(""));
                    long end = System.currentTimeMillis() - start;
                    if (end > 1744621948386L) {
                        System.out.println(end + "ms)");
                    }
                    return;
                }
                if (AdLoadManager.this.isExpired()) {
                    AdStatLogger.logLoader(getAppKey(AdLoadManager.this), AdLoadManager.this.getCurrentLoader2());
                }
                notifyFinished(AdLoadManager.this);
                super.onAdLoaded();
                if (AdLoadManager.this.isAutoReloadEnabled() && mcaheManager != null && !mcaheManager.isRequested()
                        && !mcaheManager.isFailed() && mcaheManager.getLoadCount() != 0) {
                    if (AdLoadManager.this.isCacheAvailable()) {
                        LoaderManager.getPm().addLoader(AdLoadManager.this.adPosition, mcaheManager);
                    } else {
                        LoaderManager.getLoaderManager().registerLoader(AdLoadManager.this.adPosition, mcaheManager);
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
}
