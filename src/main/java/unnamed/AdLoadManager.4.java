package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {

    public String adPosition;
    private static final int FLAG_128 = 128;
    private String posId;
    private String positionName;
    private final String positionId;
    private final String positionKey;
    private static final LogWriter LOG = new LogWriter();
    private static final int FLAG_BIDDING = 0x20;
    private final Map<String, RequestContext> requestContexts = new ConcurrentHashMap<>();
    private final Handler mainHandler;
    private AdLoaderChain isWaiting;
    private boolean bidded;
    private Context context;
    private AdSlot2 adConfig;
    private long lastFetchTime;
    private AdListener2 adListener;
    private AdTracker loaderHolder;
    private final AtomicBoolean cancelled2;
    private String adPositionTypeName;
    private final AdLoaderManager cacheOrchestrator;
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
        AdLoaderChain chain = isWaiting;
        if (chain != null) {
            if (AdSdkConfig.isDebugMode()) {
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
            isWaiting.destroy();
        }
        long sinceFetch = SystemClock.uptimeMillis() - lastFetchTime;
        boolean hasCache = hasCachedAd() || hasBidCache() || hasPreloadedAd()
                || hasSharedCache() || hasFallbackCache();
        AdLoadTask.Params params = new AdLoadTask.Params();
        params.requestId = requestId;
        params.positionKey = positionKey;
        params.hasCache = hasCache;
        params.context = context;
        params.manager = this;
        params.config = config;
        params.cacheManager = positionCache;
        params.elapsedSinceFetch = sinceFetch;
        Runnable task = () -> executeLoad(params, callback);
        // Either hand the load to the worker thread or run it right here
        if (AdSdkConfig.getInstance().useWorkerThread()) {
            BackgroundExecutor.execute(task);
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
        LOG.track(message, level);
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
            AdLoaderChain chain = isWaiting;
            if (chain != null) {
                cacheOrchestrator.registerAdSlot(this, positionId, chain.getSlotId());
                SdkManager.reportPair(positionId, isWaiting.getSlotId());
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
        cacheOrchestrator.unregisterAdSlot(this);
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
            loader_2_0 = findLoader(adUnitId2, posId, 0);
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
            loader_2_1 = findLoader(adUnitId2, posId, 1);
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

    private void reportShowState(String requestId) {
        long __offset = System.currentTimeMillis();
        AdLoaderChain chain = isWaiting;
        boolean single = false;
        boolean multiple = false;
        boolean isShow = chain instanceof AdDispatcher;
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

}
