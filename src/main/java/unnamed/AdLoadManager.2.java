package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {

    @Deprecated
    public static final String TAG = StringDecoder.decode("");

    private static final int FLAG_BIDDING = 32;

    private static final int FLAG_256 = 256;
    private static final int FLAG_512 = 512;
    private static final int FLAG_1024 = 1024;

    private static final LogWriter LOG = new LogWriter();
    public static long TIMEOUT_MS = 5 * 1000;
    private final String positionId;
    private final String positionKey;
    public String adPosition;
    private final AtomicBoolean finished = new AtomicBoolean();
    private final AtomicBoolean cancelled2;
    private final AdLoaderManager adCacheManager;
    private AdSlot2 adConfig;
    private Context context;
    private AdTracker loaderHolder;
    private AdLoader currentLoader2;
    private AdResponse2 adConfigHolder;
    private AdListener2 adListener;
    private boolean cancelled;
    private String logTag;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private String vAdPosId;
    private int adPositionType;
    private long expireTime;
    private String adPositionTypeName;
    private long lastFetchTime;
    private String posId;

    private AdLoaderBase isWaiting;

    private long requestStartTime;

    private static final int FLAG_2048 = 2048;
    private static final int FLAG_128 = 128;
    private static final int FLAG_64 = 64;
    private static final int FLAG_16 = 16;
    private static final int FLAG_8 = 8;
    private static final int FLAG_4 = 4;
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
        sessionConfig.setListener(adListener);
        sessionConfig.setContext(context);
        sessionConfig.setHost(loaderHolder);
        sessionConfig.setLabel(bean.getStgId());
        sessionConfig.setPageCount(bean.getAdPositionType());
        sessionConfig.setTitle(posId);
        sessionConfig.setRetries(loader.getCacheType() == 0 ? 0 : 1);

        AdLoadManager manager = loader.getLoadManager();
        if (manager != null) {
            manager.cancelled = true;
            if (manager.isAdShowing() || manager.isCacheAvailable()) {
                if (manager.isCacheAvailable()) {
                    loader.getStatistics().setModuleId(bean.getModuleId());
                    loader.getStatistics().setModuleName(bean.getModuleName());
                    loader.getStatistics().setAdPosName(bean.getAdPosName());
                    loader.getStatistics().setAdPositionType(bean.getAdPositionType());
                    loader.getStatistics().setAdPositionTypeName(bean.getAdPositionTypeName());
                }
            } else {
                if (bean.isLocalCacheConfig()) {
                    loader.getStatistics().setCacheSource(StringDecoder.decode(""));
                } else {
                    loader.getStatistics().setCacheSource(StringDecoder.decode(""));
                }
            }
        }

        isWaiting = AdShowController2.create(sessionConfig, loader);
        cancelled = true;
        buildLogMessage(StringDecoder.decode("") + loader.getSource().getSourceType());
        buildLogMessage(StringDecoder.decode("") + loader.getCacheType());
        buildLogMessage(StringDecoder.decode("") + loader.getLoadState());
        buildLogMessage(StringDecoder.decode(""));
        buildLogMessage(StringDecoder.decode("") + loader.getAdInfo());
        adCacheManager.saveBean(bean);
        isWaiting.onCancel();
        long elapsed = System.currentTimeMillis() - setStartTime;
        if (elapsed > 1744621948390L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void setRequestStatus(AdPositionConfig config, AdRequestParams2 params) {
        final long setStartTime = System.currentTimeMillis();

        config.setPlanName(params.getPlanName());

        if (isAdShowing()) {
            config.setIndex(3);
        } else if (isCacheAvailable()) {
            config.setIndex(4);
        } else {
            if (!isStrategyEnabled() && !isBidExpired()) {
                config.setIndex(0);
            } else if (isAdExpired()) {
                config.setIndex(1);
            } else if (isBidFailed()) {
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
                AdRequest3.strategyName(biddingStrategy));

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
                adCacheManager.recordRequest(positionConfig, posId);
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
                AdLoader currentLoader = getCurrentLoader2();
                if (currentLoader != null && !currentLoader.isInvalid()
                        && !isBlockedByConfig(positionConfig, currentLoader)
                        && !AdValidator.isValid(currentLoader)) {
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

            String str = getBidManager() != null ? getBidManager().getTrackId() : null;
            adCacheManager.setTrackId(str);

            if (positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();

                AdLoader loader = selectAdLoader(positionConfig, false);
                if (loader != null && !isBlockedByConfig(positionConfig, loader)) {
                    reportLoaderStats(positionConfig, loader, posId);

                    if (!AdRequest3.isBiddingType(biddingStrategy)) {
                        AdRequest3 adRequest = AdRequest3.builder().withKey(positionKey).withPositionId(positionId)
                                .withAdPositionType(adPositionType).withRequestId(posId)
                                .withEcpm(getEcpm()).withAdStatus(getAdStatus())
                                .withBidStrategy(biddingStrategy)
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
            if (adLoader != null && !isBlockedByConfig(positionConfig, adLoader)) {
                AdLogger.info(logTag, positionId + " " + vAdPosId + StringDecoder.decode(""));
                adCacheManager.saveBean(positionConfig);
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

        createAdLoader(posId).setStartTime(SystemClock.uptimeMillis());
        if (positionConfig != null) {
            adPositionType = positionConfig.getAdPositionType();
        } else {
            adPositionType = 0;
        }

        AdRequest3.Builder builder = AdRequest3.builder().withKey(positionKey)
                .withPositionId(positionId).withAdPositionType(adPositionType)
                .withRequestId(posId).withEcpm(getEcpm()).withAdStatus(getAdStatus())
                .withBidStrategy(biddingStrategy)
                .withCallback(new AdLoadHandler(this, posId));

        final boolean rewarded = loaderHolder != null && loaderHolder.hasCache();
        AdRequest3 request = builder.withRewarded(rewarded).build();

        PositionConfigManager.getInstance(context).requestPosition(request);
        long elapsed = System.currentTimeMillis() - setStartTime;
        if (elapsed > 1744621948390L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
