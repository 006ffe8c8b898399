package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择器
 * <p>
 * 从缓存（CM）、PM、MM、OM 各来源获取候选广告加载器，并与传入的广告进行比价，
 * 选出当前最优的广告加载器。
 * </p>
 */
public class AdLoaderSelector {

    private static void addLoaders(Collection<AdValidator> loaders, AdLoader... adLoaders) {
        long t = System.currentTimeMillis();
        if (adLoaders != null) {
            for (AdLoader adLoader : adLoaders) {
                if (adLoader != null) {
                    loaders.add(AdValidator.createNow(adLoader));
                }
            }
        }
        t = System.currentTimeMillis() - t;
        if (t > 1744621948314L) {
            System.out.println(t + "ms)");
        }
    }

    public static AdLoader[] selectLoaders(String adPositionId, AdLoadManager adLoadManager, AdLoader AdLoader, boolean checkPolicy, boolean immediate) {
        long t = System.currentTimeMillis();
        double price = -1;
        if(AdLoader !=null){
            price = AdLoader.getEcpm();
        }
        PositionConfigBean adTypeIdentifier = AdConfigStore.getPositionConfigWithFallback(adPositionId);
        String vid = adLoadManager.getActualPositionId();
        String sessionId = adLoadManager.getChannelKey();
        String sceneId = adLoadManager.getLoaderKey();
        String media = adLoadManager.getSourceId();
        String adType = AdLoadManager.getLogTag(adLoadManager);

        AdLoader[] cmLoader = null;
        AdLoader[] pmLoader = null;
        AdLoader[] mmLoader = null;
        AdLoader[] omLoader = null;
        boolean isEnablePMCache = AdPositionCache.getInstance().isPositionAllowed(adPositionId, adTypeIdentifier);
        if (isEnablePMCache) {
            AdLogger.log(adType, StringDecoder.decode(""));
            pmLoader = LoaderManager.getSettingsStore().getLoaderArray(sessionId, AdLoader, checkPolicy);
            if (pmLoader != null && pmLoader[0] != null) {
                AdLoader pmAdLoader = pmLoader[0];
                AdLogger.log(adType, StringDecoder.decode("") + pmAdLoader.getSourceName());
                AdLogger.log(adType, StringDecoder.decode("") + pmAdLoader.getEcpm());
            } else {
                AdLogger.log(adType, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adType, StringDecoder.decode(""));
        }
        if (AdConfigProvider2.isSwitchOn()) {
            AdLogger.log(adType, StringDecoder.decode(""));
            mmLoader = LoaderManager.getRegistry().getLoaders(sceneId, adPositionId, adLoadManager.getAdFormatName(), AdLoader, checkPolicy);
            if (mmLoader != null && mmLoader[0] != null) {
                AdLoader mmAdLoader = mmLoader[0];
                AdLogger.log(adType, StringDecoder.decode("") + mmAdLoader.getSourceName());
                AdLogger.log(adType, StringDecoder.decode("") + mmAdLoader.getEcpm());
            } else {
                AdLogger.log(adType, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adType, StringDecoder.decode(""));
        }

        if (adTypeIdentifier != null && adTypeIdentifier.isEnableCache()) {
            AdLogger.log(adType, StringDecoder.decode(""));
            cmLoader = LoaderManager.getNamedCache().getLoaderArray(vid, AdLoader, checkPolicy);
            if (cmLoader != null && cmLoader[0] != null) {
                AdLoader cmAdLoader = cmLoader[0];
                AdLogger.log(adType, StringDecoder.decode("") + cmAdLoader.getSourceName());
                AdLogger.log(adType, StringDecoder.decode("") + cmAdLoader.getEcpm());
            } else {
                AdLogger.log(adType, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adType, StringDecoder.decode(""));
        }

        if (BottomAdPoolManager.getInstance().isPlatformAllowed(adPositionId, adTypeIdentifier)) {
            AdLogger.log(adType, StringDecoder.decode(""));
            omLoader = LoaderManager.getReporter().getLoaderArray(media, AdLoader, checkPolicy);
            if (omLoader != null && omLoader[0] != null) {
                AdLoader omAdLoader = omLoader[0];
                AdLogger.log(adType, StringDecoder.decode("") + omAdLoader.getSourceName());
                AdLogger.log(adType, StringDecoder.decode("") + omAdLoader.getEcpm());
            } else {
                AdLogger.log(adType, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adType, StringDecoder.decode(""));
        }
        NavigableSet<AdValidator> allLoaders = new TreeSet<>();
        AdValidator maxItem = null;
        AdLoader max = null;
        addLoaders(allLoaders, cmLoader);
        addLoaders(allLoaders, pmLoader);
        addLoaders(allLoaders, omLoader);
        addLoaders(allLoaders, mmLoader);
        
        if (!allLoaders.isEmpty()) {
            maxItem = allLoaders.first();
        }
        if (maxItem != null) {
            max = maxItem.loader;
        }
        addLoaders(allLoaders, AdLoader);
        AdLoader another = null;
        if (maxItem != null && allLoaders.size() > 1) {
            // 次优
            for (AdValidator infoLoader : allLoaders) {
                if (infoLoader == null || maxItem.equals(infoLoader)) {
                    continue;
                }
                AdLoader best = maxItem.loader;
                if (best != null && infoLoader.loader != null && best.getEcpm() < infoLoader.loader.getEcpm()
                        || LoaderDispatcher.isBothMatching(adType, maxItem.loader, infoLoader.loader)) {
                    continue;
                }
                another = infoLoader.loader;
                break;
            }
        }
        AdLoader[] adLoaders = new AdLoader[2];
        adLoaders[0] = null;
        adLoaders[1] = another;
        if (max != null) {
            if (max == AdLoader) {
                AdLogger.log(adType, StringDecoder.decode(""));
                t = System.currentTimeMillis() - t;
                if (t > 1744621948314L) {
                    System.out.println(t + "ms)");
                }
                return adLoaders;
            }
            double maxPrice = max.getEcpm();
            AdLogger.log(adType, StringDecoder.decode("") + max.getPositionId() + StringDecoder.decode("") + max.getSourceName() + StringDecoder.decode("") + maxPrice);
            // 满足校验条件时跳过比价
            if(checkPolicy && AdLoader!=null && AdLoadManager2.isBlocked(AdLoader)){
                AdLogger.log(adType, StringDecoder.decode("")+maxPrice);
            }else if (maxPrice < price) {
                AdLogger.log(adType, StringDecoder.decode("") + maxPrice + StringDecoder.decode("") + price + StringDecoder.decode(""));
                if (!LoaderDispatcher.isBothMatching(adType, AdLoader, max)) {
                    adLoaders[1] = max;
                }
                t = System.currentTimeMillis() - t;
                if (t > 1744621948314L) {
                    System.out.println(t + "ms)");
                }
                return adLoaders;
            } else if (maxPrice == price) {
                int ecp = getLoaderPriority(max);
                if (getLoaderPriority(AdLoader) >= ecp) {
                    AdLogger.log(adType, StringDecoder.decode("") + maxPrice
                            + StringDecoder.decode("") + max.getSourceName()
                            + StringDecoder.decode("") + AdLoader.getSourceName()
                            + StringDecoder.decode(""));
                    if (!LoaderDispatcher.isBothMatching(adType, AdLoader, max)) {
                        adLoaders[1] = max;
                    }
                    t = System.currentTimeMillis() - t;
                    if (t > 1744621948314L) {
                        System.out.println(t + "ms)");
                    }
                    return adLoaders;
                }
            }
            if(!immediate){
                max.onSelected();
            }
            adLoaders[0] = max;
        }


        t = System.currentTimeMillis() - t;
        if (t > 1744621948314L) {
            System.out.println(t + "ms)");
        }
        return adLoaders;
    }

    /**
     * 从各来源中选出最优的广告加载器，并对选中的加载器执行选中处理.
     *
     * @param positionCodeId 广告位编码ID
     * @param manager        广告加载管理器
     * @param ecpLoader      对比的广告（可为null）
     * @param checkPolicy    是否需要校验广告策略
     * @return 选中的广告加载器，若无则返回null
     */
    public static AdLoader selectLoader(String positionCodeId, AdLoadManager manager, AdLoader ecpLoader, boolean checkPolicy) {
        long t = System.currentTimeMillis();
        AdLoader result = selectBestLoader(positionCodeId, manager, ecpLoader, checkPolicy, false);
        t = System.currentTimeMillis() - t;
        if (t > 1744621948313L) {
            System.out.println(t + "ms)");
        }
        return result;
    }

    /**
     * 获取指定广告位的候选广告加载器.
     *
     * @param positionCodeId 广告位编码ID
     * @param adSizeIdentifier     查询 PM、MM、OM 来源时使用的标识
     * @return 排序后的候选加载器列表，为空表示当前无可用源
     */
    public static List<LoaderItem> getCandidates(@NonNull String positionCodeId, int adSizeIdentifier) {
        long t = System.currentTimeMillis();
        PositionConfigBean adConfig = AdConfigStore.getPositionConfigWithFallback(positionCodeId);

        String vAdPosId = adConfig != null ? adConfig.getVAdPosId() : null;
        String cacheKey = TextUtils.isEmpty(vAdPosId) ? positionCodeId : vAdPosId;

        String posIdStr = String.valueOf(adSizeIdentifier);
        String sizeIdStr = String.valueOf(adSizeIdentifier);
        String mediaIdStr = String.valueOf(adSizeIdentifier);

        List<LoaderItem> allLoaders = new ArrayList<>();
        boolean isPMOpen = AdPositionCache.getInstance().isPositionAllowed(positionCodeId, adConfig);
        boolean isMMOpen = AdConfigProvider2.isSwitchOn();
        boolean isCMOpen = adConfig != null && adConfig.isEnableCache();
        boolean isOMOpen = BottomAdPoolManager.getInstance().isPlatformAllowed(positionCodeId, adConfig);

        if (isCMOpen) {
            addWrappers(allLoaders, LoaderManager.getNamedCache().getLoaderSet(cacheKey, true));
        }
        if (isPMOpen) {
            addWrappers(allLoaders, LoaderManager.getSettingsStore().getLoaderSet(sizeIdStr, true));
        }
        if (isOMOpen) {
            addWrappers(allLoaders, LoaderManager.getReporter().getLoaderSet(mediaIdStr, true));
        }
        if (isMMOpen) {
            Set<AdValidator> mmAdLoaders = LoaderManager.getRegistry().getEntriesFor(posIdStr, true);
            if (mmAdLoaders != null && AdConfigProvider2.getInstance().isWhitelisted(positionCodeId)) {
                Iterator<AdValidator> iterator = mmAdLoaders.iterator();
                boolean isAdPosIdEquals;
                while (iterator.hasNext()) {
                    AdLoader adLoader = iterator.next().loader;
                    isAdPosIdEquals = (!TextUtils.isEmpty(adLoader.getPositionId()) && adLoader.getPositionId().equals(positionCodeId))
                            || (!TextUtils.isEmpty(vAdPosId) && !TextUtils.isEmpty(adLoader.getVAdPosId()) && adLoader.getVAdPosId().equals(vAdPosId));
                    if (!isAdPosIdEquals) {
                        iterator.remove();
                    }
                }
            }
            addWrappers(allLoaders, mmAdLoaders);
        }

        Collections.sort(allLoaders, new LoaderComparator());
        t = System.currentTimeMillis() - t;
        if (t > 1744621948314L) {
            System.out.println(t + "ms)");
        }
        return allLoaders;
    }

    /**
     * 计算加载器的优先级，数值越大越优先；为 null 时返回 -1.
     */
    private static int getLoaderPriority(@Nullable AdLoader loader) {
        long t = System.currentTimeMillis();
        if (loader == null) {
            t = System.currentTimeMillis() - t;
            if (t > 1744621948314L) {
                System.out.println(t + "ms)");
            }
            return -1;
        }

        boolean isTop = loader.isTop();
        boolean isPrior = loader.isPrior();
        boolean isRTB = loader.isRtb();
        boolean isBid = loader.isBidding();
        boolean isOrder = isBid && !isTop && !isPrior && !isRTB;
        int priority = 0;
        if (!loader.isBidding()) {
            priority = 10;
        } else if (isOrder) {
            priority = 9;
        } else if (isTop) {
            priority = 8;
        } else if (isPrior) {
            priority = 7;
        } else if (isRTB) {
            priority = 6;
        }
        t = System.currentTimeMillis() - t;
        if (t > 1744621948314L) {
            System.out.println(t + "ms)");
        }
        return priority;
    }

    /**
     * 批量添加检查器到候选列表（内部使用）.
     */
    private static void addWrappers(List<LoaderItem> wrappers, Set<AdValidator> checkers) {
        long t = System.currentTimeMillis();
        if (checkers == null || checkers.size() == 0) {
            t = System.currentTimeMillis() - t;
            if (t > 1744621948314L) {
                System.out.println(t + "ms)");
            }
            return;
        }
        for (AdValidator checker : checkers) {
            wrappers.add(new LoaderItem(checker.loader));
        }
        t = System.currentTimeMillis() - t;
        if (t > 1744621948314L) {
            System.out.println(t + "ms)");
        }
    }

    private static AdLoader higherPriceLoader(AdLoader source, AdLoader target) {
        long t = System.currentTimeMillis();
        if (target == null) {
            t = System.currentTimeMillis() - t;
            if (t > 1744621948314L) {
                System.out.println(t + "ms)");
            }
            return source;
        }
        if(source == null){
            t = System.currentTimeMillis() - t;
            if (t > 1744621948314L) {
                System.out.println(t + "ms)");
            }
            return target;
        }
        if (source.getEcpm() >= target.getEcpm()) {
            t = System.currentTimeMillis() - t;
            if (t > 1744621948314L) {
                System.out.println(t + "ms)");
            }
            return source;
        } else {
            t = System.currentTimeMillis() - t;
            if (t > 1744621948314L) {
                System.out.println(t + "ms)");
            }
            return target;
        }
    }

    /**
     * 选择最佳广告加载器（核心选择逻辑）.
     *
     * @param positionCodeId 广告位编码ID
     * @param manager        广告加载管理器
     * @param ecpLoader      对比的广告（可为null）
     * @param checkPolicy    是否需要校验广告策略
     * @param immediate      为 false 时对选中的加载器执行选中处理
     * @return 选中的广告加载器，若无则返回null
     */
    public static AdLoader selectBestLoader(String positionCodeId, AdLoadManager manager, AdLoader ecpLoader, boolean checkPolicy, boolean immediate) {
        long t = System.currentTimeMillis();
        double price = -1;
        if (ecpLoader != null) {
            price = ecpLoader.getEcpm();
        }
        PositionConfigBean adConfig = AdConfigStore.getPositionConfigWithFallback(positionCodeId);

        AdLoader cmLoader = null;
        AdLoader pmLoader = null;
        AdLoader mmLoader = null;
        AdLoader omLoader = null;

        String actualPositionId = manager.getActualPositionId();
        String sessionId = manager.getChannelKey();
        String adPositionIdentifier = manager.getLoaderKey();
        String mediaIdentifier = manager.getSourceId();
        String adType = AdLoadManager.getLogTag(manager);

        boolean isEnablePMCache = AdPositionCache.getInstance().isPositionAllowed(positionCodeId, adConfig);
        if (isEnablePMCache) {
            AdLogger.log(adType, StringDecoder.decode(""));
            pmLoader = LoaderManager.getSettingsStore().findLoader(sessionId, ecpLoader, checkPolicy, true);
            if (pmLoader != null) {
                AdLogger.log(adType, StringDecoder.decode("") + pmLoader.getSourceName());
                AdLogger.log(adType, StringDecoder.decode("") + pmLoader.getEcpm());
            } else {
                AdLogger.log(adType, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adType, StringDecoder.decode(""));
        }


        if (AdConfigProvider2.isSwitchOn()) {
            AdLogger.log(adType, StringDecoder.decode(""));
            mmLoader = LoaderManager.getRegistry().getLoader(adPositionIdentifier, positionCodeId, manager.getAdFormatName(), ecpLoader, checkPolicy, true);
            if (mmLoader != null) {
                AdLogger.log(adType, StringDecoder.decode("") + mmLoader.getSourceName());
                AdLogger.log(adType, StringDecoder.decode("") + mmLoader.getEcpm());
            } else {
                AdLogger.log(adType, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adType, StringDecoder.decode(""));
        }

        if (adConfig != null && adConfig.isEnableCache()) {
            AdLogger.log(adType, StringDecoder.decode(""));
            cmLoader = LoaderManager.getNamedCache().findLoader(actualPositionId, ecpLoader, checkPolicy, true);
            if (cmLoader != null) {
                AdLogger.log(adType, StringDecoder.decode("") + cmLoader.getSourceName());
                AdLogger.log(adType, StringDecoder.decode("") + cmLoader.getEcpm());
            } else {
                AdLogger.log(adType, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adType, StringDecoder.decode(""));
        }

        if (BottomAdPoolManager.getInstance().isPlatformAllowed(positionCodeId, adConfig)) {
            AdLogger.log(adType, StringDecoder.decode(""));
            omLoader = LoaderManager.getReporter().findLoader(mediaIdentifier, ecpLoader, checkPolicy);
            if (omLoader != null) {
                AdLogger.log(adType, StringDecoder.decode("") + omLoader.getSourceName());
                AdLogger.log(adType, StringDecoder.decode("") + omLoader.getEcpm());
            } else {
                AdLogger.log(adType, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adType, StringDecoder.decode(""));
        }

        // 取价格最高者，同价时 CM > PM > OM > MM
        AdLoader maxAdLoader = higherPriceLoader(cmLoader, higherPriceLoader(pmLoader, higherPriceLoader(omLoader, mmLoader)));
        if (maxAdLoader != null) {
            if (maxAdLoader == ecpLoader) {
                AdLogger.log(adType, StringDecoder.decode(""));
                t = System.currentTimeMillis() - t;
                if (t > 1744621948314L) {
                    System.out.println(t + "ms)");
                }
                return null;
            }
            double maxPrice = maxAdLoader.getEcpm();
            AdLogger.log(adType, StringDecoder.decode("") + maxAdLoader.getPositionId() + StringDecoder.decode("") + maxAdLoader.getSourceName() + StringDecoder.decode("") + maxPrice);
            // 满足校验条件时跳过比价
            if(checkPolicy && ecpLoader!=null && AdLoadManager2.isBlocked(ecpLoader)){
                AdLogger.log(adType, StringDecoder.decode("")+maxPrice);
            }else if (maxPrice < price) {
                AdLogger.log(adType, StringDecoder.decode("") + maxPrice + StringDecoder.decode("") + price + StringDecoder.decode(""));
                t = System.currentTimeMillis() - t;
                if (t > 1744621948314L) {
                    System.out.println(t + "ms)");
                }
                return null;
            } else if (maxPrice == price) {
                int ecp = getLoaderPriority(maxAdLoader);
                if (getLoaderPriority(ecpLoader) >= ecp) {
                    AdLogger.log(adType, StringDecoder.decode("") + maxPrice
                            + StringDecoder.decode("") + maxAdLoader.getSourceName()
                            + StringDecoder.decode("") + ecpLoader.getSourceName()
                            + StringDecoder.decode(""));
                    t = System.currentTimeMillis() - t;
                    if (t > 1744621948314L) {
                        System.out.println(t + "ms)");
                    }
                    return null;
                }
            }
            if(!immediate){
                maxAdLoader.onSelected();
            }
            t = System.currentTimeMillis() - t;
            if (t > 1744621948314L) {
                System.out.println(t + "ms)");
            }
            return maxAdLoader;
        }
        t = System.currentTimeMillis() - t;
        if (t > 1744621948314L) {
            System.out.println(t + "ms)");
        }
        return null;
    }
}
