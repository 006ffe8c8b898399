package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BiddingStrategy implements AutoStrategy, AdRequestCallback {
    private final AdContext adContext;          // 上下文
    private final String slotId;               // 广告位ID
    private final AdLoadManager adTask;          // 广告加载管理器
    private final AtomicBoolean isRequesting;  // 是否正在请求（原子操作）
    private volatile boolean adLoaded;          // 是否已收到有效配置（volatile保证可见性）
    private volatile boolean timeoutFired;      // 超时是否已触发
    private String logTag;                     // 日志标签
    private long lastUptimeMillis;             // 上一次请求的开机时间


    public static final int TIMEOUT_MS = 5000;

    public BiddingStrategy(AdContext adContext) {
        this.adContext = adContext;
        this.slotId = adContext.slotId;
        this.adTask = adContext.loadManager;
        this.isRequesting = new AtomicBoolean(false);
        this.timeoutFired = false;
    }
    private final Runnable timeoutTask = this::onTimeout;
    /**
     * 超时处理（5秒未返回数据时触发）
     */
    private void onTimeout() {
        long start = System.currentTimeMillis();
        // 以超时错误通知加载失败
        onLoadFailed(100 * 5, StringDecoder.decode(""));
        timeoutFired = true;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * 将Map转换为JSON字符串（日志用）
     * @param map 键值对（如广告源+价格）
     * @return JSON字符串，map为null或日志关闭时返回""
     */
    private String mapToJson(Map<?, ?> map) {
        long start = System.currentTimeMillis();
        String json = "";
        if (map != null && AdLogger.isEnabled()) {
            json = JSON.toJSONString(map);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
        return json;
    }

    /**
     * 判断广告是否已加载
     * @return true表示已加载
     */
    private boolean isAdLoaded() {
        long start = System.currentTimeMillis();
        boolean result = adLoaded;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * 上报最高出价（通用方法）
     * @param maxPrice 最高价
     * @param maxSourceId 最高价对应的广告源ID
     * @param slotKey 广告位标识
     */
    private void reportBidResult(double maxPrice, String maxSourceId, String slotKey) {
        long start = System.currentTimeMillis();
        AdLoadManager.TimedAdFacade facade = new AdLoadManager.TimedAdFacade(adTask);
        facade.reportBidPrice(maxPrice, maxSourceId, slotKey);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
    }
    /**
     * 收集所有已就绪广告源的报价，并上报最高出价
     */
    private Map<String, Double> collectPrices() {
        long start = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        double maxPrice = 0;
        // 从第一个广告加载器开始遍历
        AdLoader topLoader = adContext.FLOOR_MARKER;
        String maxSourceId = StringDecoder.decode("");
        while (topLoader != null) {
            // 两种就绪状态都不满足的广告源不参与报价
            if (!topLoader.isReady() && !topLoader.isCacheReady()) {
                // 跳过不符合条件的广告源
                topLoader = topLoader.getNextLoader();
                continue;
            }
            // 获取广告源ID
            String platform = topLoader.getSourceInfo().getPlatform();
            // 非竞价广告源的价格记为-1
            final double price;
            if (!topLoader.isBiddingMode() && !topLoader.isBidding) {
                price = -1.0;
            }else{
                price = topLoader.getBidPrice();
            }
            if (!priceMap.containsKey(platform)) {
                priceMap.put(platform, price);
            } else {
                Double val = priceMap.get(platform);
                if (val == null) {
                    val = -1D;
                }
                if (price > val) {
                    priceMap.put(platform, price);
                }
            }

            // 更新最大价和对应源ID
            if (price > maxPrice) {
                maxPrice = price;
                maxSourceId = platform;
            }
            // 移动到下一个广告源
            topLoader = topLoader.getNextLoader();
        }

        // 上报最高出价
        reportBidResult(maxPrice, maxSourceId, adContext.slotKey);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
        return priceMap;
    }

    /**
     * 标记"广告源全部就绪"
     */
    private void markSourcesReady() {
        long start = System.currentTimeMillis();
        adContext.waitingForRequest = true;
        // 标记广告源已全部就绪
        adContext.sourcesReady = true;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * 准备请求（日志+发起请求）
     */
    private void prepareRequest() {
        long start = System.currentTimeMillis();
        adContext.autoMode = true;
        AdLogger.logError(slotId, logTag + StringDecoder.decode(""));
        startRequest();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
    }

    // ==================== 广告请求回调方法（接口实现） ====================

    /**
     * 广告加载失败（超时、接口错误等场景）
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    @Override
    public void onLoadFailed(int errorCode, String errorMsg) {
        long start = System.currentTimeMillis();
        AdLogger.logInfo(slotId, logTag + StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg);

        // 移除超时任务（避免重复触发）
        adContext.loadHandler.removeCallbacks(timeoutTask);
        // 仅在未超时且未开启自动重载时上报失败事件
        if (!timeoutFired && adTask != null && !adTask.isAutoReloadEnabled()) {
            long lastAccessTs = SystemClock.uptimeMillis();
            AdPositionConfig config = new AdPositionConfig();
            config.setTimeoutSeconds(adTask.hashCode());
            config.setSlotKey(adContext.slotKey); // 广告位标识
            config.setPositionName(adTask.getAdPositionName()); // 广告位名称
            config.setTimestamp(lastUptimeMillis); // 上次请求时间戳
            config.setLastAccess(lastAccessTs); // 本次请求时间戳
            config.setFormat(StringDecoder.decode("")); // 广告格式
            config.setLevel(errorCode); // 错误码
            config.setCategory(errorMsg); // 错误信息
            config.setUrl2(StringDecoder.decode("")); // 自定义扩展字段
            config.setFlagsBinary(adTask.getFlagsBinary()); // 广告标记
            config.setDisplayType(4); // 展示类型
        AdEventReporter.reportAdRequest(config);

            showAd();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
    }
    @Override
    public Runnable getPrepareTask() {
        long start = System.currentTimeMillis();
        Runnable runnable=()-> {
            prepareRequest();
        };
        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
        return runnable;
    }

    /**
     * 查找可用广告加载器并刷新
     */
    @Override
    public void onLoaderAvailable() {
        long start = System.currentTimeMillis();
       com.yao.guang.adcore.ad.loader.AdLoader topLoader = adContext.findTopLoader();
        adContext.requesting = (topLoader != null);
        if (!adContext.requesting){
            adContext.markSourcesReady(true);
        }
        // 触发刷新
        adContext.postRefresh();

        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
    }


    /**
     * 展示广告
     * 逻辑：1. 若存在委托且已收到有效配置，通知委托  2. 否则标记就绪并刷新
     */
    @Override
    public void showAd() {
        long start = System.currentTimeMillis();

        if (adContext.delegate != null && isAdLoaded()) {
            AdLogger.logInfo(slotId, logTag + StringDecoder.decode(""));
            adContext.delegate.onCancel();
        } else {
            // 按加载状态记录日志
            if (!isAdLoaded()) {
                AdLogger.logError(slotId, logTag + StringDecoder.decode(""));
            } else {
                AdLogger.logError(slotId, logTag + StringDecoder.decode(""));
            }
            adContext.requesting = false;
            markSourcesReady();
                if (adContext.hasDelegate) {
                    adContext.postRefresh();
                } else {
                    adContext.postRefreshDelayed();
                }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
    }



    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        long start = System.currentTimeMillis();

        // 1. 记录日志
        AdLogger.logInfo(slotId, logTag + StringDecoder.decode(""));

        // 2. 移除超时任务（避免后续触发超时逻辑）
        adContext.loadHandler.removeCallbacks(timeoutTask);

        // 3. 前置校验：如果已超时，则不处理数据
        if (timeoutFired) {
            AdLogger.logInfo(slotId, logTag + StringDecoder.decode(""));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1744621948302L) {
                System.out.println(duration + "ms)");
            }
            return;
        }

        // 4. 核心逻辑：校验配置数据是否有效
        if (config != null && config.getAdConfig() != null && config.getAdConfig().size() != 0) {
            // 校验委托是否为展示器
            if (!(adContext.delegate instanceof AdDisplayer)) {
                AdLogger.logInfo(slotId, logTag + StringDecoder.decode(""));
                // 触发失败回调
                onLoadFailed(-500, StringDecoder.decode(""));
            } else {
                // 正常场景：数据有效且展示器存在
                AdLogger.logInfo(slotId, logTag + StringDecoder.decode(""));
                // 标记已收到有效配置
                adLoaded = true;
                // 计算请求耗时
                long costMs = SystemClock.uptimeMillis() - lastUptimeMillis;
                // 向展示器传递数据（类型强转为AdDisplayer）
                AdDisplayer displayer = (AdDisplayer) adContext.delegate;
                displayer.setWaitedMillis(costMs);
                displayer.setConfig(config);
                // 触发展示逻辑
                showAd();
            }
        } else {
            // 5. 配置数据为空：触发失败回调
            AdLogger.logInfo(slotId, logTag + StringDecoder.decode(""));
            onLoadFailed(-500, StringDecoder.decode(""));
        }

        // 6. 耗时过长时打印日志
        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
    }


    @Override
    public void startRequest() {
        long start = System.currentTimeMillis();

        // 1. 原子操作校验：避免重复请求
        if (!isRequesting.compareAndSet(false, true)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1744621948302L) {
                System.out.println(duration + "ms)");
            }
            return;
        }

        // 2. 收集并上报所有已就绪广告源的竞价报价
        Map<String, Double> priceMap = collectPrices();
        AdLoadManager.TimedAdFacade facade = new AdLoadManager.TimedAdFacade(adContext.loadManager);
        facade.notifyAdClosed();

        // 3. 启动超时任务（5秒内收不到数据则触发超时）
        adContext.loadHandler.postDelayed(timeoutTask, TIMEOUT_MS);

        // 4. 上报竞价报价
        reportPrices(priceMap,this);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * 向广告配置管理器上报所有广告源的竞价报价
     */
    public void reportPrices(Map<String, Double> priceMap,AdRequestCallback callback) {
        long start = System.currentTimeMillis();

        if (FeatureSwitch.isFeatureEnabled()) {
            AdLogger.logInfo(slotId, logTag + StringDecoder.decode("") + mapToJson(priceMap));
        }

// 构建竞价请求对象
            AdRequest3 bidRequest = AdRequest3.newBuilder()
                    .setPlacementId(adContext.placementId) // 广告位ID
                    .setSource(adContext.requestSource) // 来源
                    .setSlotKey(adContext.slotKey) // 广告位标识
                    .setSlotConfig(adContext.getSlotConfig()) // 广告位配置
                    .setEcpm(adContext.loadManager.getEcpm()) // eCPM
                    .setAdStatus(adContext.loadManager.getAdStatus()) // 广告状态
                    .setMaxCount(1) // 最大请求数
                    .setPrices(priceMap) // 广告源价格
                    .setCallback(callback) // 回调
                    .build();

// 记录上传时间，执行上传
            lastUptimeMillis = SystemClock.uptimeMillis();
            PositionConfigManager.getInstance(adContext.context)
                    .requestPosition(bidRequest);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
    }
    @Override
    public boolean shouldKeepWaiting()  {
        long start = System.currentTimeMillis();
        this.logTag = adContext.logPrefix;
        if (adContext.delegate == null) {
            markSourcesReady();
        }
        AdLogger.logInfo(slotId, logTag + StringDecoder.decode(""));
        // 已完成时直接走展示流程
        if (adContext.isFinished()) {
            AdLogger.logError(slotId, logTag + StringDecoder.decode(""));
            markSourcesReady();
            showAd();

            long duration = System.currentTimeMillis() - start;
            if (duration > 1744621948302L) {
                System.out.println(duration + "ms)");
            }
            return false;
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
        return true;
    }
    /**
     * 启动单次加载逻辑
     * 核心逻辑：仅在首次调用时发起请求
     */
    @Override
    public void startLoadingOnce() {
        long start = System.currentTimeMillis();

        // 1. 避免重复启动加载逻辑（标记仅设置一次）
        if (!adContext.isLoaderReadyFlag) {
            adContext.isLoaderReadyFlag = true;
            AdLogger.logInfo(slotId, logTag + StringDecoder.decode(""));
            startRequest();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1744621948302L) {
            System.out.println(duration + "ms)");
        }
    }



}
