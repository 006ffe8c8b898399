package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {
    @Deprecated
    public static final String TAG = StringDecoder.decode("VFNGVFk=");
    private static final int FLAG_BIDDING = 32;
    private static final int DEFAULT_INDEX = 1;
    private static final int FLAG_4 = 4;
    private static final int DEFAULT_LOAD_COUNT = 2;

    /**
     * The atomic flag is read by isAutoReloadEnabled, which gates showAdOrLoad.
     */
    private final AtomicBoolean finished = new AtomicBoolean();
    private boolean isBiddingEnabled;
    private String logTag;
    private final AdLoaderManager adCacheManager;
    private final String positionId;
    public String adPosition;
    private int stateFlags = 0;
    private AdTracker loaderHolder;
    private AdClock clock;
    /**
     * A copy-on-write list lets listeners be added while another thread iterates over them.
     */
    private List<AdCallback3> adListeners = new CopyOnWriteArrayList<>();
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private int adPositionType;
    private StringBuilder logBuilder;
    private Context context;
    private LoaderQueue adLoaderManager;
    private String posId;
    private AdSlot2 adConfig;
    private AdLoadCallback loadCallback;
    private AdLoader currentLoader2;
    private boolean initialized = false;
    private AdResponse2 adConfigHolder;
    private AdListener2 adListener;
    private String vAdPosId;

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
            adLoaderList.add(LoaderManager.getPm().pickPmLoader(mAdChannelKey, isReal));
        }
        //读取mm池
        adLoaderList.add(LoaderManager.getMm().pickMmLoader(mAdSourceId,
                getAdPositionName(),
                getAdFormatName(), isReal));

        // 读其他加载池
        adLoaderList.add(LoaderManager.getOtherGroup().pickOtherLoader(actualAdPositionId, isReal));

        // 读om池
        PositionConfigBean positionConfig = AdConfigStore.getPositionConfigWithFallback(positionId);

        // The om pool joins the candidates only when the bottom pool allows this platform for the
        // position.
        if (BottomAdPoolManager.getInstance().isPlatformAllowed(positionId, positionConfig)) {
            adLoaderList.add(LoaderManager.getOm().pickOmLoader(mAdKey));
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
        AdRequestContext adLoader = createAdLoader(adKey);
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
        boolean result = finished.get();
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
        return result;
    }

    @Deprecated
    public void showLoadFailTip() {
        long l = System.currentTimeMillis();
        if (SdkManager.isFeatureEnabled()) {
            Toast.makeText(context, StringDecoder.decode("yJK32a620YWL07mceHdXQtCyq9yuidqMvt6aj9GohWdxe9e+qN2Tv8ujg9iciNKFmlZYXVlUV0QbXVpVT1hQfWZEVFtfHFlGQFUb"), Toast.LENGTH_SHORT).show();
        }
        // The track id is cleared to null when no tracker was supplied.
        adCacheManager.setTrackId(loaderHolder != null ? loaderHolder.getTrackId() : null);
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
    }

    public void setAdSourceName(String adKey) {
        long l = System.currentTimeMillis();
        AdRequestContext adLoader = createAdLoader(adKey);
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
        boolean result = createAdLoader(adKey).isEnabled();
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
        AdPositionConfig loaderConfig = createAdLoader(adKey).getPositionConfig();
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
                        getConfigHolder(AdLoadManager.this).onError(adError);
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
                    dispatchShowAd(AdLoadManager.this, activity, countdown, positionConfigBean);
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
        addFlags(2);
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
        addFlags(512);
        addFlags(2);
        applyFlags();
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948389L) {
            System.out.println(usedTime + "ms)");
        }
    }

    public void copyAdInfo(String adKey, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        AdRequestContext loader = createAdLoader(adKey);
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
        if (isCacheAvailable()) {
            adLoaderManager = LoaderManager.createPm(adPosition);
        } else if (isAdReady()) {
            adLoaderManager = LoaderManager.createOm(adPosition);
        } else {
            adLoaderManager = LoaderManager.createKm(adPosition);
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
        addFlags(1);
        applyFlags();
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948389L) {
            System.out.println(usedTime + "ms)");
        }
    }

    public boolean isLoaderReady() {
        long l = System.currentTimeMillis();
        // Having no current loader counts as not ready.
        boolean result = getCurrentLoader2() != null && getCurrentLoader2().isReady();
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
        return result;
    }

    public void fillLoader(String adKey, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        getAdServiceManager().fillLoader(adKey, adLoader);
        long usedTime = System.currentTimeMillis() - l;
        if (usedTime > 1744621948390L) {
            System.out.println(usedTime + "ms)");
        }
    }

    public void setAdSwitch(String adKey, boolean source) {
        long l = System.currentTimeMillis();

        AdRequestContext adLoader = createAdLoader(adKey);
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

        AdLoader adLoader = getCurrentLoader2();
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
}
