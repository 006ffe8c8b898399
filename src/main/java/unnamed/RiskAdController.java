package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.yao.guang.adcore.ad.data.AbnormalParamResp;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 风险广告控制器。\n
 * 按风险平台参数筛选广告加载器，并对筛选出的加载器重新发起加载。\n
 */
public class RiskAdController {

    private static final AtomicBoolean loading = new AtomicBoolean(false);

    private static void filterLoaders(Collection<? extends SortedSet<AdValidator>> sets, ArrayMap<String, AbnormalParamResp.AbnormalParam> params, ArrayMap<String, AdLoader> filteredLoaders, String sceneName) {
        long startTime = System.currentTimeMillis();
        
        if (null == sets || sets.isEmpty()) {
            AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + sceneName + StringCodec.decode(""));
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948320L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return;
        }
        for (SortedSet<AdValidator> set : sets) {
            if (null == set) {
                continue;
            }
            for (AdValidator validator : set) {
                if (null == validator) {
                    continue;
                }
                AdLoader loader = validator.loader;
                if (null == loader) {
                    continue;
                }
                AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + sceneName + StringCodec.decode("") + validator.toString());
                String platform;
                if (null != loader.getProvider()) {
                    platform = loader.getProvider().getName();
                } else {
                    platform = StringCodec.decode("");
                }
                if (!params.containsKey(platform.toLowerCase())) {
                    AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + sceneName + StringCodec.decode("") + platform + StringCodec.decode("") + params.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam param = params.get(platform.toLowerCase());
                if (null == param) {
                    continue;
                }
                if (!param.getAdIds().contains(StringCodec.decode("")) && !param.getAdIds().contains(loader.getAdId())) {
                    AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + sceneName + StringCodec.decode("") + loader.getAdId());
                    continue;
                }
                if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(loader.getAdPosType())) {
                    AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + sceneName + StringCodec.decode("") + loader.getAdPosType());
                    continue;
                }
                if (param.getEcpm() >= loader.getEcpm()) {
                    AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + sceneName + StringCodec.decode("") + loader.getEcpm() + StringCodec.decode("") + param.getEcpm());
                    continue;
                }
                if (!param.isIncludeBid() && (loader.isBidding() || loader.isBidCached())) {
                    AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + sceneName + StringCodec.decode(""));
                    continue;
                }
                String key;
                if (TextUtils.isEmpty(loader.getPlatformKey())) {
                    key = loader.getProviderName();
                } else {
                    key = loader.getPlatformKey();
                }
                AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + sceneName + StringCodec.decode("") + key);
                loader.setAvailable(true);
                loader.setPriority(2);
                filteredLoaders.put(key, loader);
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1744621948320L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> riskPlatforms) {
        long startTime = System.currentTimeMillis();
        
        ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatformsMap = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam riskPlatform : riskPlatforms) {
            if (null == riskPlatform || null == riskPlatform.getPlatform()) {
                continue;
            }
            riskPlatformsMap.put(riskPlatform.getPlatform().toLowerCase(), riskPlatform);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1744621948320L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        
        return riskPlatformsMap;
    }

    private static void initLoaders(Context context, ArrayMap<String, AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        
        if (null == loaders || loaders.isEmpty()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948320L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return;
        }
        for (String key : loaders.keySet()) {
            AdLoader loader = loaders.get(key);
            if (null == loader) {
                continue;
            }
            if (canLoad(loader)) {
                initLoader(context, loader);
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1744621948320L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> onResultCallback) {
        long startTime = System.currentTimeMillis();
        
        String url;
        final int mode = ServiceLocator.instance(DebugConfig.class).getMode();
        if (0 == mode) {
            url = "RUBBQAgZGltbWUBRR1NXG0FdR0ADTVxeVUxdV1pTXlxUQlcYVldZGw==";
        } else {
            url = "RUBBQEEMGhddWkldVlFGWUcWTkBPUVxaW05cVlMaTltYHw==";
        }
        final String cacheKey = RequestKeyBuilder.buildUniqueKey(StringCodec.decode(url), StringCodec.decode(""), StringCodec.decode(""));
        ((AdRequest) AdRequestBuilder
                .buildRequest(SdkManager.getApplicationContext())
                .withParams(cacheKey)
                .onSuccess(result -> {
                    long successStartTime = System.currentTimeMillis();
                    
                    List<AbnormalParamResp.AbnormalParam> riskPlatforms = null;
                    if (null != result) {
                        if (SdkManager.isFeatureEnabled()) {
                            AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + result.toString());
                        }
                        AbnormalParamResp resp = JSON.parseObject(result.toString(), AbnormalParamResp.class);
                        if (null != resp) {
                            riskPlatforms = resp.getRiskPlatforms();
                        }
                    }
                    if (onResultCallback != null) {
                        onResultCallback.onChanged(riskPlatforms);
                    }
                    long successEndTime = System.currentTimeMillis();
                    if (successEndTime - successStartTime > 1744621948321L) {
                        System.out.println((successEndTime - successStartTime) + "ms)");
                    }
                }).onError(error -> {
                    long errorStartTime = System.currentTimeMillis();
                    if (onResultCallback != null) {
                        onResultCallback.onChanged(null);
                    }
                    
                    long errorEndTime = System.currentTimeMillis();
                    if (errorEndTime - errorStartTime > 1744621948320L) {
                        System.out.println((errorEndTime - errorStartTime) + "ms)");
                    }
                }).setMethod(Request.Method.POST)
                .setRetryPolicy(new AdRetryPolicy(15000, 3, 1f))
                .build())
                .execute();
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1744621948320L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    private static void initLoader(Context context, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        if (null == context || null == loader) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948320L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return;
        }
        AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + loader.getProviderName() + StringCodec.decode(""));
        ProviderAdSlot slotEcpm = new ProviderAdSlot(loader.getProviderName());
        AdLoadManager loadManager = new AdLoadManager(context, slotEcpm);
        loadManager.startLoad();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1744621948320L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * 加载广告加载器
     */
    public static void loadAds(Context context, final double ecpm) {
        long startTime = System.currentTimeMillis();
        
        if (loading.get()) {
            AdLogger.log(StringCodec.decode(""), StringCodec.decode(""));
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948320L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return;
        }
        loading.set(true);
        AdLogger.log(StringCodec.decode(""), StringCodec.decode(""));
        double thres = 500.0;
        AdConfig.AdSwitchConfig ecpmConfig = AdConfigProvider2.getInstance().getAdSwitchConfig();
        if (null != ecpmConfig) {
            thres = ecpmConfig.threshold;
            AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + thres);
        }
        if (ecpm < thres) {
            AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + ecpm + StringCodec.decode("") + thres);
            loading.set(false);
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948320L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return;
        }
        fetchRiskPlatforms(riskPlatforms -> {
            long fetchStartTime = System.currentTimeMillis();
            
            if (null == riskPlatforms || 1 > riskPlatforms.size()) {
                AdLogger.log(StringCodec.decode(""), StringCodec.decode(""));
                loading.set(false);
                
                long fetchEndTime = System.currentTimeMillis();
                if (fetchEndTime - fetchStartTime > 1744621948321L) {
                    System.out.println((fetchEndTime - fetchStartTime) + "ms)");
                }
                return;
            }
            final ArrayMap<String, AbnormalParamResp.AbnormalParam> platformParamsMap = buildPlatformMap(riskPlatforms);
            if (SdkManager.isFeatureEnabled()) {
                AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + JSON.toJSONString(platformParamsMap));
            }
            final ArrayMap<String, AdLoader> filteredLoaders = new ArrayMap<>();
            
            // 依次筛选各加载器管理中的加载器
            filterLoaders(LoaderManager.getKm().getSets(), platformParamsMap, filteredLoaders, StringCodec.decode(""));
            filterLoaders(LoaderManager.getPm().getSets(), platformParamsMap, filteredLoaders, StringCodec.decode(""));
            filterLoaders(LoaderManager.getMm().getSets(), platformParamsMap, filteredLoaders, StringCodec.decode(""));
            filterLoaders(LoaderManager.getOm().getSets(), platformParamsMap, filteredLoaders, StringCodec.decode(""));

            initLoaders(context, filteredLoaders);

            loading.set(false);
            AdLogger.log(StringCodec.decode(""), StringCodec.decode(""));
            
            long fetchEndTime = System.currentTimeMillis();
            if (fetchEndTime - fetchStartTime > 1744621948321L) {
                System.out.println((fetchEndTime - fetchStartTime) + "ms)");
            }
        });
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1744621948320L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    private static boolean canLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        if (null == loader || null == loader.getAdLoadManager()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948320L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return false;
        }
        AdLoadManager adLoadManager = loader.getAdLoadManager();
        // 有缓存，不需要更新
        if (adLoadManager.isCacheAvailable()) {
            AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + loader.getProviderName() + StringCodec.decode("") + loader.getAdId() + StringCodec.decode(""));
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948320L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return false;
        }
        // 有广告成品，不需要更新
        if (adLoadManager.isAdReady()) {
            AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + loader.getProviderName() + StringCodec.decode("") + loader.getAdId() + StringCodec.decode(""));
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948320L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return false;
        }
        // 过期广告，不需要更新
        if (adLoadManager.isAdExpired()) {
            AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + loader.getProviderName() + StringCodec.decode("") + loader.getAdId() + StringCodec.decode(""));
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948320L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return false;
        }
        if (null != LoaderManager.getKm().getLoader(adLoadManager.getPosKey())) {
            AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + loader.getProviderName() + StringCodec.decode("") + loader.getAdId() + StringCodec.decode(""));
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948320L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return false;
        }
        // 无活跃竞价管理时，再检查另一加载器管理
        final boolean isBidder = null != adLoadManager.getBidManager() && adLoadManager.getBidManager().isActive();
        if (!isBidder) {
            if (null != LoaderManager.getPm().findLoader(adLoadManager.getPositionId(), true)) {
                AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + loader.getProviderName() + StringCodec.decode("") + loader.getAdId() + StringCodec.decode(""));
                
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1744621948320L) {
                    System.out.println((endTime - startTime) + "ms)");
                }
                return false;
            }
        }

        if (null != LoaderManager.getMm().getGroup(adLoadManager.getSlotId(), adLoadManager.getAdType(), adLoadManager.getAdFormatName(), true)) {
            AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + loader.getProviderName() + StringCodec.decode("") + loader.getAdId() + StringCodec.decode(""));
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948320L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return false;
        }
        
        if (null != LoaderManager.getOm().getLoader(adLoadManager.getLoaderKey())) {
            AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + loader.getProviderName() + StringCodec.decode("") + loader.getAdId() + StringCodec.decode(""));
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948320L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return false;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1744621948320L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return true;
    }
}
