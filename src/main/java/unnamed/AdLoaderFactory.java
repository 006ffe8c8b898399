package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

public class AdLoaderFactory {

    public static AdLoader createLoader(Context context,
                                        AdRequestParams platform,
                                        PositionConfigBean.PositionConfigItem config,
                                        AdCallback3 listener,
                                        AdTracker bidManager,
                                        String sourceName) {
        long methodCptStartTime = System.currentTimeMillis();

        // 依次尝试各类加载器工厂，第一个能生成加载器的即被采用
        AdLoader primaryLoader = PrimaryLoaderFactory.createLoader(context, platform, config, listener, bidManager, sourceName);
        if (primaryLoader != null) {
            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948291L) System.out.println(cptDuration + "ms)");
            return primaryLoader;
        }
        AdLoader configLoader = ConfigReader.createLoader(context, platform, config, listener, bidManager, sourceName);
        if (configLoader != null) {
            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948291L) System.out.println(cptDuration + "ms)");
            return configLoader;
        }
        AdLoader tertiaryLoader = TertiaryLoaderFactory.createLoader(context, platform, config, listener, bidManager, sourceName);
        if (tertiaryLoader != null) {
            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948291L) System.out.println(cptDuration + "ms)");
            return tertiaryLoader;
        }

        // 兜底逻辑
        FallbackLoader fallAdLoader = new FallbackLoader(context, platform, config, listener, bidManager, sourceName);
        long cptEndTime = System.currentTimeMillis();
        long cptDuration = cptEndTime - methodCptStartTime;
        if (cptDuration > 1744621948291L) System.out.println(cptDuration + "ms)");
        return fallAdLoader;
    }

    public static AdLoader loadAdLoader(
        final String adPositionId,
        Context context,
        final PositionConfigBean.PositionConfigItem bean,
        final AdCallback3 loadListener,
        AdTracker bidManager,
        final AdSlot2 slotCallback,
        final long reqTime,
        String adPositionName,
        AdLoadManager requestInfo,
        int adPositionType
    ) {
        long methodCptStartTime = System.currentTimeMillis();

        String platformName = bean.getAdPlatform();
        AdRequestParams platform = AdPlatformManager.getInstance().getPlatform(platformName);
        AdLoader adLoader = null;
        if (platform == null) {
            AdLogger.error(null, YaoString.decode("") + platformName);
            UnknownPlatformInfo unknownPlatformInfo = new UnknownPlatformInfo(platformName);
            adLoader = new FallbackLoader(context, unknownPlatformInfo, bean, loadListener, bidManager, adPositionName);
            EventReporter4.reportAdShowCheck(adLoader.getStatistics(), 501, YaoString.decode(""));
            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
            return null;
        }
        adLoader = AdLoaderFactory.createLoader(context, platform, bean, loadListener, bidManager, adPositionName);
        adLoader.setSlotConfig(slotCallback);
        adLoader.setRequestTime(reqTime);
        adLoader.setRequestInfo(requestInfo, adPositionId);
        adLoader.setAdPositionId(adPositionId);
        adLoader.setAdPositionType(adPositionType);
        adLoader.<AdPositionConfig>getStatistics().setPositionId(adPositionId);

        if (adLoader instanceof FallbackLoader) {
            EventReporter4.reportAdShowCheck(adLoader.getStatistics(), 502, YaoString.decode(""));
            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
            return null;
        }

        long cptEndTime = System.currentTimeMillis();
        long cptDuration = cptEndTime - methodCptStartTime;
        if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
        return adLoader;
    }

    public static final class LoadRequest {
        public String adPositionId;
        public boolean isRewarded;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdLoadManager requestInfo;
        public String sceneTag;
        public AdSlot2 callback;
        public long requestTime;
    }

    public static final class LoadResult {
        public boolean skipped;
        public String errorMessage;
        public AdLoader adLoader;
    }

    public static LoadResult loadSingleItem(
        final LoadRequest requestParams,
        final PositionConfigBean.PositionConfigItem bean,
        final AdConfig.AdConfigItem sortBean,
        @Nullable final AdFilter adFilter
    ) {
        long methodCptStartTime = System.currentTimeMillis();

        LoadResult result = new LoadResult();
        String adPositionId = requestParams.adPositionId;
        boolean isRewarded = requestParams.isRewarded;

        Context context = requestParams.context;
        final PositionConfigBean positionConfig = requestParams.positionConfig;
        AdLoadManager requestInfo = requestParams.requestInfo;
        final String adPositionName = requestInfo.getAdPositionName();
        final AdCallback3 loadListener = requestInfo.getAdListener();
        AdTracker bidManager = requestInfo.getBidManager();
        final AdSlot2 slotCallback = requestParams.callback;
        final long reqTime = requestParams.requestTime;

        int adPositionType = sortBean.positionType;
        int priorityW = sortBean.level;
        if (adFilter != null && adFilter.isExcluded(bean)) {
            result.skipped = true;
            result.errorMessage = YaoString.decode("");
            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
            return result;
        }
        Double thirdEcpm = bean.getThirdEcpm();
        if (requestInfo.hasShowRequest() && requestInfo.getEcpm() != null
           && thirdEcpm != null && requestInfo.getEcpm() >= thirdEcpm
        ) {
            result.errorMessage =     YaoString.decode("")
                    + bean.getAdId() + YaoString.decode("") + thirdEcpm
                    + YaoString.decode("") + requestInfo.getEcpm()
                    + YaoString.decode("");
            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
            return result;
        }
        final AdLoader adLoader = loadAdLoader(adPositionId, context, bean, loadListener, bidManager, slotCallback, reqTime, adPositionName, requestInfo, adPositionType);
        if (adLoader == null) {
            result.errorMessage =  YaoString.decode("") + bean.getAdPlatform();
            AdLogger.error(null, result.errorMessage);
            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
            return result;
        }
        adLoader.setPositionConfig(positionConfig);

        if (isRewarded && !adLoader.supportsRewarded()) {
            adLoader.setAvailable(false);
            EventReporter4.reportAdShowCheck(adLoader.getStatistics(), 508, YaoString.decode(""));
            result.errorMessage =  YaoString.decode("") + bean.getAdPlatform();
            AdLogger.error(null, result.errorMessage);
            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
            return result;
        }
        AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
        AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
        AdLogger.debug(YaoString.decode(""), bean.getAdId());

        PlatformFilter platformFilter = new PlatformFilter();
        if (platformFilter.isRejectedPlatform(bean)) {
            EventReporter4.reportAdLoadEvent(adLoader.getStatistics(), 1);
            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
            result.errorMessage =  YaoString.decode("");
            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
            return result;
        }
        if (platformFilter.isExcludedPlatform(bean)) {
            EventReporter4.reportAdLoadEvent(adLoader.getStatistics(), 2);
            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
            result.errorMessage =  YaoString.decode("");
            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
            return result;
        }
        if (platformFilter.isSkippedPlatform(bean)) {
            EventReporter4.reportAdLoadEvent(adLoader.getStatistics(), 3);
            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
            result.errorMessage =  YaoString.decode("");
            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
            return result;
        }
        adLoader.setEcpmLimited(false);
        AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
        String showCountKey = bean.getRecordShowCountKey();
        if (showCountKey == null) {
            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
        }else {
            AdLogger.debug(YaoString.decode(""), YaoString.decode("") + showCountKey);
            int ecpmLimit = positionConfig.getEcpmLimit();
            AdLogger.debug(YaoString.decode(""), YaoString.decode("") + ecpmLimit);
            if (ecpmLimit == Integer.MAX_VALUE){
                AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
            }else {
                AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
                AdLogger.debug(YaoString.decode(""), YaoString.decode("") + thirdEcpm);

                if (thirdEcpm != null) {
                    boolean shouldSkip = thirdEcpm >= ecpmLimit;
                    if (shouldSkip) {
                        AdLogger.debug(YaoString.decode(""), YaoString.decode(""));

                        int maxShowCount = bean.getMaxShowCount();
                        AdLogger.debug(YaoString.decode(""), YaoString.decode("") + maxShowCount);
                        int zCount = AdShowCounter.getInstance().getPositionCountByKey(showCountKey);
                        AdLogger.debug(YaoString.decode(""), YaoString.decode("") + zCount);

                        adLoader.setEcpmLimited(true);

                        if (zCount >= maxShowCount) {
                            EventReporter4.reportAdLoadEvent(adLoader.getStatistics(), 4);
                            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
                            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));

                            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
                            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
                            result.errorMessage =  YaoString.decode("");
                            long cptEndTime = System.currentTimeMillis();
                            long cptDuration = cptEndTime - methodCptStartTime;
                            if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
                            return result;
                        }
                    } else {
                        AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
                        AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
                    }
                } else {
                    AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
                }
            }
        }
        AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
        AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
        AdLogger.debug(YaoString.decode(""), YaoString.decode(""));

        adLoader.<AdPositionConfig>getStatistics().setPriorityLevel(priorityW);

        result.adLoader = adLoader;

        long cptEndTime = System.currentTimeMillis();
        long cptDuration = cptEndTime - methodCptStartTime;
        if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
        return result;
    }

    public static final class PlatformFilter {

        public boolean isExcludedPlatform(PositionConfigBean.PositionConfigItem cfg) {
            long methodCptStartTime = System.currentTimeMillis();

            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
            String platformName = cfg.getAdPlatform();
            cfg.getAdPositionType();
            if(platformName.equals(YaoString.decode(""))){
                AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
                long cptEndTime = System.currentTimeMillis();
                long cptDuration = cptEndTime - methodCptStartTime;
                if (cptDuration > 1744621948291L) System.out.println(cptDuration + "ms)");
                return false;
            }

            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948291L) System.out.println(cptDuration + "ms)");
            return false;
        }

        public boolean isSkippedPlatform(PositionConfigBean.PositionConfigItem cfg) {
            long methodCptStartTime = System.currentTimeMillis();

            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));

            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948291L) System.out.println(cptDuration + "ms)");
            return false;
        }

        public boolean isRejectedPlatform(PositionConfigBean.PositionConfigItem cfg) {
            long methodCptStartTime = System.currentTimeMillis();

            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
            String platformName = cfg.getAdPlatform();
            if(platformName.equals(YaoString.decode(""))){
                AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
                long cptEndTime = System.currentTimeMillis();
                long cptDuration = cptEndTime - methodCptStartTime;
                if (cptDuration > 1744621948291L) System.out.println(cptDuration + "ms)");
                return false;
            }

            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948291L) System.out.println(cptDuration + "ms)");
            return false;
        }

        private PlatformFilter() {
        }
    }

    @WorkerThread
    public static void loadAds(
            final LoadRequest requestParams,
            final ResultCallback<AdLoaderBase> loadCallback
    ) {
        long methodCptStartTime = System.currentTimeMillis();

        String adPositionId = requestParams.adPositionId;
        boolean isRewarded = requestParams.isRewarded;

        Context context = requestParams.context;
        final PositionConfigBean positionConfig = requestParams.positionConfig;
        AdLoadManager requestInfo = requestParams.requestInfo;
        final String adPositionName = requestInfo.getAdPositionName();
        String userLoginToken = requestParams.sceneTag;
        final AdCallback3 loadListener = requestInfo.getAdListener();
        AdTracker bidManager = requestInfo.getBidManager();
        final AdSlot2 slotCallback = requestParams.callback;
        final long reqTime = requestParams.requestTime;

        int positionInterval = positionConfig.getAutoStrategyType();
        boolean autoStrategy = positionConfig.isAutoStrategy();
        boolean isBidStrategy = positionConfig.isBidStrategy();
        boolean purgeStrategy =  positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache();
        boolean optimizeStrategy = isBidStrategy && purgeStrategy;

        if (AdLogger.isDebug()) {
            if (isBidStrategy && !purgeStrategy) {
                if(positionConfig.isConfigFromCache()) {
                    AdLogger.warn(YaoString.decode(""), YaoString.decode("") + adPositionName + YaoString.decode(""));
                }else{
                    AdLogger.warn(YaoString.decode(""), YaoString.decode("") + adPositionName + YaoString.decode(""));
                }
            }
        }
        String strategyId = positionConfig.getAutoStrategyId();
        AdSlotRecord slot = new AdSlotRecord(adPositionName);
        int positionType = positionConfig.getAdPositionType();
        AdConfig.AdConfigItem sortBean = AdConfigProvider2.getInstance().getAdSource(positionType);
        int adPositionType = sortBean.positionType;
        int priorityW = sortBean.level;
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getBidConfigs();
        if (bidConfigs == null) {
            bidConfigs = new ArrayList<>();
        }
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (optimizeStrategy) {
            adConfig = new ArrayList<>();
            PositionConfigBean.PositionConfigItem data = new PositionConfigBean.PositionConfigItem();
            adConfig.add(data);
        }
        AdFilter adFilter = null;
        if (AdLogger.isDebug()) {
            adFilter = new AdFilterImpl();
        }
        SessionConfig.Tracker cardTag = new SessionConfig.Tracker();
        cardTag.setSource(slotCallback);
        cardTag.setTimestamp(reqTime);

        //==========================================准备要填充的链===========================================//
        BidStrategyChain bidStrategyChain = null;
        RewardStrategyChain rewardStrategyChain = null;

        boolean hasFilteredPlatform = false;
        for (PositionConfigBean.PositionConfigItem bean : bidConfigs) {
            if (adFilter != null && adFilter.isExcluded(bean)) {
                hasFilteredPlatform = true;
                continue;
            }
            final AdLoader adLoader = loadAdLoader(
                    adPositionId,
                    context,
                    bean,
                    loadListener,
                    bidManager,
                    slotCallback,
                    reqTime,
                    adPositionName,
                    requestInfo,
                    adPositionType
            );
            if (adLoader == null) {
                String platformName = bean.getAdPlatform();
                AdLogger.error(null, YaoString.decode("") + platformName);
                AdLogger.error(null, platformName + YaoString.decode(""));
                continue;
            }
            adLoader.setPositionConfig(positionConfig);
            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
            AdLogger.debug(YaoString.decode(""), bean.getAdId());

            PlatformFilter platformFilter = new PlatformFilter();
            if (platformFilter.isRejectedPlatform(bean)) {
                EventReporter4.reportAdLoadEvent(adLoader.getStatistics(), 1);
                AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
                AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
                continue;
            }
            if (platformFilter.isExcludedPlatform(bean)) {
                EventReporter4.reportAdLoadEvent(adLoader.getStatistics(), 2);
                AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
                AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
                continue;
            }
            if (platformFilter.isSkippedPlatform(bean)) {
                EventReporter4.reportAdLoadEvent(adLoader.getStatistics(), 3);
                AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
                AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
                continue;
            }
            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));
            AdLogger.debug(YaoString.decode(""), YaoString.decode(""));

            if (adLoader.isBiddingEnabled()) {
                SessionConfig dataSlot = new SessionConfig();
                dataSlot.setConfig(requestInfo);
                dataSlot.setRetries(0);
                dataSlot.setName(adPositionName);
                dataSlot.setToken(userLoginToken);
                dataSlot.setError(loadListener);
                dataSlot.setContext(context);
                dataSlot.setHost(bidManager);
                dataSlot.setLabel(positionConfig.getStgId());
                dataSlot.setPageCount(positionType);
                dataSlot.setTitle(adPositionId);
                dataSlot.setErrorCode(positionConfig.getFillAdTargetNum());
                dataSlot.setTracker(cardTag);
                dataSlot.setDebug(autoStrategy);
                dataSlot.setSize(positionInterval);
                dataSlot.setUrl(strategyId);
                dataSlot.setEnabled(isBidStrategy);
                if (!isRewarded) {
                    if (bidStrategyChain == null) {
                        bidStrategyChain = new BidStrategyChain(dataSlot);
                        bidStrategyChain.setLevel(priorityW);
                        AutoStrategy strategy = wrapStrategy(bidStrategyChain, autoStrategy, optimizeStrategy);
                        bidStrategyChain.setStrategy(strategy);
                    }
                    bidStrategyChain.enqueueLoader(adLoader);
                    adLoader.<AdPositionConfig>getStatistics().setPriorityLevel(bidStrategyChain.getPriority());
                    continue;
                }
                boolean supportsRewardedAd = adLoader.supportsRewarded();
                if (supportsRewardedAd) {
                    if (rewardStrategyChain == null) {
                        rewardStrategyChain = new RewardStrategyChain(dataSlot);
                        rewardStrategyChain.setLevel(priorityW);
                        AutoStrategy strategy = wrapStrategy(rewardStrategyChain, autoStrategy, optimizeStrategy);
                        rewardStrategyChain.setStrategy(strategy);
                    }
                    rewardStrategyChain.enqueueLoader(adLoader);
                    adLoader.<AdPositionConfig>getStatistics().setPriorityLevel(rewardStrategyChain.getPriority());
                    continue;
                }
                adLoader.setAvailable(false);
                EventReporter4.reportAdShowCheck(adLoader.getStatistics(), 508, YaoString.decode(""));
                AdLogger.error(null, YaoString.decode("") + bean.getAdPlatform());
            }
        }
        // 按优先级把普通配置的加载器串成链，同一优先级共用一个链节点
        AdContext dispatchChain = null;
        AdLoaderBase header = null;
        AdLoaderBase tail = null;
        int lastPriority = -1;
        for (PositionConfigBean.PositionConfigItem bean : adConfig) {
            boolean mBD = optimizeStrategy || autoStrategy;
            AdLoader adLoader = null;
            if (!mBD) {
                LoadResult result = loadSingleItem(requestParams, bean, sortBean, adFilter);
                hasFilteredPlatform |= result.skipped;
                adLoader = result.adLoader;
                if (adLoader == null) continue;
                slot.bindLoader(adLoader);
            }
            int priority = bean.getPriorityS();
            if (mBD) priority = 1;
            AdLoaderBase base;
            if (lastPriority != priority) {
                lastPriority = priority;
                SessionConfig dataSlot = new SessionConfig();
                dataSlot.setConfig(requestInfo);
                dataSlot.setRetries(lastPriority);
                dataSlot.setName(adPositionName);
                dataSlot.setToken(userLoginToken);
                dataSlot.setError(loadListener);
                dataSlot.setContext(context);
                dataSlot.setHost(bidManager);
                dataSlot.setLabel(positionConfig.getStgId());
                dataSlot.setTitle(adPositionId);
                dataSlot.setTracker(cardTag);
                dataSlot.setPageCount(positionType);
                dataSlot.setErrorCode(positionConfig.getFillAdTargetNum());
                dataSlot.setTracker(cardTag);
                dataSlot.setDebug(autoStrategy);
                dataSlot.setSize(positionInterval);
                dataSlot.setUrl(strategyId);
                dataSlot.setEnabled(isBidStrategy);
                if (autoStrategy) {
                    if (isRewarded) {
                        base = new AutoPriorityChainA(dataSlot, positionConfig);
                    } else {
                        base = new AutoPriorityChainB(dataSlot, positionConfig);
                    }
                } else if (optimizeStrategy) {
                    if (isRewarded) {
                        base = new BidPriorityChainA(dataSlot, positionConfig);
                    } else {
                        base = new BidPriorityChainB(dataSlot, positionConfig);
                    }
                } else {
                    if (isRewarded) {
                        base = new AdShowController2(dataSlot);
                    } else {
                        base = new AdDisplayController(dataSlot);
                    }
                }
                dispatchChain = isRewarded ? rewardStrategyChain: bidStrategyChain;
                if (dispatchChain != null) {
                    base.addObserver(dispatchChain);
                }

                base.setLevel(priorityW);
                if (header == null) {
                    header = base;
                    tail = header;
                } else {
                    tail.setParent(base);
                    tail = base;
                }
            } else {
                base = tail;
            }
            if (!mBD && adLoader != null) {
                tail.enqueueLoader(adLoader);
            }
        }
        if (hasFilteredPlatform) {
            ToastUtils.showShort(YaoString.decode(""));
        }

        dispatchChain = isRewarded ? rewardStrategyChain : bidStrategyChain;
        if (!autoStrategy) {
            slot.updateLoaderSlot(dispatchChain, adPositionName);
        }

        if (dispatchChain != null) {
            if (header != null) {
                dispatchChain.setDelegateInternal(header);
            }
            loadCallback.onResult(dispatchChain);

            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
            return;
        }

        loadCallback.onResult(header);

        long cptEndTime = System.currentTimeMillis();
        long cptDuration = cptEndTime - methodCptStartTime;
        if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
    }

    private static AutoStrategy wrapStrategy(
        AdContext dispatchChain,
        boolean isBidStrategy,
        boolean optimizeStrategy
    ) {
        long methodCptStartTime = System.currentTimeMillis();

        AutoStrategy strategy;
        if (isBidStrategy) {
            strategy = new AutoStrategyA(dispatchChain);

            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
            return strategy;
        }
        if (optimizeStrategy) {
            strategy = new AdPositionLoader2(dispatchChain);

            long cptEndTime = System.currentTimeMillis();
            long cptDuration = cptEndTime - methodCptStartTime;
            if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
            return strategy;
        }
        strategy = new AutoStrategyC(dispatchChain);

        long cptEndTime = System.currentTimeMillis();
        long cptDuration = cptEndTime - methodCptStartTime;
        if (cptDuration > 1744621948292L) System.out.println(cptDuration + "ms)");
        return strategy;
    }

}
