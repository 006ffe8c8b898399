package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoaderManager {

    public static final String TAG = StringDecoder.decode("");

    //广告请求参数
    private final AdRequestParams2 params;

    public AdRequestParams2 getRequestParams() {
        long time = System.currentTimeMillis();
        AdRequestParams2 ret = params;
        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1744621948379L) {
            System.out.println(time1 + "ms)");
        }
        return ret;
    }

    private final AtomicBoolean adReady;
    private final AtomicBoolean requesting;

    private final String posId;

    public AdLoaderManager(String posId) {
        this.posId = posId;
        //广告参数
        this.params = new AdRequestParams2();
        this.params.setPosId(posId);
        //广告标记
        this.adReady = new AtomicBoolean(false);
        this.requesting = new AtomicBoolean(false);
    }

    public void bindPosition(PositionConfigBean configInfo, String customInfo) {
        long time = System.currentTimeMillis();
        params.setPosId(posId);
        params.setAdPosName(configInfo.getAdPosName());
        params.setAdPositionType(configInfo.getAdPositionType());
        params.setAdPositionTypeName(configInfo.getAdPositionTypeName());
        params.setVAdPosId(configInfo.getVAdPosId());
        params.setVadPosName(configInfo.getVadPosName());
        params.setStrategyId(configInfo.getStgId());
        params.setStrategyName(configInfo.getStgName());
        params.setCrowdId(configInfo.getCrowdId());
        params.setCustomInfo(customInfo);
        // 取最后一个配置项的优先级
        PositionConfigBean.PositionConfigItem task = null;
        if (configInfo.getAdConfig() != null && configInfo.getAdConfig().size() > 0) {
            task = configInfo.getAdConfig().get(configInfo.getAdConfig().size() - 1);
        }
        int priority = task != null ? task.getPriorityS() : 0;
        params.setPriority(priority);
        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1744621948379L) {
            System.out.println(time1 + "ms)");
        }
    }

    public void applyPositionConfigChecked(PositionConfigBean configInfo) {
        long time = System.currentTimeMillis();
        params.setMode(1);
        params.setAutoStrategyId(configInfo.getAutoStrategyId());
        params.setAutoStrategyType(configInfo.getAutoStrategyType());
        boolean firstLayer = configInfo.getAdConfig() != null && configInfo.getAdConfig().size() > 0;
        if (firstLayer) {
            markFlowFirst();
        } else {
            markFlowSecond();
        }
        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1744621948379L) {
            System.out.println(time1 + "ms)");
        }
    }

    public void applyPositionConfig(PositionConfigBean configInfo) {
        long time = System.currentTimeMillis();
        params.setMode(0);
        params.setAutoStrategyId(configInfo.getAutoStrategyId());
        params.setAutoStrategyType(configInfo.getAutoStrategyType());
        boolean firstLayer = configInfo.getAdConfig() != null && configInfo.getAdConfig().size() > 0;
        if (firstLayer) {
            markFlowFirst();
        } else {
            markFlowSecond();
        }
        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1744621948379L) {
            System.out.println(time1 + "ms)");
        }
    }

    public void startRequest(AdLoadManager callback, String flag, String opDesc) {
        long t0 = System.currentTimeMillis();
        if (!ServiceLocator.get(DebugConfig.class).isEnabled()) {
            long d = System.currentTimeMillis() - t0;
            if (d > 1744621948379L) {
                System.out.println(d + "ms)");
            }
            return;
        }
        this.ensureChainConfigured(callback);
        if (this.firstRequestTime == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            AdLogger.info(TAG, StringDecoder.decode("") + flag + StringDecoder.decode("") + opDesc + StringDecoder.decode("") + uptimeMillis);
            this.firstRequestTime = uptimeMillis;
        } else {
            AdLogger.info(TAG, StringDecoder.decode("") + flag + StringDecoder.decode("") + opDesc + StringDecoder.decode("") + SystemClock.uptimeMillis() + StringDecoder.decode("") + firstRequestTime);
        }
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }

    //[加载结果]
    public void onLoadResult(AdLoadManager callback, AdLoader loader, AdError2 error) {
        long t0 = System.currentTimeMillis();
        if (error != null && error.getCode() == 701) {
            long d = System.currentTimeMillis() - t0;
            if (d > 1744621948379L) {
                System.out.println(d + "ms)");
            }
            return;
        }
        if (params.getPosIdValue() != null && ServiceLocator.get(DebugConfig.class).isEnabled()) {
            if (loader != null) {
                params.setPriceFloor(loader.<AdPositionConfig>getConfig().getRatio());
                params.setLoaderEcpm(loader.<AdPositionConfig>getConfig().getScale());
            }
            params.setSuccess(false);
            if (error != null) {
                params.setErrorCode(error.getCode());
                params.setErrorMessage(error.getMessage());
            }
            AdLogger.info(TAG, StringDecoder.decode(""));
            this.onPositionLoaded(callback);
        } else {
            AdLogger.info(TAG, StringDecoder.decode(""));
        }
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }

    private String tagOf(AdTracker tracker) {
        long t0 = System.currentTimeMillis();
        String trackerKey = null;
        if (tracker != null) {
            trackerKey = tracker.getAdUnitId();
        }
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
        return trackerKey;
    }

    private AdLoaderBase unwrapChain(AdLoaderBase node) {
        long t0 = System.currentTimeMillis();
        if (!(node.maxLoaders != 0 || !(node instanceof AdContext))) {
            node = ((AdContext) node).getDelegate();
        }
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948380L) {
            System.out.println(d + "ms)");
        }
        return node;
    }

    private void ensureChainConfigured(AdLoadManager callback) {
        long t0 = System.currentTimeMillis();
        boolean flag = this.adReady.get();//有数据;
        boolean flag1 = this.requesting.get();//正加载;
        if (!flag || !flag1) {
            if (!flag) {

                AdLogger.info(TAG, StringDecoder.decode(""));

                this.markStarted();
            } else {

                AdLogger.info(TAG, StringDecoder.decode(""));

            }
            this.prepareLoad(callback);
        }
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }

    private void prepareLoad(AdLoadManager callback) {
        long t0 = System.currentTimeMillis();

        AdLogger.info(TAG, StringDecoder.decode(""));

        this.loadAd(callback);
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }

    private void markStarted() {
        long t0 = System.currentTimeMillis();
        this.params.setAdCacheFlag(SystemClock.uptimeMillis());
        AdLogger.info(TAG, StringDecoder.decode("") + this.params.getPosIdValue());

        this.adReady.set(true);
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948380L) {
            System.out.println(d + "ms)");
        }
    }

    private void updateDisplay(int mode, String tag) {
        long t0 = System.currentTimeMillis();
        DebugConfig cfg = ServiceLocator.get(DebugConfig.class);
        if (cfg != null && (SdkManager.getApplication() != null)) {
            cfg.setAdLoadEnabled(true);
            if (mode == MODE_ACTIVE && TextUtils.isEmpty(this.params.getPosIdValue())) {
                this.startLoading(tag);
            }
        }
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948380L) {
            System.out.println(d + "ms)");
        }
    }

    public void onShowFinished(String tag) {
        long t0 = System.currentTimeMillis();
        this.updateDisplay(AdLoaderManager.MODE_IDLE, tag);

        AdLogger.info(TAG, StringDecoder.decode(""));


        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }

    public long elapsedSince(String stage) {
        long t = System.currentTimeMillis();
        Long startTime = firstRequestTime;
        long uptimeMillis = startTime != null ? startTime : SystemClock.uptimeMillis();
        AdLogger.info(TAG, StringDecoder.decode("") + posId + StringDecoder.decode("") + stage + StringDecoder.decode("") + uptimeMillis);
        long d = System.currentTimeMillis() - t;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
        return uptimeMillis;
    }

    public void notifyLoaderSet(AdLoaderBase node) {
        long t0 = System.currentTimeMillis();

        AdLogger.info(TAG, StringDecoder.decode(""));

        this.bindChain(node);
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }

    public void loadAdWithBid(AdLoadManager callback, AdLoader loader) {
        long t0 = System.currentTimeMillis();
        if (params.getPosIdValue() != null && ServiceLocator.get(DebugConfig.class).isEnabled()) {
            if (loader != null) {
                params.setPriceFloor(loader.<AdPositionConfig>getConfig().getRatio());
                params.setLoaderEcpm(loader.<AdPositionConfig>getConfig().getScale());
            }
            params.setSuccess(true);
            params.setAdSourceFlag(0);
            params.setTimeout(200);
            params.setErrorMessage("");
            AdLogger.info(TAG, StringDecoder.decode(""));
            this.onPositionLoaded(callback);
        } else {
            AdLogger.info(TAG, StringDecoder.decode(""));
        }
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }

    private void onPositionLoaded(AdLoadManager callback) {
        long t0 = System.currentTimeMillis();

        int statusCode = params.getStatusCode();
        boolean rebind = true; //是否重新绑定展示
        if (statusCode == 500) {
            String adUnitId = params.getAdUnitId();
            if (!TextUtils.isEmpty(adUnitId)) {
                AdRequestContext requestContext = callback.getRequestContext(adUnitId);
                if (!requestContext.isCancelled()) {
                    requestContext.setCancelled(true);
                    rebind = false;
                }
            }
        }

        params.setChainPriority(resolveLoaderChain(AdLoadManager.getSession(callback)));

        if (rebind) {
            requesting.set(false);
            adReady.set(false);
            bindChain(AdLoadManager.getSession(callback));
        } else {

            AdLogger.info(TAG, StringDecoder.decode(""));

        }

        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }

    //参数重置
    public void reset() {
        long t0 = System.currentTimeMillis();
        this.params.setDuration(0L);
        this.firstRequestTime = null;
        this.params.setMode(2);
        this.params.setCallbackRef(null);
        this.params.setStartTime(null);
        this.params.setChainPriority(-1);
        this.params.setPriceFloor(0.0);
        this.params.setLoaderEcpm(0.0);
        this.params.setEcpm(-1.0);
        this.params.setBidToken("");
        this.params.setAuthHint("");
        this.params.setFlowType(0);
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }

    public void setPageKey(ZoneResolver.PageRange pageRange) {
        long t0 = System.currentTimeMillis();
        String flightTag = pageRange != null ? pageRange.key : null;
        if (TextUtils.isEmpty(flightTag)) {
            long d = System.currentTimeMillis() - t0;
            if (d > 1744621948379L) {
                System.out.println(d + "ms)");
            }
            return;
        }
        String autoStrategyId = this.params.getAutoStrategyId();
        if (TextUtils.isEmpty(autoStrategyId) || !flightTag.equals(autoStrategyId)) {
            this.params.setAutoStrategyId(flightTag);
        }
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }

    public String getAdPosId() {
        long t0 = System.currentTimeMillis();
        String val = this.params.getPosIdValue();
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
        return val;
    }

    public void markFlowFirst() {
        long t0 = System.currentTimeMillis();
        this.params.setFlowType(1);
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }

    public void markFlowSecond() {
        long t0 = System.currentTimeMillis();
        this.params.setFlowType(2);
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }

    public static final int MODE_IDLE = 0;
    public static final int MODE_ACTIVE = 1;

    private Long firstRequestTime;

    public void setDurationMillis(long durationMillis) {
        long t0 = System.currentTimeMillis();
        this.params.setDuration(durationMillis);
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }


    public int resolveChainStatus(AdLoaderBase root) {
        long t0 = System.currentTimeMillis();
        AdLogger.debug(TAG, StringDecoder.decode(""));

        if (root == null) {
            AdLogger.debug(TAG, StringDecoder.decode(""));
            long d = System.currentTimeMillis() - t0;
            if (d > 1744621948379L) {
                System.out.println(d + "ms)");
            }
            return -1;
        }
        AdLoaderBase realNode = unwrapChain(root);
        if (realNode == null) {
            AdLogger.debug(TAG, StringDecoder.decode(""));

            long d = System.currentTimeMillis() - t0;
            if (d > 1744621948379L) {
                System.out.println(d + "ms)");
            }
            return -2;
        }

        if (realNode instanceof AdShowController2) {
            AdLogger.debug(TAG, StringDecoder.decode(""));

            long d = System.currentTimeMillis() - t0;
            if (d > 1744621948379L) {
                System.out.println(d + "ms)");
            }
            return -1;
        }

        AdLoaderBase cursor = realNode;
        while (true) {
            AdLogger.debug(TAG, StringDecoder.decode("") + cursor.maxLoaders);

            if (cursor.isReady()) {
                int ret = cursor.maxLoaders;
                AdLogger.debug(TAG, StringDecoder.decode("") + ret);

                long d = System.currentTimeMillis() - t0;
                if (d > 1744621948379L) {
                    System.out.println(d + "ms)");
                }
                return ret;
            }

            boolean noParent = (cursor.getParent() == null);
            boolean parentReady = cursor.isParentReady();
            if (noParent && parentReady) {

                AdLogger.debug(TAG, StringDecoder.decode(""));

                long d = System.currentTimeMillis() - t0;
                if (d > 1744621948379L) {
                    System.out.println(d + "ms)");
                }
                return -1;
            }
            if (cursor.isRequesting()) {
                int ret = cursor.maxLoaders;
                AdLogger.debug(TAG, StringDecoder.decode("") + ret);
                long d = System.currentTimeMillis() - t0;
                if (d > 1744621948379L) {
                    System.out.println(d + "ms)");
                }
                return ret;
            }

            cursor = cursor.getParent();
            if (cursor == null) {
                break;
            }
        }

        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
        return -1;
    }

    private int resolveLoaderChain(AdLoaderBase node) {
        long t0 = System.currentTimeMillis();
        AdLogger.debug(TAG, StringDecoder.decode(""));
        int fallback = -1;

        if (node == null) {
            AdLogger.debug(TAG, StringDecoder.decode(""));
            long d = System.currentTimeMillis() - t0;
            if (d > 1744621948379L) {
                System.out.println(d + "ms)");
            }
            return -1;
        }
        AdLoaderBase real = unwrapChain(node);
        int ret = -2;
        if (real == null) {
            AdLogger.debug(TAG, StringDecoder.decode(""));
            long d = System.currentTimeMillis() - t0;
            if (d > 1744621948379L) {
                System.out.println(d + "ms)");
            }
            return -2;
        }
        AdLoaderBase probe = real;

        while (true) {
            AdLogger.debug(TAG, StringDecoder.decode("") + probe.maxLoaders);

            boolean loading = probe.isRequesting();
            boolean waitLoad = probe.isRunning();
            if (loading) {
                AdLogger.debug(TAG, StringDecoder.decode("") + probe.maxLoaders);
                break;
            }
            if (waitLoad) {


                if (probe.getParent() == null) {

                    AdLogger.info(TAG, StringDecoder.decode(""));
                    fallback = -2;
                }
                probe = probe.getParent();
            } else {
                boolean emptyChain = !probe.isStarted();
                if (probe.isEmpty() && (node.isDestroyed() || probe instanceof AbstractAdWaterfall)) {

                    ret = 0;
                    AdLogger.debug(TAG, StringDecoder.decode("") + "0");

                    break;
                }
                if (emptyChain) {
                    if (!probe.isDestroyed()) {

                        ret = probe.maxLoaders;

                        AdLogger.debug(TAG, StringDecoder.decode("") + ret);

                        break;
                    }
                    AdLoader next = probe.getNextLoader();
                    if (next != null) {
                        ret = next.getPriority();
                    }

                    AdLogger.debug(TAG, StringDecoder.decode("") + ret);

                    break;
                }
                if (probe.getParent() == null) {

                    AdLogger.info(TAG, StringDecoder.decode(""));

                    break;
                }
                probe = probe.getParent();
            }
            if (probe == null) {
                ret = fallback;
                break;
            }
        }

        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
        return ret;
    }

    public void startLoading(String posId) {
        long t0 = System.currentTimeMillis();

        if (!TextUtils.isEmpty(posId)) {
            this.params.setCustomKey(posId);
        }
        if (!ServiceLocator.get(DebugConfig.class).isEnabled()) {
            AdLogger.info(TAG, StringDecoder.decode(""));

            long d = System.currentTimeMillis() - t0;
            if (d > 1744621948379L) {
                System.out.println(d + "ms)");
            }
            return;
        }
        this.params.setLoadStart(SystemClock.uptimeMillis());



        AdLogger.info(TAG, StringDecoder.decode(""));

        this.markStarted();

        EventReporter4.reportPlanBasic(this.params);

        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }

    private void bindChain(AdLoaderBase detectedChain) {
        long t0 = System.currentTimeMillis();
        int st = this.resolveChainStatus(detectedChain);
        this.params.setLoaderRef(st);
        AdLogger.info(TAG, StringDecoder.decode(""));

        EventReporter4.reportPlanEvent(this.params);
        long d = System.currentTimeMillis() - t0;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }


    public void loadAd(AdLoadManager callback) {
        long time = System.currentTimeMillis();
        final AdLoader currentLoader = callback.getCurrentLoader();
        final AdTracker bidManager = callback.getBidManager();
        String trackerKey = AdLoadManager.getSession(callback) != null ? AdLoadManager.getSession(callback).getSlotId() : "";
        this.updateDisplay(AdLoaderManager.MODE_ACTIVE, this.tagOf(bidManager));

        if (this.params.getPosIdValue() == null) {
            AdLogger.info(TAG, StringDecoder.decode(""));

            AdLogger.info(TAG, StringDecoder.decode(""));

            long d = System.currentTimeMillis() - time;
            if (d > 1744621948379L) {
                System.out.println(d + "ms)");
            }
            return;
        }
        if (TextUtils.isEmpty(trackerKey)) {

            AdLogger.info(TAG, StringDecoder.decode(""));

            long d = System.currentTimeMillis() - time;
            if (d > 1744621948379L) {
                System.out.println(d + "ms)");
            }
            return;
        }
        this.requesting.set(true); //置为加载中...
        long now = SystemClock.uptimeMillis();
        this.params.setRequestTime(now);
        if (this.params.getStartTime() == null) {
            this.params.setStartTime(now);
        }
        long delta = params.getEndTime() - params.getRequestTime();
        long duration = params.getDuration();
        AdLogger.info(TAG, StringDecoder.decode("") + delta + StringDecoder.decode("") + duration);

        AdPositionConfig config = callback.getRequestContext(trackerKey).getPositionConfig();
        if (config == null || TextUtils.isEmpty(config.getMessage())) {
            if (this.params.getFlowType() == 1) {
                this.params.setEcpm(-1.0);
                this.params.setAuthHint("");
                this.params.setBidToken("");
            }else{
                this.params.setEcpm(0.0);
            }
        } else {
            this.params.setPriceFloor(config.getRatio());
            this.params.setLoaderEcpm(config.getScale());
            this.params.setEcpm(config.getWeight());
            this.params.setAuthHint(config.getMessage());
            this.params.setBidToken(config.getToken());
        }

        this.params.setLoading(false);

        if (new AdLoadManager.TimedAdFacade(callback).isAdAvailable()) {

            if (currentLoader != null) {
                this.params.setLoading(true);
                this.params.setFlowType(4);
            } else {
                this.params.setFlowType(3);
            }

            this.params.setStatus(-2);
        } else {
            long startTime = System.currentTimeMillis();
            int priority = this.resolveLoaderChain(AdLoadManager.getSession(callback));
            this.params.setStatus(priority);
            long delta1 = System.currentTimeMillis() - startTime;
            AdLogger.info(TAG, StringDecoder.decode("") + this.params.getStatusText() + StringDecoder.decode("") + delta1 + StringDecoder.decode(""));

        }

        if (this.params.getLoader() == null) {
            this.params.setCallbackRef(this.params.getCallbackRef());
        }

        if (this.adReady.compareAndSet(false, true)) {

            AdLogger.info(TAG, StringDecoder.decode(""));

            this.markStarted();
        }

        AdLogger.info(TAG, StringDecoder.decode(""));

        EventReporter4.reportPlanDetail(this.params);
        long d = System.currentTimeMillis() - time;
        if (d > 1744621948379L) {
            System.out.println(d + "ms)");
        }
    }

}
