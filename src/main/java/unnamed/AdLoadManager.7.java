package unnamed;

import android.app.Activity;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告缓存管理器
 */
public class AdLoadManager {
    private int adPositionType;
    private AdLoaderHolder loaderHolder;
    private boolean bidded;
    private AdLoader winnerLoader;
    private long expireTime;
    private String logTag;
    private AdConfigHolder adConfigHolder;
    private DefaultAdClock clock;
    private AdEventListener eventListener;
    private boolean cancelled;
    private AdShowCallback showCallback;
    private String vAdPosId;
    private StringBuilder debugLog;
    private final Map<String, AdRequestContext> loaderCache = new ConcurrentHashMap<>();
    private boolean cacheFallbackEnabled = false;
    private AdLoader currentLoader = null;
    private final String positionId;
    private AdListener adListener;
    private String extraInfo;
    private final AdLoaderManager adCacheManager;
    public volatile boolean released;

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
        boolean z = hasFlag(4);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public void setWinnerLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        beginFlagUpdate();
        setFlag(8);
        winnerLoader = loader;
        commitFlagUpdate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
    }

    public boolean isClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = hasFlag(16);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public AdLoader getBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderHolder holder = loaderHolder;
        AdLoader loader;
        if (holder != null) {
            loader = holder.getLoader();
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
        setFlag(512);
        setFlag(32);
        commitFlagUpdate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
    }

    public boolean isCacheLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = hasFlag(2048);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public void setEventListener(AdEventListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        beginFlagUpdate();
        eventListener = listener;
        setFlag(1024);
        commitFlagUpdate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
    }

    public AdInfo getBestAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getBestLoader();
        if (loader != null) {
            AdInfo adInfo = loader.getAdInfo();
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
        setFlag(2048);
        setFlag(2);
        commitFlagUpdate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
    }

    public AdListener getAdListener() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adListener;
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
        boolean z = hasFlag(4);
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
        setFlag(16);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
    }

    public void markTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        beginFlagUpdate();
        setFlag(256);
        setFlag(32);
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
            context.setConfig(AdConfigCenter.getInstance()
                    .getPositionConfig(positionId));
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
        boolean z = hasFlag(32);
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
        boolean z = hasFlag(64);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public AdParams getParams() {
        long currentTimeMillis = System.currentTimeMillis();
        AdParams params = adCacheManager.getParams();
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
                bean = PositionConfigCache.getConfig(positionId);
            }
            double d = -1.0;
            if (bean != null) {
                d = bean.getBidEcpmLimit();
            }
            LogUtils.log(StringDecoder.decode(""),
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

    public void showWithListener(Activity activity, AdListener listener) {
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
        if (!DebugConfig.isLogEnabled()) {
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
        boolean z = hasFlag(512);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public void registerLoaderFactory(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderFactory factory = getLoaderFactory();
        if (isPrimaryPool()) {
            AdCacheRegistry.primary().put(s, factory);
        } else if (isSecondaryPool()) {
            AdCacheRegistry.secondary().put(s, factory);
        } else {
            AdCacheRegistry.common().put(s, factory);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
    }

    public boolean containsLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderHolder holder = loaderHolder;
        if (holder != null) {
            boolean z = holder.contains(loader);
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
        boolean z = hasFlag(256);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public AdLoader createLoader(String s, String s1, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getLoaderFactory().createLoader(s, s1, i);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
        return loader;
    }

    public AdLoaderHolder getLoaderHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderHolder holder = loaderHolder;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
        return holder;
    }

    public void setShowCallback(AdShowCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        beginFlagUpdate();
        setFlag(4);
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
        setFlag(2);
        setFlag(128);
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
        boolean z = hasFlag(2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public AdClock getClock() {
        long currentTimeMillis = System.currentTimeMillis();
        DefaultAdClock adClock = clock;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
        return adClock;
    }

    public void show(Activity activity, int i, AdListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        if (listener != null) {
            adListener = listener;
        }
        ThreadUtils.runInUiThread(() -> showAdInternal(activity, i));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948390L) {
            System.out.println(l + "ms)");
        }
    }

    public void markFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        beginFlagUpdate();
        setFlag(32);
        commitFlagUpdate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948389L) {
            System.out.println(l + "ms)");
        }
    }
}
