package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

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
    private AdConfigCache configCache;
    /** 请求开始时间戳 */
    private long requestStartTime;
    private AdLoaderChain adCallback;
    private boolean biddingEnabled;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private boolean cancelled;
    private AdLoader currentLoader2;
    private long expireTime;
    public String adPosition;
    private String posId;
    private String adPositionTypeName;
    private AdLoadCallback loadCallback;
    private long lastLoadTime;
    private AdCloseListener adListener;
    private AdResponse2 adConfigHolder;
    private boolean finished;
    private LoaderQueue adLoaderManager;
    private String vAdPosId;
    private StringBuilder logBuilder;
    private List<AdListener3> adListeners = new CopyOnWriteArrayList<>();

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

    public static void showAd(AdLoadManager kr, Activity activity, int code, PositionConfigBean item) {
        long __st = System.currentTimeMillis();
        kr.showAdInActivity(activity, code, item);
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    public static String getLogTag(AdLoadManager kr) {
        long __st = System.currentTimeMillis();
        String __ret = kr.logTag;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
        return __ret;
    }

    public static int setStatus(AdLoadManager kr, int value) {
        long __st = System.currentTimeMillis();
        kr.adPositionType = value;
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

    public static String getPosId(AdLoadManager kr) {
        long __st = System.currentTimeMillis();
        String __ret = kr.vAdPosId;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
        return __ret;
    }

    private void postRequest() {
        long __st = System.currentTimeMillis();
        TaskExecutor.execute(this::handleResponse);
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948390L) {
            System.out.println(___et + "ms)");
        }
    }

    public static String setSceneName(AdLoadManager kr, String text) {
        long __st = System.currentTimeMillis();
        kr.adPositionTypeName = text;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
        return text;
    }

    public static void applyLoader(AdLoadManager kr, PositionConfigBean bean, AdLoader loader) {
        long __st = System.currentTimeMillis();
        kr.reportAdInfo(bean, loader);
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    public static AdLoadManager copyInstance(AdLoadManager kr) {
        long __st = System.currentTimeMillis();
        Context context = kr.context;
        Context contextToUse = context == null ? SdkManager.getApplicationContext() : context;
        AdTracker tracker = kr.loaderHolder;
        AdTracker trackerCopy = tracker != null ? tracker.getTrackerCopy() : null;
        AdLoadManager __ret = new AdLoadManager(contextToUse, kr.adConfig, trackerCopy);
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948389L) {
            System.out.println(___et + "ms)");
        }
        return __ret;
    }

    public static AdLoadCallback getLoadCallback(AdLoadManager kr) {
        long __st = System.currentTimeMillis();
        AdLoadCallback __ret = kr.loadCallback;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
        return __ret;
    }

    public static AdLoaderManager getTracker(AdLoadManager kr) {
        long __st = System.currentTimeMillis();
        AdLoaderManager __ret = kr.adCacheManager;
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
        return __ret;
    }

    private void scheduleTask(Runnable task, AdLoaderChain listener) {
        long __st = System.currentTimeMillis();
        TaskExecutor.executeOrRun(() -> setSessionAndRun(listener, task), false);
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    public static void dispatchLoader(AdLoadManager kr, PositionConfigBean bean, AdLoader loader, String session) {
        long __st = System.currentTimeMillis();
        kr.handleLoader(bean, loader, session);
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
        LOG.write(message, enabled);
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    public static long getStartTimestamp(AdLoadManager kr) {
        long __st = System.currentTimeMillis();
        long __ret = kr.expireTime;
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
            createAdLoader(s).setRequestTime(requestStartTime);
            if (highEcpmItem.isSuccess()) {
                new AdLoadHandler(this, s).requestAd(highEcpmItem);
            } else {
                new AdLoadHandler(this, s).onAdError(-1, highEcpmItem.errorMsg);
            }
        } else {
            AdCloseListener listener = adListener;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""));
            }
        }
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    public static void notifyFinished(AdLoadManager kr) {
        long __st = System.currentTimeMillis();
        kr.resetLoadState();
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948391L) {
            System.out.println(___et + "ms)");
        }
    }

    private void prepareLoad() {
        long __st = System.currentTimeMillis();
        PositionConfigBean posConfig = AdConfigStore.getPositionConfigWithFallback(positionId);
        String session = EventReporter4.getSessionId();
        TaskExecutor.execute(() -> handlePosition(posConfig, session));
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
            adListener.onClosed(null);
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
        createAdLoader(s).setRequestTime(SystemClock.uptimeMillis());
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
        TaskExecutor.execute(() -> handleHighEcpmResponse());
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
            adPositionConfig.setGateway(tracker.getTrackerId());
            adPositionConfig.setPositionId(positionId);
            adPositionConfig.setTrackerId(loaderHolder.getTrackerId());
            adPositionConfig.setTrackerName(loaderHolder.getTrackerName());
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
        EventReporter4.reportAdResult(adPositionConfig, getRequestParams(), 701, StringDecoder.decode(""));
        long ___et = System.currentTimeMillis() - __st;
        if (___et > 1744621948390L) {
            System.out.println(___et + "ms)");
        }
    }

    public static boolean isBiddingEnabled(AdLoadManager kr) {
        long __st = System.currentTimeMillis();
        boolean __ret = kr.biddingEnabled;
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
}
