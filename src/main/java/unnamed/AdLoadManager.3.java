package unnamed;

import android.app.Activity;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载器，处理广告的加载逻辑
 * 处理广告位策略调度和竞价加载调度
 */
public class AdLoadManager {

    private static final int FLAG_4 = 1 << 2;

    private static final int DEFAULT_LOAD_COUNT = 2;
    private static final int FLAG_256 = 1 << 8;
    private static final int DEFAULT_INDEX = 1;
    private static final int FLAG_BIDDING = 1 << 5;

    @Deprecated
    public static final String TAG = StringDecoder.decode("");

    public static long TIMEOUT_MS = 5000L;

    private final String positionId;
    private int stateFlags = 0; // 状态位，由 addFlags / removeFlags 维护
    private boolean requesting = false;
    private AdListener2 adListener;
    private AdLoaderChain loaderChain;
    private AdLoader currentLoader = null;
    private final AtomicBoolean cancelled;
    private AdLoader currentLoader2;
    private final AdLoaderManager adCacheManager;
    private AdTracker bm;
    private boolean isBiddingEnabled;
    private String logTag;
    private String vAdPosId;
    private int adPositionType;
    private String adPositionTypeName;
    public String adPosition;
    private String posId;
    public volatile boolean adFailed;
    private boolean cancelled2;

    private void requestAd() {
        // 检查SDK是否已经初始化
        if (!SdkManager.isSdkReady()) {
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
        adCacheManager.clearLoaders();

        // 缓存可用时异步调度加载
        if (isCacheAvailable()) {
            AdLogger.logDebug(logTag, StringDecoder.decode("") + positionId);
            AsyncExecutor.getInstance().execute(() -> scheduleLoad());
            return;
        }

        // 检查广告是否已经准备好
        if (isAdReady()) {
            AdLogger.logDebug(logTag, StringDecoder.decode("") + positionId);
            AsyncExecutor.getInstance().execute(() -> postRequest());
            return;
        }

        AsyncExecutor.post(() -> prepareLoad());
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
        AdLoader targetLoader = getCurrentLoader2();
        // 开启竞价且已有加载器时直接展示
        if (isBiddingEnabled && targetLoader != null) {
            requesting = true;
            currentLoader = targetLoader;
            showAdFromLoader(activity, index);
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
        if (targetLoader1 == null || targetLoader1.isInvalid() || isBlockedByConfig(psBean, targetLoader1)) {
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
            AdLoader nextAdLoader = targetLoader1.copyFor(activity, this, bm, posId, adListener);
            if (nextAdLoader != null && loaderChain != null) {
                nextAdLoader.setLoaderChain(loaderChain);
            }
            targetLoader1 = nextAdLoader;
        }
        if (targetLoader1 != null) {
            // 注册当前广告加载器
            adCacheManager.register(this, positionId, posId);
            requesting = true;
            currentLoader = targetLoader1;
            String adFormat = loaderChain != null ? loaderChain.getSlotId() : getAdFormat();
            EventReporter4.reportPair(positionId, adFormat);
            if (targetLoader1.getSource() != null && StringDecoder.decode("").equals(targetLoader1.getSource().getSourceType())) {
                AdLoaderFallback.preloadWithBackups(targetLoader1, targetLoader1, loaders[1]);
            }
            // 展示
            targetLoader1.show(activity, index, true);
            AdRequestContext request = createAdLoader(adFormat);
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
        boolean isPending = getAdTracker() != null && getAdTracker().isPending();
        if (!isPending && AdPositionCache.getInstance().isPositionCached(positionId, config)) {
            AdLogger.logInfo(logTag, StringDecoder.decode(""));
            targetLoader = LoaderManager.getPm().getLoader(actualPositionId, false);
            if (targetLoader != null) {
                AdLogger.logInfo(logTag, StringDecoder.decode("") + targetLoader.getSourceId());
                AdLogger.logInfo(logTag, StringDecoder.decode("") + targetLoader.getEcpm());
            } else {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                AdPositionCache.getInstance().remove(actualPositionId);
            }
        } else {
            if (isPending) {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
            } else {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
            }
        }
        // 根据bidInfoKey查询缓存
        AdLoader adLoader2 = LoaderManager.getMm().acquireLoader(bidInfoKey, getBidInfoKey(),
                getAdPositionName(), false);

        boolean contain = LoaderManager.getMm().hasLoader(adPositionId, bidInfoKey);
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
            cachedLoader = LoaderManager.getCacheManager().getCachedLoader(adPositionId);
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
                targetLoader.getBidRecord().setOwnEcpm(targetLoader.getEcpm());
                double reportParamForPrice = selectedLoader.getEcpm();
                targetLoader.getBidRecord().setWinnerEcpm(reportParamForPrice);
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
        cancelled.compareAndSet(true, false);
        // 未开启竞价时注销
        if (!isBiddingEnabled) {
            AdShowController.getInstance().unregister(this);
        }
    }
}
