package unnamed;
import android.os.Handler;
import android.os.SystemClock;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoadManager {

    public String adPosition;

    private final Handler mainHandler;

    private final AdLoaderManager adCacheManager;

    private AdLoader currentLoader = null;

    private int stateFlags = 0;

    private AdLoaderChain isWaiting;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private boolean isBiddingEnabled;

    private long requestStartTime;

    private boolean cancelled;

    private final String positionId;

    private AdLoader currentLoader2;

    private AdClock clock;

    private StringBuilder logBuilder;

    public boolean isFlag8Set() {
        long ses = System.currentTimeMillis();
        boolean result = hasFlag(8);
    if (System.currentTimeMillis() - ses > 1744621948389L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return result;
    }

    public void clearAdState() {
        long ses = System.currentTimeMillis();
        resetFlags();
        addFlags(256);
        addFlags(2);
       this.requestAd();
       if (System.currentTimeMillis() - ses > 1744621948389L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
    }

    public boolean isFlag128Set() {
        long ses = System.currentTimeMillis();
        boolean result = hasFlag(128);
    if (System.currentTimeMillis() - ses > 1744621948389L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return result;
    }


    public void runOnWorker() {
        long ses = System.currentTimeMillis();
        ThreadUtils2.runAsync(this::showLoadedAd, false);
     if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
    }

    public long getStoredDuration(  String positionId) {
        long ses = System.currentTimeMillis();
        long duration = adCacheManager.getDuration(positionId);
    if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return duration;
    }


    public boolean allFiltersPass() {
        long ses = System.currentTimeMillis();
        AdLoaderChain c = isWaiting;
        if (c == null) {
    if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return true;
        }

        while (c != null) {

            if (!c.isAllLoadersReady()) {

                    if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return false;
            }
            c = c.getParent();
        }
      if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return true;
    }

    public AdLoader getCurrentLoader() {
        long ses = System.currentTimeMillis();
        AdLoader l = currentLoader;
    if (System.currentTimeMillis() - ses > 1744621948391L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return l;
    }


    public AdRequestParams getCurrentMaterial() {
        long ses = System.currentTimeMillis();
        AdLoader l = getCurrentLoader2();
        AdRequestParams result = null;
        if (l != null) {
            result = l.getRequestParams();
        }
 if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return result;
    }


    public synchronized void loadAdForPosition(  String positionId) {
        long ses = System.currentTimeMillis();
        AdRequestContext ctx = createAdLoader(positionId);
        boolean handled = false;

        // 基础信息
        boolean resume = ctx.isResumed();
        int realPosition = ctx.getRealPosition();
        int followPosition = ctx.getFollowPosition();
        int isPreloadFail = ctx.getPreloadFail();
        String originPos = ctx.getOriginPosition();

        // 配置信息
        AdPositionConfig pos = ctx.getPositionConfig();
        int type = pos.getType();
        boolean isVip = pos.isVip();
        String ecpmLevel = pos.getEcpmLevel();
        boolean isPreLoadResume = adCacheManager.isPreloadResume();

        pos.setPreloadResume(isPreLoadResume);

        if (!resume) {
            // 获取当前加载器
            AdLoader loader = getCurrentLoader2();
            long loadStartTime = pos.getLoadStartTime();
            long currentTime = android.os.SystemClock.uptimeMillis();

            // 同一广告位且 ecpm 更高时改用 currentLoader
            if (currentLoader != null && currentLoader.getPositionId().equals(positionId)
                    && (loader == null || loader.getEcpm() < currentLoader.getEcpm())) {
                loader = currentLoader;
                LogUtils.logInfo(StringDecoder.decode("") + this.positionId,
                        StringDecoder.decode("") + loader.getSourceId());
            }

            if (loader != null) {
                // 构建报告配置
                AdPositionConfig reportConfig;

                if (loader.isCached() && !loader.getPositionId().equals(positionId)) {
                    // 加载器不属于当前广告位
                    StringDecoder.decode("");
                    LogUtils.logWarn(StringDecoder.decode("") + this.positionId,
                            StringDecoder.decode(""));
                    reportConfig = pos;  // 使用原始配置

                    if (isAdReady()) {
                        pos.setWinnerSourceId(pos.getSourceId());
                        pos.setWinnerPositionId(pos.getPositionId());
                        pos.setWinnerEcpm(pos.getEcpm());
                        pos.setWinnerAdType(pos.getAdType());
                        pos.setWinnerCostTime(android.os.SystemClock.elapsedRealtime() - clock.getStartTime());
                    }
                } else {
                    // 使用加载器自身的配置
                    reportConfig = loader.getPositionConfig();
                    reportConfig.setSourceId(loader.getSourceId());

                    if (isAdReady()) {
                        reportConfig.setWinnerSourceId(loader.getSourceId());
                        reportConfig.setWinnerPositionId(loader.getRequestParams().getPositionId());
                        reportConfig.setWinnerEcpm(loader.getEcpm());
                        reportConfig.setWinnerAdType(loader.getPositionConfig().getAdType());
                        reportConfig.setWinnerCostTime(loader.getLoadedTime()-clock.getStartTime());
                    }
                }

                LogUtils.logInfo(StringDecoder.decode("") + this.positionId,
                        StringDecoder.decode("") + reportConfig.getSourceId() +
                                StringDecoder.decode("") + reportConfig.getSourceName() +
                                StringDecoder.decode("") + reportConfig.getEcpm());

                // 设置请求状态
                setRequestStatus(reportConfig, getStatusParams());

                // 设置状态码
                if (isAdReady()) {
                    reportConfig.setStatusCode(StringDecoder.decode(""));
                    reportConfig.setWaterfallCost(clock.getWaterfallCost());
                    reportConfig.setBiddingCost(clock.getBiddingCost());
                    reportConfig.setCacheCost(clock.getCacheCost());
                    reportConfig.setTotalCost(clock.getTotalCost());
                } else if (isLoaded()) {
                    reportConfig.setStatusCode(StringDecoder.decode(""));
                } else if (isFlag1024Set()) {
                    reportConfig.setStatusCode(StringDecoder.decode(""));
                } else if (isBidFailed()) {
                    reportConfig.setStatusCode(StringDecoder.decode(""));
                } else if (isBackupLoaded()) {
                    reportConfig.setStatusCode(StringDecoder.decode(""));
                } else if (isPreloaded()) {
                    reportConfig.setStatusCode(StringDecoder.decode(""));
                }

                if (loader.getExtraConfig() != null) {
                    reportConfig.setHashId(loader.getExtraConfig().hashCode());
                }

                // 通用参数设置
                reportConfig.setCacheState(pos.getCacheState());
                reportConfig.setRealPosition(realPosition);
                reportConfig.setFollowPosition(followPosition);
                reportConfig.setPreloadFail(isPreloadFail);
                reportConfig.setOriginPosition(originPos);
                reportConfig.setType(type);
                reportConfig.setVip(isVip);
                reportConfig.setEcpmLevel(ecpmLevel);

                // 统一计算请求持续时间
                long startTime = ctx.getStartTime();
                long duration = currentTime - startTime;
                if (duration <= 0) {
                    duration = android.os.SystemClock.uptimeMillis() - startTime;
                }

                // 记录加载时长
                adCacheManager.recordDuration(duration);

                LogUtils.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + reportConfig.getSourceId() + StringDecoder.decode("") + duration);
                LogUtils.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));

                // 上报
                AdReporter.reportLoad(reportConfig, startTime, currentTime, duration);

                // 标记已处理
                ctx.markHandled(true);
                if (ctx.isChainPending()) {
                    ctx.setChainPending(false);
                    adCacheManager.enqueueChain(isWaiting);
                }

                // 记录加载结果
                AdPositionConfig finalConfig = loader.getPositionConfig();
                AdStatistics.getInstance().recordLoadResult(
                        true,
                        finalConfig.getSceneId(),
                        loader.getAdType(),
                        finalConfig.getSourceName(),
                        loader.getSourceId(),
                        loader.getAdStyle(),
                        finalConfig.getSessionId(),
                        finalConfig.getPositionId(),
                        false,
                        System.currentTimeMillis()
                );
            } else {
                // 没有可用的加载器时使用原始配置上报
                setRequestStatus(pos, getStatusParams());

                if (isAdReady()) {
                    pos.setStatusCode(StringDecoder.decode(""));
                } else if (isLoaded()) {
                    pos.setStatusCode(StringDecoder.decode(""));
                } else if (isFlag1024Set()) {
                    pos.setStatusCode(StringDecoder.decode(""));
                } else if (isBidFailed()) {
                    pos.setStatusCode(StringDecoder.decode(""));
                } else if (isBackupLoaded()) {
                    pos.setStatusCode(StringDecoder.decode(""));
                } else if (isPreloaded()) {
                    pos.setStatusCode(StringDecoder.decode(""));
                }

                pos.setHashId(hashCode());
                pos.setRealPosition(realPosition);
                pos.setFollowPosition(followPosition);
                pos.setPreloadFail(isPreloadFail);
                pos.setOriginPosition(originPos);
                pos.setEndTime(android.os.SystemClock.uptimeMillis());

                // 上报
                AdReporter.reportLoad(pos, loadStartTime, currentTime, pos.getDuration());

                LogUtils.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + pos.getDuration());
                LogUtils.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));

                // 记录加载时长
                adCacheManager.recordDuration(pos.getDuration());

                // 标记已处理
                ctx.markHandled(true);
                if (ctx.isChainPending()) {
                    ctx.setChainPending(false);
                    adCacheManager.enqueueChain(isWaiting);
                }
            }

            handled = true;

        } else {
            LogUtils.logInfo(StringDecoder.decode("") + this.positionId, StringDecoder.decode(""));
            // handled 保持 false
        }

        caption(adPosition);

        if (handled) {
            showAdIfReady(null);
        }
    if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
    }


    public boolean canLoadNow() {
        long ses = System.currentTimeMillis();
        if (isWaiting != null) {
            if (isWaiting.isAvailable()) {
                boolean result = !(isBlockedByConfig(null, getCurrentLoader2()));
                    if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return result;
            } else {
                    if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return false;
            }
        } else {
                if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return false;
        }
    }


    public String getLogBuffer() {
        long ses = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result = logBuilder.toString();
    if (System.currentTimeMillis() - ses > 1744621948389L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return result;
    }

public boolean isExpired() {
        long ses = System.currentTimeMillis();
        int flag = 1;
        boolean result = hasFlag(flag);
    if (System.currentTimeMillis() - ses > 1744621948389L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return result;
    }

public int countFilterNodes() {
        long ses = System.currentTimeMillis();

        AdLoaderChain chain = isWaiting;
        if (chain instanceof AdDispatcher) {
            chain = ((AdDispatcher) chain).getDelegate();
        }
        int count = 0;
        if (chain == null) {
            count = 1;
        }
        while (chain != null) {
            chain = chain.getParent();
            count++;
        }
        if (System.currentTimeMillis() - ses > 1744621948389L) {
            System.out.println(System.currentTimeMillis() - ses + "ms)");
        }
        return count;
    }


    public String getFlagsBinary() {
        long ses = System.currentTimeMillis();
        String binary = Integer.toBinaryString(stateFlags);
    if (System.currentTimeMillis() - ses > 1744621948389L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return binary;
    }


    public String getAdPositionName() {
        long ses = System.currentTimeMillis();
        String id = positionId;
    if (System.currentTimeMillis() - ses > 1744621948390L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return id;
    }


public boolean isFlag1024Set() {
        long ses = System.currentTimeMillis();
        boolean result = hasFlag(1024);
    if (System.currentTimeMillis() - ses > 1744621948389L){
        System.out.println(System.currentTimeMillis() - ses + "ms)");
    }
return result;
    }
}
