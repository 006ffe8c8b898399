package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

import org.json.JSONObject;

/**
 * 标准化广告加载专用处理工具，支持加载步骤上报
 */
public class AdLoadHelper {

    /**
     * 广告配置未准备完毕
     */
    public static final int STEP_START = 21;

    /**
     * 配置或广告位信息为空
     */
    public static final int STEP_NULL_INPUT = 22;
    /**
     * 加载器处于等待中或已被取消
     */
    public static final int STEP_NO_PLATFORM = 23;
    /**
     * 缺少广告数据
     */
    public static final int STEP_AD_INFO_MISSING = 24;
    /**
     * 无令牌
     */
    public static final int STEP_EMPTY_TOKEN = 25;
    /**
     * 返回数据关键属性无效
     */
    public static final int STEP_INVALID_RESPONSE = 3;
    /**
     * 返回数据为空
     */
    public static final int STEP_NO_RESPONSE = 7;
    /**
     * 平台实例缺失或不受支持
     */
    public static final int STEP_UNSUPPORTED = 27;
    /**
     * 创建新的加载器失败
     */
    public static final int STEP_LOADER_CREATE_FAILED = 9;
    /**
     * 广告实例已在加载或展示中
     */
    public static final int STEP_ALREADY_LOADED = 2;
    /**
     * 广告请求失败
     */
    public static final int STEP_NETWORK_ERROR = 4;
    /**
     * 广告加载失败
     */
    public static final int STEP_LOAD_FAILED = 6;
    /**
     * 当前loader在等待中或已被取消
     */
    public static final int STEP_CANCELLED = 8;
    /**
     * 加载成功
     */
    public static final int STEP_SUCCESS = 1;
    /**
     * 加载器类型不受支持
     */
    public static final int STEP_BAD_TYPE = 28;
    /**
     * 异步检测重复实例
     */
    public static final int STEP_ASYNC_RESULT = 29;
    /**
     * 没有有效实例
     */
    public static final int STEP_FALLBACK_EXHAUSTED = 5;
    /**
     * 扫描缓存集合的结果：未命中
     */
    public static final int SCAN_NONE = 1;
    /**
     * 扫描缓存集合的结果：命中同一请求的实例
     */
    public static final int SCAN_PENDING = 2;
    /**
     * 扫描缓存集合的结果：同一请求的实例正在使用
     */
    public static final int SCAN_IN_USE = 3;
    /**
     * 扫描缓存集合的结果：仅命中同平台的其他实例
     */
    public static final int SCAN_OTHER = 4;
    /**
     * 调试模式下写入广告数据的令牌
     */
    public static String pendingToken;

    public static void log(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        logDebugLine(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948246L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void tryLoadAd(Context context, String position, AdLoader loader,
                                 PositionConfigBean.PositionConfigItem info) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948246L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static boolean loadAdList(List loaderList, AdLoader loader, boolean loadChecked, String adKey) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = loadAdListInternal(loaderList, loader, loadChecked, adKey);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948246L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * 将命中的缓存实例标记为忙碌，并把新的加载器放入对应的缓存
     *
     * @param loaderList  命中的缓存实例
     * @param loader      新的加载器
     * @param loadChecked 是否已处理过优选实例
     * @param adKey       日志前缀
     * @return 是否处理了优选实例
     */
    private static boolean loadAdListInternal(List<AdLoaderHolderEntry> loaderList, AdLoader loader,
                                              boolean loadChecked, String adKey) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean handled = false;
        if (loaderList != null && !loaderList.isEmpty()) {
            for (AdLoaderHolderEntry ite2 : loaderList) {
                if (ite2 != null && AdLoaderHolderEntry.getLoaderSet(ite2) != null) {
                    if (AdLoaderHolderEntry.getLoader(ite2) != null) {
                        AdLoaderHolderEntry.getLoader(ite2).loader.setBusy(true);
                        AdLoaderHolderEntry.getLoader(ite2).loader.setFlag(16);
                        if (AdConfigUtil.isFeatureEnabled()) {
                            LogUtil.logd(StringCodec.decode(""),
                                    adKey + StringCodec.decode("")
                                            + AdLoaderHolderEntry.getLoader(ite2).toString());
                        }
                    }
                    if (!loadChecked && AdLoaderHolderEntry.isPreferred(ite2)) {
                        boolean reset = !AdLoaderHolderEntry.isFallback(ite2); // 是否状态重置
                        AdEventTracker tracker = loader.getCurrentTracker();
                        if (tracker != null) {
                            if (reset) {
                                if (tracker.isCacheAvailable()) {
                                    AdCacheManager.getPm().removeLoader(tracker.getPositionId(), loader);
                                    if (AdConfigUtil.isFeatureEnabled()) {
                                        LogUtil.logd(StringCodec.decode(""),
                                                adKey + StringCodec.decode("")
                                                        + describeLoader(loader));
                                    }
                                } else if (tracker.isAdReady()) {
                                    AdCacheManager.getOm().removeLoader(tracker.getPositionKey(), loader);
                                    if (AdConfigUtil.isFeatureEnabled()) {
                                        LogUtil.logd(StringCodec.decode(""),
                                                adKey + StringCodec.decode("")
                                                        + describeLoader(loader));
                                    }
                                } else if (AdLoaderHolderEntry.isExclusive(ite2)) {
                                    AdCacheManager.getMm().removeLoader(tracker.getActualPositionId(), loader);
                                    if (AdConfigUtil.isFeatureEnabled()) {
                                        LogUtil.logd(StringCodec.decode(""),
                                                adKey + StringCodec.decode("")
                                                        + describeLoader(loader));
                                    }
                                } else {
                                    AdCacheManager.getKm().removeLoader(tracker.getCacheKey(), loader);
                                    if (AdConfigUtil.isFeatureEnabled()) {
                                        LogUtil.logd(StringCodec.decode(""),
                                                adKey + StringCodec.decode("")
                                                        + describeLoader(loader));
                                    }
                                }
                            } else {
                                tracker.setBusy(tracker.getAdUnitId(), loader);
                                if (AdConfigUtil.isFeatureEnabled()) {
                                    LogUtil.logd(StringCodec.decode(""),
                                            adKey + StringCodec.decode("")
                                                    + describeLoader(loader));
                                }
                            }
                        } else {
                            if (reset) { // 重置状态以便执行
                                loader.resetState();
                            }
                            AdLoaderHolderEntry.getLoaderSet(ite2).add(AdLoaderChecker.create(loader));
                            if (AdConfigUtil.isFeatureEnabled()) {
                                LogUtil.logd(StringCodec.decode(""),
                                        adKey + StringCodec.decode("")
                                                + describeLoader(loader));
                            }
                        }
                        handled = true;
                    }
                }
            }
            loaderList.clear();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948246L) {
            System.out.println(elapsed + "ms)");
        }
        return handled;
    }

    /**
     * 构建请求Json
     */
    private static JSONObject buildAdJson(AdData data) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject request = new JSONObject();
        if (data != null) {
            try {
                request.put(StringCodec.decode(""), data.getAdId());
                request.put(StringCodec.decode(""), data.getAdName());
                ConfigEntry config = AdRegistry.getSdkConfig(StringCodec.decode(""));
                if (config != null) {
                    request.put(StringCodec.decode(""), config.offlineMode);
                }
                request.put(StringCodec.decode(""), EventReporter4.getSessionId());
                request.put(StringCodec.decode(""), data.getAdType());
                request.put(StringCodec.decode(""), data.getAdTypeCode());
                request.put(StringCodec.decode(""), data.getAdPrice());
                request.put(StringCodec.decode(""), data.getAdPosition());
                request.put(StringCodec.decode(""), data.getAdSource());
                request.put(StringCodec.decode(""), data.getAdTag());
                request.put(StringCodec.decode(""), data.getAdStatus());
                request.put(StringCodec.decode(""), data.getAdLevel());
                request.put(StringCodec.decode(""), data.getAdRank());
                request.put(StringCodec.decode(""), data.getAdRequestCount());
                request.put(StringCodec.decode(""), data.getAdShowCount());
                request.put(StringCodec.decode(""), data.getStoreToken());
                request.put(StringCodec.decode(""),
                        IdUtil.getNetworkType(AdConfigUtil.getApplicationContext()));
                request.put(StringCodec.decode(""), DeviceManager.getInstance().isReady());
                request.put(StringCodec.decode(""), getTotalMemory());
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948246L) {
            System.out.println(elapsed + "ms)");
        }
        return request;
    }

    /**
     * 在缓存集合中查找同一请求或同平台同广告位的实例
     *
     * @param dicArray  缓存集合
     * @param planId    广告位
     * @param requestId 请求标识
     * @param curLocal  命中的实例
     * @param dicStr    集合名称
     * @param loadTag   日志前缀
     */
    private static int scanLoaderSetsInternal(Collection<? extends SortedSet<AdLoaderChecker>> dicArray, String planId,
                                              String requestId, List<AdLoaderHolderEntry> curLocal, String dicStr,
                                              String loadTag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (dicArray != null && !dicArray.isEmpty()) {
            int summary = SCAN_NONE;
            for (SortedSet<AdLoaderChecker> item : dicArray) {
                if (item == null) {
                    continue;
                }
                for (AdLoaderChecker ite : item) {
                    if (ite != null) {
                        AdLoader ite1 = ite.loader;
                        if (ite1 == null) {
                            continue;
                        }
                        if (requestId.equals(ite1.getRequestId())) { // 同一请求的实例
                            if (ite1.isBusy()) {
                                if (AdConfigUtil.isFeatureEnabled()) {
                                    LogUtil.logd(StringCodec.decode(""),
                                            loadTag + StringCodec.decode("") + dicStr
                                                    + StringCodec.decode("")
                                                    + ite.toString());
                                }
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1744621948246L) {
                                    System.out.println(elapsed + "ms)");
                                }
                                return SCAN_IN_USE;
                            }
                            if (AdConfigUtil.isFeatureEnabled()) {
                                LogUtil.logd(StringCodec.decode(""),
                                        loadTag + StringCodec.decode("") + dicStr
                                                + StringCodec.decode("")
                                                + ite.toString());
                            }
                            summary = SCAN_PENDING;
                            curLocal.add(new AdLoaderHolderEntry(item, ite, true,
                                    dicStr.contains(StringCodec.decode("")),
                                    dicStr.contains(StringCodec.decode(""))));
                        }
                        String platform = ite1.getAdSourceInfo() != null
                                ? ite1.getAdSourceInfo().getPlatform() : null;
                        if (StringCodec.decode("").equals(platform)
                                && planId.equals(ite1.getPositionId()) && !ite1.isInUse()) {
                            if (AdConfigUtil.isFeatureEnabled()) {
                                LogUtil.logd(StringCodec.decode(""),
                                        loadTag + StringCodec.decode("") + dicStr
                                                + StringCodec.decode("")
                                                + ite.toString());
                            }
                            if (summary == SCAN_NONE) {
                                summary = SCAN_OTHER;
                            }
                            curLocal.add(new AdLoaderHolderEntry(item, ite, false,
                                    dicStr.contains(StringCodec.decode("")),
                                    dicStr.contains(StringCodec.decode(""))));
                        }
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948246L) {
                System.out.println(elapsed + "ms)");
            }
            return summary;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948246L) {
            System.out.println(elapsed + "ms)");
        }
        return SCAN_NONE;
    }

    private static String describeLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948246L) {
                System.out.println(elapsed + "ms)");
            }
            return "";
        }
        String description = StringCodec.decode("") + loader.getStateFlag()
                + StringCodec.decode("") + loader.getSourceId()
                + StringCodec.decode("") + loader.getSourceIndex()
                + StringCodec.decode("") + loader.getLoadIndex()
                + StringCodec.decode("")
                + loader.getAdSourceInfo().getPlatform()
                + StringCodec.decode("") + loader.getWeight()
                + StringCodec.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948246L) {
            System.out.println(elapsed + "ms)");
        }
        return description;
    }

    public static int scanLoaderSets(Collection dicArray, String planId, String requestId, List curLocal,
                                     String dicStr, String loadTag) {
        long currentTimeMillis = System.currentTimeMillis();
        int result = scanLoaderSetsInternal(dicArray, planId, requestId, curLocal, dicStr, loadTag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948246L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * 记录步骤耗时，按需上报，并通知回调
     */
    private static void reportInternal(int step, String stepMessage, String logPrefix, AdCallback adCallback,
                                       boolean upload, JSONObject data, JSONObject data1, long startTime,
                                       long stepStartTime, long totalCost, long requestCost, StringBuilder log) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdConfigUtil.isFeatureEnabled()) {
            LogUtil.logd(StringCodec.decode(""), logPrefix + stepMessage);
        }
        if (upload) {
            long cost = Math.max(SystemClock.uptimeMillis() - startTime, 0L);
            log.append(step);
            log.append(StringCodec.decode(""));
            log.append(SystemClock.uptimeMillis() - stepStartTime);
            log.append(StringCodec.decode(""));
            TimingReporter.buildAndSendReport(data, data1, step, stepMessage, totalCost, requestCost, cost,
                    log.toString());
        }
        if (adCallback != null) {
            if (step == STEP_SUCCESS) {
                adCallback.onLoaded(null, null);
            } else {
                adCallback.onStep(step, stepMessage);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948246L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 请求服务端广告数据，成功后创建新的加载器并处理缓存中的实例
     *
     * @param context    应用上下文
     * @param position   广告键值
     * @param loader     广告加载器
     * @param info       广告位信息
     * @param adCallback 加载回调
     */
    private static void startAdLoad(Context context, String position, AdLoader loader,
                                    PositionConfigBean.PositionConfigItem info, AdCallback adCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        long callbackStartTime = SystemClock.uptimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        String message = StringCodec.decode("");
        if (AdConfigUtil.isFeatureEnabled()) {
            LogUtil.logd(StringCodec.decode(""),
                    message + StringCodec.decode(""));
        }

        // 广告结果状态上报实体类
        JSONObject response = new JSONObject();
        try {
            response.put(StringCodec.decode(""), position);
        } catch (Exception e) {
        }

        long configCheckStart = SystemClock.uptimeMillis();
        if (!AdConfigProvider2.getShared().isPreloadEnabled()) { // 广告配置未准备完毕
            reportInternal(STEP_START, StringCodec.decode(""), message,
                    adCallback, true, response, null, callbackStartTime, configCheckStart,
                    SystemClock.uptimeMillis() - callbackStartTime, 0L, logBuilder);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948246L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }

        logBuilder.append(STEP_START).append(StringCodec.decode(""))
                .append(SystemClock.uptimeMillis() - configCheckStart).append(StringCodec.decode(""));
        long inputCheckStart = SystemClock.uptimeMillis();

        if (loader == null || info == null) { // 空值检查
            reportInternal(STEP_NULL_INPUT,
                    StringCodec.decode(""),
                    message, adCallback, true, response, null, callbackStartTime, inputCheckStart,
                    SystemClock.uptimeMillis() - callbackStartTime, 0L, logBuilder);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948246L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        logBuilder.append(STEP_NULL_INPUT).append(StringCodec.decode(""))
                .append(SystemClock.uptimeMillis() - inputCheckStart).append(StringCodec.decode(""));
        long stateCheckStart = SystemClock.uptimeMillis();

        if (loader.isBusy() || loader.hasFlag(2) || loader.hasFlag(4) || loader.hasFlag(8)
                || loader.hasFlag(16)) { // 等待中或执行中
            reportInternal(STEP_NO_PLATFORM,
                    StringCodec.decode(""), message,
                    adCallback, true, response, null, callbackStartTime, stateCheckStart,
                    SystemClock.uptimeMillis() - callbackStartTime, 0L, logBuilder);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948246L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        logBuilder.append(STEP_NO_PLATFORM).append(StringCodec.decode(""))
                .append(SystemClock.uptimeMillis() - stateCheckStart).append(StringCodec.decode(""));
        long adDataCheckStart = SystemClock.uptimeMillis();

        String positionMessage = message + StringCodec.decode("") + info.getAdPlatform()
                + StringCodec.decode("") + info.getAdId() + StringCodec.decode("");

        AdData currAdData = loader.getAdData();

        if (currAdData == null) { // 数据对象为空
            reportInternal(STEP_AD_INFO_MISSING,
                    StringCodec.decode(""),
                    positionMessage, adCallback, true, response, null, callbackStartTime, adDataCheckStart,
                    SystemClock.uptimeMillis() - callbackStartTime, 0L, logBuilder);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948246L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        logBuilder.append(STEP_AD_INFO_MISSING).append(StringCodec.decode(""))
                .append(SystemClock.uptimeMillis() - adDataCheckStart).append(StringCodec.decode(""));
        long tokenCheckStart = SystemClock.uptimeMillis();

        if (AdConfigUtil.isFeatureEnabled() && !TextUtils.isEmpty(pendingToken)) currAdData.setSignature(pendingToken);

        String token = currAdData.getStoreToken(); // 获取令牌
        if (TextUtils.isEmpty(token)) { // 检测广告令牌是否获取
            reportInternal(STEP_EMPTY_TOKEN,
                    StringCodec.decode(""),
                    positionMessage, adCallback, true, response, null, callbackStartTime, tokenCheckStart,
                    SystemClock.uptimeMillis() - callbackStartTime, 0L, logBuilder);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948246L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }

        try {
            response.put(StringCodec.decode(""), token);
        } catch (Exception e) {
        }

        logBuilder.append(STEP_EMPTY_TOKEN).append(StringCodec.decode(""))
                .append(SystemClock.uptimeMillis() - tokenCheckStart).append(StringCodec.decode(""));
        long platformCheckStart = SystemClock.uptimeMillis();

        AdProvider provider = AdRegistry.getInstance().getPlatform(StringCodec.decode(""));
        if (provider == null || provider instanceof ExternalAd) { // 无平台实例或为外部广告平台
            reportInternal(STEP_UNSUPPORTED, StringCodec.decode(""),
                    positionMessage, adCallback, true, response, null, callbackStartTime, platformCheckStart,
                    SystemClock.uptimeMillis() - callbackStartTime, 0L, logBuilder);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948246L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }

        logBuilder.append(STEP_UNSUPPORTED).append(StringCodec.decode(""))
                .append(SystemClock.uptimeMillis() - platformCheckStart).append(StringCodec.decode(""));
        long typeCheckStart = SystemClock.uptimeMillis();

        int stateFlag = loader.getStateFlag();
        if (stateFlag != 6 && stateFlag != 5 && stateFlag != 4 && stateFlag != 3 && stateFlag != 1
                && stateFlag != 8) {
            // 未知类型
            reportInternal(STEP_BAD_TYPE,
                    StringCodec.decode("") + stateFlag,
                    positionMessage, adCallback, true, response, null, callbackStartTime, typeCheckStart, 0L, 0L,
                    logBuilder);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948246L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }

        logBuilder.append(STEP_BAD_TYPE).append(StringCodec.decode(""))
                .append(SystemClock.uptimeMillis() - typeCheckStart).append(StringCodec.decode(""));
        long asyncCheckStart = SystemClock.uptimeMillis();

        String adSource = currAdData.getAdSource();
        if (StringCodec.decode("").equalsIgnoreCase(adSource)) { // 后台线程检测重复实例
            BaseApp.runInBackground(() -> {
                long lambdaStartMillis = System.currentTimeMillis();
                boolean duplicate = markDuplicateLoader(loader, positionMessage);
                reportInternal(STEP_ASYNC_RESULT,
                        new StringBuilder()
                                .append(StringCodec.decode(""))
                                .append(StringCodec.decode(duplicate
                                        ? ""
                                        : "")).toString(),
                        positionMessage, adCallback, true, response, null, callbackStartTime, asyncCheckStart,
                        0L, 0L, logBuilder);
                long lambdaElapsed = System.currentTimeMillis() - lambdaStartMillis;
                if (lambdaElapsed > 1744621948246L) {
                    System.out.println(lambdaElapsed + "ms)");
                }
            });
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948246L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }

        logBuilder.append(STEP_ASYNC_RESULT).append(StringCodec.decode(""))
                .append(SystemClock.uptimeMillis() - asyncCheckStart).append(StringCodec.decode(""));

        JSONObject data = buildAdJson(currAdData); // 组装广告请求数据
        long requestPrepareCost = SystemClock.uptimeMillis() - callbackStartTime;
        if (AdConfigUtil.isFeatureEnabled()) {
            LogUtil.logd(StringCodec.decode(""),
                    positionMessage + StringCodec.decode(""));
        }

        StrategyApi.postStrategyRequest(AdConfigUtil.getApplicationContext(), data,
                new AdSuccessListener.SuccessListener() {
                    public void onSuccess(JSONObject responseJson) {
                        long currTime = System.currentTimeMillis();
                        String message3 = positionMessage;
                        if (AdConfigUtil.isFeatureEnabled()) {
                            LogUtil.logd(StringCodec.decode(""),
                                    message3 + StringCodec.decode(""));
                        }

                        long acs = SystemClock.uptimeMillis();
                        long nullCheckStart = SystemClock.uptimeMillis();
                        if (responseJson == null) {
                            AdLoadHelper.log(token);
                            AdLoadHelper.report(STEP_NO_RESPONSE,
                                    StringCodec.decode(""),
                                    message3, adCallback, true, data, null, callbackStartTime, nullCheckStart,
                                    requestPrepareCost, SystemClock.uptimeMillis() - acs, logBuilder);
                            long elapsed = System.currentTimeMillis() - currTime;
                            if (elapsed > 1744621948243L) {
                                System.out.println(elapsed + "ms)");
                            }
                            return;
                        }

                        logBuilder.append(STEP_NO_RESPONSE).append(StringCodec.decode(""))
                                .append(SystemClock.uptimeMillis() - nullCheckStart)
                                .append(StringCodec.decode(""));
                        long parseStart = SystemClock.uptimeMillis();

                        String adId = responseJson.optString(StringCodec.decode(""), "");
                        double bid = responseJson.optDouble(StringCodec.decode(""), -1.0);
                        int index = responseJson.optInt(StringCodec.decode(""), -1);
                        String appName = responseJson.optString(StringCodec.decode(""), "");
                        String pid = responseJson.optString(StringCodec.decode(""), "");
                        String positionId = message3 + StringCodec.decode("") + adId
                                + StringCodec.decode("");

                        if (!TextUtils.isEmpty(adId) && !(bid < 0.0) && !TextUtils.isEmpty(appName)
                                && !TextUtils.isEmpty(pid)) {
                            logBuilder.append(STEP_INVALID_RESPONSE).append(StringCodec.decode(""))
                                    .append(SystemClock.uptimeMillis() - parseStart)
                                    .append(StringCodec.decode(""));
                            long loaderCheckStart = SystemClock.uptimeMillis();

                            // 当前loader不在等待中且未被取消
                            if (!loader.isBusy()
                                    && !loader.hasFlag(2)
                                    && !loader.hasFlag(4)
                                    && !loader.hasFlag(8)
                                    && !loader.hasFlag(16)) {
                                logBuilder.append(STEP_CANCELLED)
                                        .append(StringCodec.decode(""))
                                        .append(SystemClock.uptimeMillis() - loaderCheckStart)
                                        .append(StringCodec.decode(""));
                                long createStart = SystemClock.uptimeMillis();

                                String adType = currAdData.getAdType();
                                String adStatus = currAdData.getAdStatus();
                                String adPrice = currAdData.getAdPrice();
                                // 替换广告关键文本
                                info.setAdPlatform(StringCodec.decode(""));
                                info.setAdId(adId);
                                info.setAdName(StringCodec.decode("") + info.getAdName());
                                info.setAdType(info.getAdPositionType());
                                info.setAdTypeName(StringCodec.decode("")
                                        + info.getAdTypeName());
                                info.setThirdEcpm(bid);

                                // 创建新的loader
                                int tierId = AdConfigProvider2.getShared().getAdSource(stateFlag).sourceType;
                                long syncReqStartTime = SystemClock.uptimeMillis() - callbackStartTime;
                                AdListener listener = loader.getListener() instanceof AdListener
                                        ? (AdListener) loader.getListener() : null;

                                AdLoader newLoader = LoaderFactory.loadAdLoader(adType, context, info, listener,
                                        loader.getRequestParams(), loader.getExtraInfo(), syncReqStartTime,
                                        adPrice, loader.getCurrentTracker(), tierId);
                                if (newLoader == null) {
                                    AdLoadHelper.report(STEP_LOADER_CREATE_FAILED,
                                            StringCodec.decode(""),
                                            positionId, adCallback, true, data, responseJson, callbackStartTime,
                                            createStart, requestPrepareCost, SystemClock.uptimeMillis() - acs,
                                            logBuilder);
                                    long elapsed = System.currentTimeMillis() - currTime;
                                    if (elapsed > 1744621948244L) {
                                        System.out.println(elapsed + "ms)");
                                    }
                                    return;
                                }

                                if (AdConfigUtil.isFeatureEnabled()) {
                                    LogUtil.logd(StringCodec.decode(""),
                                            positionId + StringCodec.decode(""));
                                }

                                logBuilder.append(STEP_LOADER_CREATE_FAILED)
                                        .append(StringCodec.decode(""))
                                        .append(SystemClock.uptimeMillis() - createStart)
                                        .append(StringCodec.decode(""));
                                long loaderStartBegin = SystemClock.uptimeMillis();

                                newLoader.getAdData().setTimestamp(callbackStartTime); // 赋值对象加载开始时间
                                newLoader.getAdData().setIndex2(index);
                                AdData newAdData = newLoader.getAdData();
                                boolean checkRet = false;
                                newAdData.setExpanded(false);

                                if (loader.isCacheExpired()) {
                                    newLoader.reset();
                                }
                                newLoader.setPriority(loader.getPriority());

                                JSONObject pm = new JSONObject();
                                try {
                                    data.put(StringCodec.decode(""), callbackStartTime);
                                    pm.put(StringCodec.decode(""), data);
                                    pm.put(StringCodec.decode(""), responseJson);
                                } catch (Exception e) {
                                }

                                if (!newLoader.start(pm)) {
                                    AdLoadHelper.report(STEP_LOAD_FAILED,
                                            StringCodec.decode(""),
                                            positionId, adCallback, true, data, responseJson, callbackStartTime,
                                            loaderStartBegin, requestPrepareCost, SystemClock.uptimeMillis() - acs,
                                            logBuilder);
                                    long elapsed = System.currentTimeMillis() - currTime;
                                    if (elapsed > 1744621948244L) {
                                        System.out.println(elapsed + "ms)");
                                    }
                                    return;
                                }

                                if (AdConfigUtil.isFeatureEnabled()) {
                                    LogUtil.logd(StringCodec.decode(""),
                                            positionId + StringCodec.decode(""));
                                }

                                logBuilder.append(STEP_LOAD_FAILED)
                                        .append(StringCodec.decode(""))
                                        .append(SystemClock.uptimeMillis() - loaderStartBegin)
                                        .append(StringCodec.decode(""));
                                long scanStart = SystemClock.uptimeMillis();

                                List<AdLoaderHolderEntry> curLocal = new ArrayList<>();

                                List<Pair<String, Collection>> stateList = new ArrayList<>();
                                if (loader.getCurrentTracker() != null) {
                                    stateList.add(new Pair<>(StringCodec.decode(""),
                                            loader.getCurrentTracker().getBidInfo().getSets()));
                                }
                                stateList.add(new Pair<>(StringCodec.decode(""),
                                        AdCacheManager.getKm().getSets()));
                                stateList.add(new Pair<>(StringCodec.decode(""),
                                        AdCacheManager.getPm().getSets()));
                                stateList.add(new Pair<>(StringCodec.decode(""),
                                        AdCacheManager.getMm().getSets()));
                                stateList.add(new Pair<>(StringCodec.decode(""),
                                        AdCacheManager.getOm().getSets()));

                                for (Pair<String, Collection> currState : stateList) {
                                    int checkRetState = AdLoadHelper.scanLoaderSets(currState.second, adType,
                                            adStatus, curLocal, currState.first, positionId);
                                    if (checkRetState == SCAN_IN_USE) { // 同一请求的实例正在使用
                                        AdLoadHelper.report(STEP_ALREADY_LOADED,
                                                StringCodec.decode(""),
                                                positionId, adCallback, true, data, responseJson,
                                                callbackStartTime, scanStart, requestPrepareCost,
                                                SystemClock.uptimeMillis() - acs, logBuilder);
                                        long elapsed = System.currentTimeMillis() - currTime;
                                        if (elapsed > 1744621948244L) {
                                            System.out.println(elapsed + "ms)");
                                        }
                                        return;
                                    }
                                    if (checkRetState == SCAN_PENDING) {
                                        if (AdLoadHelper.loadAdList(curLocal, newLoader, checkRet, positionId)) {
                                            checkRet = true;
                                            AdLoadHelper.report(STEP_SUCCESS,
                                                    StringCodec.decode(""), positionId,
                                                    adCallback, true, data, responseJson, callbackStartTime,
                                                    scanStart, requestPrepareCost,
                                                    SystemClock.uptimeMillis() - acs, logBuilder);
                                            newLoader.attachInfo(pm);
                                            if (loader != null && loader.getCurrentTracker() != null
                                                    && loader.getCurrentTracker().isBidExpired()
                                                    && newLoader.isCacheExpired()) {
                                                AdStateManager.activateLoader(newLoader, -2);
                                            }
                                        }
                                    } else if (checkRetState == SCAN_OTHER && checkRet) {
                                        AdLoadHelper.loadAdList(curLocal, newLoader, true, positionId);
                                    } else if (checkRetState == SCAN_NONE && AdConfigUtil.isFeatureEnabled()) {
                                        LogUtil.logd(StringCodec.decode(""),
                                                positionId + StringCodec.decode("")
                                                        + currState.first
                                                        + StringCodec.decode(""));
                                    }
                                }

                                if (!checkRet) { // 未检测到有效实例
                                    AdLoadHelper.report(STEP_FALLBACK_EXHAUSTED,
                                            StringCodec.decode(""),
                                            positionId, adCallback, true, data, responseJson, callbackStartTime,
                                            scanStart, requestPrepareCost, SystemClock.uptimeMillis() - acs,
                                            logBuilder);
                                }

                                if (AdConfigUtil.isFeatureEnabled()) {
                                    LogUtil.logd(StringCodec.decode(""),
                                            positionId + StringCodec.decode(""));
                                }
                                long elapsed = System.currentTimeMillis() - currTime;
                                if (elapsed > 1744621948244L) {
                                    System.out.println(elapsed + "ms)");
                                }
                                return;
                            }

                            AdLoadHelper.report(STEP_CANCELLED,
                                    StringCodec.decode(""),
                                    positionId, adCallback, true, data, responseJson, callbackStartTime,
                                    loaderCheckStart, requestPrepareCost, SystemClock.uptimeMillis() - acs,
                                    logBuilder);
                            long elapsed = System.currentTimeMillis() - currTime;
                            if (elapsed > 1744621948244L) {
                                System.out.println(elapsed + "ms)");
                            }
                            return;
                        }

                        AdLoadHelper.report(STEP_INVALID_RESPONSE,
                                StringCodec.decode(""),
                                positionId, adCallback, true, data, responseJson, callbackStartTime, parseStart,
                                requestPrepareCost, SystemClock.uptimeMillis() - acs, logBuilder);
                        long elapsed = System.currentTimeMillis() - currTime;
                        if (elapsed > 1744621948244L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }

                    @Override
                    public void onResponse(Object o) {
                        long currTime = System.currentTimeMillis();
                        onSuccess((JSONObject) o);
                        long elapsed = System.currentTimeMillis() - currTime;
                        if (elapsed > 1744621948244L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }
                }, new AdSuccessListener.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long currTime = System.currentTimeMillis();
                        String errorMessage = StringCodec.decode("");
                        if (error != null) {
                            if (error instanceof YGServerError) {
                                errorMessage = errorMessage + ((YGServerError) error).getMessage();
                            } else {
                                errorMessage = errorMessage + error.getMessage();
                            }
                        }
                        AdLoadHelper.report(STEP_NETWORK_ERROR, errorMessage, positionMessage, adCallback, true,
                                data, null, callbackStartTime, SystemClock.uptimeMillis(), requestPrepareCost, 0L,
                                logBuilder);
                        long elapsed = System.currentTimeMillis() - currTime;
                        if (elapsed > 1744621948244L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948246L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void report(int step, String stepMessage, String logPrefix, AdCallback adCallback,
                              boolean upload, JSONObject data, JSONObject data1, long startTime,
                              long stepStartTime, long totalCost, long requestCost, StringBuilder log) {
        long currentTimeMillis = System.currentTimeMillis();
        reportInternal(step, stepMessage, logPrefix, adCallback, upload, data, data1, startTime, stepStartTime,
                totalCost, requestCost, log);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948246L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 获取当前内存总大小
     *
     * @return 当前内存总大小
     */
    public static long getTotalMemory() {
        long currentTimeMillis = System.currentTimeMillis();
        long memSize = 0L;
        try {
            ActivityManager am = (ActivityManager) AdConfigUtil.getApplicationContext()
                    .getSystemService(StringCodec.decode(""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            memSize = memoryInfo.totalMem;
        } catch (Throwable e) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948246L) {
            System.out.println(elapsed + "ms)");
        }
        return memSize;
    }

    private static void logDebugLine(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948246L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 检测缓存中是否已有同广告位且正在使用的其他实例，有则将当前实例标记为忙碌
     *
     * @return 是否重复实例
     */
    private static boolean markDuplicateLoader(AdLoader loader, String logMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948246L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        List<Pair<String, Collection>> stateList = new ArrayList<>();
        if (loader.getCurrentTracker() != null) {
            stateList.add(new Pair<>(StringCodec.decode(""),
                    loader.getCurrentTracker().getBidInfo().getSets()));
        }
        stateList.add(new Pair<>(StringCodec.decode(""), AdCacheManager.getKm().getSets()));
        stateList.add(new Pair<>(StringCodec.decode(""), AdCacheManager.getPm().getSets()));
        stateList.add(new Pair<>(StringCodec.decode(""), AdCacheManager.getMm().getSets()));
        stateList.add(new Pair<>(StringCodec.decode(""), AdCacheManager.getOm().getSets()));

        AdLoaderChecker checker = null;
        String positionId = loader.getPositionId();
        boolean exist = false;
        for (Pair<String, Collection> currArr : stateList) {
            if (currArr == null) continue;

            Collection arrs = currArr.second;
            if (arrs == null) // 缓存数据为空
                continue;

            if (exist && checker != null) break;

            for (SortedSet item : (Collection<SortedSet>) arrs) {
                if (item == null) continue;
                if (exist && checker != null) break;

                for (AdLoaderChecker ite : (SortedSet<AdLoaderChecker>) item) {
                    if (ite == null) continue;
                    if (exist && checker != null) break;

                    AdLoader checkTarget = ite.loader;
                    if (loader.equals(checkTarget)) { // 本身
                        checker = ite;
                        continue;
                    }

                    if (positionId.equals(checkTarget.getPositionId()) && checkTarget.isInUse()) {
                        exist = true;
                    }
                }
            }
        }

        if (exist) { // 同广告位实例存在并占用
            if (checker != null) {
                checker.loader.setBusy(true);
                checker.loader.setFlag(16);
            } else {
                loader.setBusy(true);
                loader.setFlag(16);
            }
            if (AdConfigUtil.isFeatureEnabled()) {
                LogUtil.logd(StringCodec.decode(""),
                        logMsg + StringCodec.decode("")
                                + String.valueOf(checker));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948246L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948246L) {
            System.out.println(elapsed + "ms)");
        }
        return false; // 不存在重复实例
    }

    /**
     * 扫描缓存集合时命中的实例及其所在集合
     */
    public static class AdLoaderHolderEntry {

        /**
         * 是否为同一请求的实例
         */
        private boolean preferred = false;

        private boolean fallback = false;

        private boolean exclusive = false;
        /**
         * 实例所在的集合
         */
        private final SortedSet<AdLoaderChecker> loaderSet;

        /**
         * 缓存实例
         */
        private final AdLoaderChecker loader;

        public AdLoaderHolderEntry(SortedSet<AdLoaderChecker> loaderSet, AdLoaderChecker loader, boolean preferred,
                                   boolean fallback, boolean exclusive) {
            this.loaderSet = loaderSet;
            this.loader = loader;
            this.preferred = preferred;
            this.fallback = fallback;
            this.exclusive = exclusive;
        }

        public static SortedSet getLoaderSet(AdLoaderHolderEntry vip) {
            long currentTimeMillis = System.currentTimeMillis();
            SortedSet<AdLoaderChecker> ret = vip.loaderSet;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948245L) {
                System.out.println(elapsed + "ms)");
            }
            return ret;
        }

        public static boolean isFallback(AdLoaderHolderEntry vip) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean ret = vip.fallback;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948245L) {
                System.out.println(elapsed + "ms)");
            }
            return ret;
        }

        public static boolean isPreferred(AdLoaderHolderEntry vip) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean ret = vip.preferred;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948245L) {
                System.out.println(elapsed + "ms)");
            }
            return ret;
        }

        public static AdLoaderChecker getLoader(AdLoaderHolderEntry vip) {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderChecker ret = vip.loader;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948245L) {
                System.out.println(elapsed + "ms)");
            }
            return ret;
        }

        public static boolean isExclusive(AdLoaderHolderEntry vip) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean ret = vip.exclusive;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948245L) {
                System.out.println(elapsed + "ms)");
            }
            return ret;
        }
    }

    public interface AdCallback {

        void onStep(int step, String message);

        @SuppressWarnings("rawtypes") void onLoaded(AdLoader successLoader, AdLoader curLoader);
    }
}
