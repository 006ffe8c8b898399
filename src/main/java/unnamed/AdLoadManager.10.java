package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器
 */
public class AdLoadManager {

    @Deprecated
    public static final String TAG = StringDecoder.decode("");

    public static long TIMEOUT_MS = 5_000;

    /* 标志位常量 */
    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;
    private static final int FLAG_256 = 1 << 8;
    private static final int FLAG_512 = 1 << 9;
    private static final int FLAG_1024 = 1 << 10;
    private static final int FLAG_2048 = 1 << 11;

    private static final LogWriter LOG = new LogWriter();

    /* 广告位名称 */
    public String adPosition;
    
    private final AtomicBoolean finished = new AtomicBoolean();
    
    private AdLoadCallback adCallback;
    
    /* 广告位ID */
    private final String positionId;
    
    /* 监听器列表 */
    private List<AdListener3> adListeners = new CopyOnWriteArrayList<>();
    
    /* 标志位 */
    private int adFlags;
    
    /* 上下文 */
    private Context context;
    
    private long elapsedTime;
    
    private long lastFetchTime;
    
    private long expireTime;
    
    /* 广告是否失败 */
    public volatile boolean adFailed;

    /**
     * 广告请求处理器，负责处理广告请求的核心逻辑
     */
    public static class AdLoadHandler implements AdRequestCallback {
        /* 广告管理器 */
        private final AdLoadManager owner;
        private final String logTagName;

        AdLoadHandler(AdLoadManager owner, String logTagName) {
            this.owner = owner;
            this.logTagName = logTagName;
        }

        /**
         * 请求广告方法
         * 
         * @param bean 广告位配置Bean
         */
        @Override
        public void requestAd(PositionConfigBean bean) {
            // 验证广告加载管理器
            long t0 = System.currentTimeMillis();
            if (owner == null || owner.isAutoReloadEnabled()) {
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1744621948387L)
                    System.out.println(elapsed + "ms)");
                return;
            }
            // 触发回调
            if (AdLoadManager.getLoadCallback(owner) != null) {
                AdLoadManager.getLoadCallback(owner).requestAd(bean);
            }
            // 关联请求ID
            AdLoadManager.setRequestId(owner, bean.getVAdPosId());
            // 关联状态
            AdLoadManager.setStatus(owner, bean.getAdPositionType());
            // 关联场景
            AdLoadManager.setSceneName(owner, bean.getAdPositionTypeName());
            // 请求广告数据
            AdLoadManager.getTracker(owner).loadAd(bean, logTagName);
            // 判断当前状态并设置广告位ID
            if (!owner.isCacheAvailable() && !owner.isAdReady()) {
                owner.adPosition = owner.getActualPositionId();
            } else {
                owner.adPosition = String.valueOf(bean.getAdPositionType());
            }
            // 判断是否自动或竞价策略
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                Logger2.info(AdStats.sdkTag, owner.getAdPositionName() + StringDecoder.decode(""));
                AdConfigProvider2.getShared().requestForceRefresh();
            }
            // 检查是否过期
            if (owner.isExpired()) {
                if (!TextUtils.isEmpty(AdLoadManager.getPosId(owner))) {
                    boolean canShow = AdShowController.getInstance().canShow(AdLoadManager.getPosId(owner), owner);
                    if (canShow) {
                        Logger2.warn(AdLoadManager.getLogTag(owner), StringDecoder.decode("") + AdLoadManager.getAppKey(owner) + StringDecoder.decode("") + AdLoadManager.getPosId(owner) + StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - t0;
                        if (elapsed > 1744621948387L)
                            System.out.println(elapsed + "ms)");
                        return;
                    } else {
                        Logger2.warn(AdLoadManager.getLogTag(owner), StringDecoder.decode("") + AdLoadManager.getAppKey(owner) + StringDecoder.decode("") + AdLoadManager.getPosId(owner) + StringDecoder.decode(""));
                    }
                }
                // 从holder中获取广告加载器
                AdLoader loader = AdLoadManager.grabHolderLoader(owner, bean, false);
                if (loader != null) {
                    AdLoadManager.bindLoader(owner, bean, loader, logTagName);
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1744621948387L)
                        System.out.println(elapsed + "ms)");
                    return;
                }
            }
            // 绑定已有的广告加载器
            if (owner.isFlag8Set() && AdLoadManager.getAdLoader(owner) != null) {
                AdLoadManager.bindPreloadedLoader(owner, bean, AdLoadManager.getAdLoader(owner));
                Logger2.warn(AdLoadManager.getLogTag(owner), AdLoadManager.getAppKey(owner) + " " + AdLoadManager.getPosId(owner) + StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1744621948387L)
                    System.out.println(elapsed + "ms)");
                return;
            }
            if (owner.isFlag128Set() && AdLoadManager.grabHolderLoader(owner, bean, true) != null) {
                Logger2.error(AdLoadManager.getLogTag(owner), AdLoadManager.getAppKey(owner) + " " + AdLoadManager.getPosId(owner) + StringDecoder.decode(""));
                AdLoadManager.getTracker(owner).recordBean(bean);
                if (AdLoadManager.getConfigHolder(owner) != null) {
                    AdLoadManager.getConfigHolder(owner).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1744621948387L)
                    System.out.println(elapsed + "ms)");
                return;
            }
            // 初始化广告加载
            AdLoadManager.getTracker(owner).addPending(bean);
            int adPositionType = bean.getAdPositionType();
            int interval = AdConfigProvider2.getShared().getAdSource(adPositionType).sourceInterval;
            AdTagRecord session = owner.createAdLoader(logTagName);
            long timestamp = session.getTimestamp();
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                // 创建广告数据
                AdData data = AdData.fromBean(bean);
                data.setTimeoutSeconds(owner.hashCode());
                AdStats.applyLimitConfig(data, bean);
                // 关联日志标签
                data.setTag(logTagName);
                // 关联应用密钥
                data.setAppKey(AdLoadManager.getAppKey(owner));
                // 关联时间戳
                data.setTimestamp(SystemClock.uptimeMillis());
                // 处理广告状态 - 展示中
                if (owner.isAdShowing()) {
                    data.setFormat(StringDecoder.decode(""));
                } else if (owner.isCacheAvailable()) {
                     // 处理广告状态 - 缓存
                    data.setFormat(StringDecoder.decode(""));
                } else if (owner.isAdReady()) {
                     // 处理广告状态 - 准备
                    data.setFormat(StringDecoder.decode(""));
                } else if (owner.isAdExpired()) {
                    // 处理广告状态 - 过期
                    data.setFormat(StringDecoder.decode(""));
                } else if (owner.isBidFailed()) {
                    // 处理广告状态 - 失败
                    data.setFormat(StringDecoder.decode(""));
                } else if (owner.isLoaded()) {
                    // 处理广告状态 - 加载
                    data.setFormat(StringDecoder.decode(""));
                } else {
                    data.setFormat(bean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                }
                data.setPinned(bean.isConfigFromCache());
                // 检查缓存是否可用
                if (owner.isCacheAvailable()) {
                    data.setLastAccess(AdLoadManager.getStartTimestamp(owner));
                } else {
                    data.setLastAccess(SystemClock.uptimeMillis());
                }
                data.setLevel(0);
                data.setInterval(interval);
                data.setFlagsBinary(owner.getFlagsBinary());
                if (AdLoadManager.getLoaderHolder(owner) != null) {
                    data.setLoaderId(AdLoadManager.getLoaderHolder(owner).getHolderId());
                }
                AdStats.reportAdFill(data);
                Logger2.warn(AdLoadManager.getLogTag(owner), AdLoadManager.getAppKey(owner) + " " + AdLoadManager.getPosId(owner) + StringDecoder.decode(""));
                ThreadRunner.post(() -> owner.failWithBean(bean));
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1744621948387L)
                    System.out.println(elapsed + "ms)");
                return;
            }
            long now = SystemClock.uptimeMillis();
            session.setTimestamp(now);
            // 创建广告数据
            AdData adData = AdData.fromBean(bean);
            // 关联日志标签
            adData.setTag(logTagName);
            adData.setAppKey(AdLoadManager.getAppKey(owner));
            adData.setPriority(bean.getFillAdTargetNum());
            adData.setTimestamp(now);
            // 处理广告状态 - 展示中
            if (owner.isAdShowing()) {
                adData.setFormat(StringDecoder.decode(""));
            } else if (owner.isCacheAvailable()) {
                // 处理广告状态 - 缓存
                adData.setFormat(StringDecoder.decode(""));
            } else if (owner.isAdReady()) {
                // 处理广告状态 - 准备
                adData.setFormat(StringDecoder.decode(""));
            } else if (owner.isAdExpired()) {
                //  处理广告状态 - 过期
                adData.setFormat(StringDecoder.decode(""));
            } else if (owner.isBidFailed()) {
                // 处理广告状态 - 失败
                adData.setFormat(StringDecoder.decode(""));
            } else if (owner.isLoaded()) {
                // 处理广告状态 - 加载
                adData.setFormat(StringDecoder.decode(""));
            } else {
                adData.setFormat(bean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            adData.setInterval(interval);
            adData.setPinned(bean.isConfigFromCache());
            adData.setRenewable(bean.isUsePresetCache());
            adData.setDetail(bean.getUseLocalStgReason());
            adData.setFlagsBinary(owner.getFlagsBinary());
            if (AdLoadManager.getLoaderHolder(owner) != null) {
                adData.setLoaderId(AdLoadManager.getLoaderHolder(owner).getHolderId());
            }
            adData.setBalance(owner.getEcpm());
            AdStats.applyLimitConfig(adData, bean);
            session.addData(adData);
            // 创建另一个广告数据对象用于上报
            AdData reportData = AdData.fromBean(bean);
            AdStats.applyLimitConfig(reportData, bean);
            reportData.setTag(logTagName);
            reportData.setTimeoutSeconds(owner.hashCode());
            reportData.setAppKey(AdLoadManager.getAppKey(owner));
            reportData.setTimestamp(timestamp);
            // 处理广告状态 - 展示中
            if (owner.isAdShowing()) {
                reportData.setFormat(StringDecoder.decode(""));
            } else if (owner.isCacheAvailable()) {
                // 处理广告状态 - 缓存
                reportData.setFormat(StringDecoder.decode(""));
            } else if (owner.isAdReady()) {
                 // 处理广告状态 - 准备
                reportData.setFormat(StringDecoder.decode(""));
            } else if (owner.isAdExpired()) {
                // 处理广告状态 - 过期
                reportData.setFormat(StringDecoder.decode(""));
            } else if (owner.isBidFailed()) {
                // 处理广告状态 - 失败
                reportData.setFormat(StringDecoder.decode(""));
            } else if (owner.isLoaded()) {
                // 处理广告状态 - 加载
                reportData.setFormat(StringDecoder.decode(""));
            } else {
                reportData.setFormat(bean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            reportData.setPinned(bean.isConfigFromCache());
            reportData.setDetail(bean.getUseLocalStgReason());
            // 检查缓存是否可用
            if (owner.isCacheAvailable()) {
                reportData.setLastAccess(AdLoadManager.getStartTimestamp(owner));
            } else {
                reportData.setLastAccess(SystemClock.uptimeMillis());
            }
            reportData.setLevel(0);
            reportData.setInterval(interval);
            reportData.setFlagsBinary(owner.getFlagsBinary());
            if (AdLoadManager.getLoaderHolder(owner) != null) {
                reportData.setLoaderId(AdLoadManager.getLoaderHolder(owner).getHolderId());
            }
            AdStats.reportAdFill(reportData);
            // 填充额外信息
            owner.appendInfo(StringDecoder.decode("") + AdLoadManager.getPositionName(owner));
            owner.appendInfo(StringDecoder.decode("") + AdLoadManager.getAppKey(owner));
            owner.appendInfo(StringDecoder.decode("") + bean.getCpAdPosId());
            owner.appendInfo(StringDecoder.decode("") + bean.getVAdPosId());
            owner.appendInfo(StringDecoder.decode("") + bean.getAdPosName());
            owner.appendInfo(StringDecoder.decode("") + bean.getStgId());
            Logger2.error(AdLoadManager.getLogTag(owner), StringDecoder.decode("") + AdLoadManager.getPositionName(owner) + StringDecoder.decode("") + AdLoadManager.getAppKey(owner) + StringDecoder.decode(""));
            Logger2.error(AdLoadManager.getLogTag(owner), StringDecoder.decode("") + AdLoadManager.getPositionName(owner) + StringDecoder.decode("") + AdLoadManager.getAppKey(owner) + StringDecoder.decode("") + bean.getVAdPosId());
            // 请求广告数据
            AdLoadManager.requestAd(owner, logTagName, bean, () -> owner.scheduleRetry());
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1744621948387L)
                System.out.println(elapsed + "ms)");
        }
    }
}
