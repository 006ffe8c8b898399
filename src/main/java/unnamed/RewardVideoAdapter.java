package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告加载器
 */
public abstract class RewardVideoAdapter extends BaseBidAdLoader {
    public WeakReference<Activity> activityRef;

    public final int biddingMode = AdConfigProvider2.getInstance().getBidType();// 竞价模式：1-服务端竞价


    private final static String pricePlaceholder = StringDecoder.decode("");
    private final static String lossPlaceholder = StringDecoder.decode("");
    private final static String winPlaceholder = StringDecoder.decode("");
    private final static String rankPlaceholder = StringDecoder.decode("");

    // 竞价模式标识
    private static final int BID_MODE_SERVER = 1; // 服务端竞价

    // 回调状态码
    public interface AdCodes {
        int FAILED = -1;
        int SUCCESS = 1;
        int RETRY = 2;
        int ERROR = 3;
        int TIMEOUT = 4;
        int READY = 5;
    }

    public RewardVideoAdapter(Context context, AdRequestParams requestParams,
                              PositionConfigBean.PositionConfigItem configItem,
                              AdCallback3 callback, AdTracker tracker, String slotId) {
        super(context, requestParams, configItem, callback, tracker, slotId);
        getActivity();
    }

    // 方法耗时超过阈值时输出
    private static void _logExitTime(long methodStart, long threshold) {
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void logBidError(VolleyError error) {
        long methodStart = System.currentTimeMillis();
        AdLogger.log(logTag, StringDecoder.decode(""));
        _logExitTime(methodStart, 1744621942579L);
    }

    private void onNotifyError(VolleyError error) {
        long methodStart = System.currentTimeMillis();
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        _logExitTime(methodStart, 1744621942579L);
    }

    // 供竞价回调调用
    public static void callOnBidSuccess(RewardVideoAdapter adapter, String token, Double price, String nurl, String lurl) {
        long methodStart = System.currentTimeMillis();
        adapter.onS2SBidSuccess(token, price, nurl, lurl);
        _logExitTime(methodStart, 1744621942579L);
    }

    // 供竞价回调调用
    public static void callFlushPending(RewardVideoAdapter adapter) {
        long methodStart = System.currentTimeMillis();
        adapter.flushPending();
        _logExitTime(methodStart, 1744621942579L);
    }

    private void reportFailure(String msg) {
        long methodStart = System.currentTimeMillis();
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        _logExitTime(methodStart, 1744621942579L);
    }

    private void reportLoadError(String msg) {
        long methodStart = System.currentTimeMillis();
        AdLogger.log(logTag, StringDecoder.decode(""));
        _logExitTime(methodStart, 1744621942579L);
    }

    // 供竞价回调调用
    public static void callSetBidToken(RewardVideoAdapter adapter, String token) {
        long methodStart = System.currentTimeMillis();
        adapter.setBidToken(token);
        _logExitTime(methodStart, 1744621942579L);
    }

    private void requestBidding() {
        long methodStart = System.currentTimeMillis();
        String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        if (TextUtils.isEmpty(buyerId)) {
            ThreadUtils2.post(() -> fallbackLoad());
            _logExitTime(methodStart, 1744621942579L);
            return;
        }
        S2SController.getInstance()
                .requestBid(getBidToken(), positionId, buyerId, sourceAppId,
                        getRequestParam(), new RequestCallback() {
                    private void postFinishBid(String code, String message) {
                        long methodStart = System.currentTimeMillis();
                        ThreadUtils2.post(() -> finishBid(code, message));
                        _logExitTime(methodStart, 1744621942576L);
                    }

                    private void handleResponse(GDTS2SBiddingBean.Resp resp) {
                        long methodStart = System.currentTimeMillis();
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                if (String.valueOf(bid.getPrice()) != null) {
                                    try {
                                        Double price = bid.getPrice() / 100.0;
                                        RewardVideoAdapter.callOnBidSuccess(RewardVideoAdapter.this, token, price,
                                                bid.getNurl(), bid.getLurl());
                                        _logExitTime(methodStart, 1744621942576L);
                                        return;
                                    } catch (Exception e) {
                                        // 出错时按无竞价结果处理
                                    }
                                }
                            }
                        }
                        String nbr = String.valueOf(512);
                        String message = StringDecoder.decode("");
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            nbr = resp.getNbr();
                            if (StringDecoder.decode("").equals(nbr)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                message = message + StringDecoder.decode("");
                            }
                        }
                        postFinishBid(nbr, message);
                        _logExitTime(methodStart, 1744621942576L);
                    }

                    private void finishBid(String code, String message) {
                        long methodStart = System.currentTimeMillis();
                        RewardVideoAdapter.callSetBidToken(RewardVideoAdapter.this,
                                code + StringDecoder.decode("") + message);
                        RewardVideoAdapter.callFlushPending(RewardVideoAdapter.this);
                        RewardVideoAdapter.this.reportBidResult("", 0, 4);
                        _logExitTime(methodStart, 1744621942576L);
                    }

                    @Override
                    public void onFail(String msg) {
                        long methodStart = System.currentTimeMillis();
                        postFinishBid(String.valueOf(510), msg);
                        _logExitTime(methodStart, 1744621942576L);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        long methodStart = System.currentTimeMillis();
                        postResponse((GDTS2SBiddingBean.Resp) result);
                        _logExitTime(methodStart, 1744621942576L);
                    }

                    public void postResponse(GDTS2SBiddingBean.Resp resp) {
                        long methodStart = System.currentTimeMillis();
                        ThreadUtils2.post(() -> handleResponse(resp));
                        _logExitTime(methodStart, 1744621942576L);
                    }
                });
        _logExitTime(methodStart, 1744621942579L);
    }

    private void fallbackLoad() {
        long methodStart = System.currentTimeMillis();
        setBidToken(StringDecoder.decode(""));
        flushPending();
        _logExitTime(methodStart, 1744621942579L);
    }

    @Override
    public boolean isBiddingMode() {
        long methodStart = System.currentTimeMillis();
        boolean z = this.biddingMode == 1;
        _logExitTime(methodStart, 1744621942578L);
        return z;
    }

    public void notifyError(int errCode, String errMsg) {
        long methodStart = System.currentTimeMillis();
        AdCallback3 adCallback = callback;
        if (adCallback != null) {
            if (adCallback instanceof AdCallback2) {
                ((AdCallback2) adCallback).onAdFailedWithError(new AdError2(errCode, errMsg));
            } else {
                adCallback.onAdFailed(errMsg);
            }
        }
        _logExitTime(methodStart, 1744621942579L);
    }

    @Override
    public boolean hasActivity() {
        long methodStart = System.currentTimeMillis();
        boolean r = getActivity() != null;
        _logExitTime(methodStart, 1744621942578L);
        return r;
    }

    @Override
    public void loadAd() {
        long methodStart = System.currentTimeMillis();
        if (status == AdCodes.READY) {
            if (biddingMode == BID_MODE_SERVER) { // 服务端竞价
                ThreadUtils2.execute(() -> requestBidding());
            } else {
                bidPrice = null;
                cachedPrice = null;
                loadAdInternal();
            }
        } else {
            bidPrice = null;
            cachedPrice = null;
            loadAdInternal();
        }
        _logExitTime(methodStart, 1744621942578L);
    }

    public abstract void notifyResult(String code, int type);

    public abstract void notifyFailed();


    @Override
    public boolean isReady() {
        long methodStart = System.currentTimeMillis();
        _logExitTime(methodStart, 1744621942579L);
        return true;
    }

    @Override
    public void reportWin() {
        long methodStart = System.currentTimeMillis();
        final String winEncoded = BidderNameResolver.resolve(sourceConfig.getAdSource().getSourceType());
        reportBidResult(winEncoded, slotId, 1);
        _logExitTime(methodStart, 1744621942579L);
    }

    @Override
    public void reportPrice() {
        long methodStart = System.currentTimeMillis();
        String url = priceReportUrl;
        if (url != null && status == AdCodes.READY && biddingMode == BID_MODE_SERVER) {
            // 上报价格
            final String newReportUrl = url.replace(
                    pricePlaceholder,
                    BigDecimal.valueOf(getEcpm())
                            .multiply(BigDecimal.valueOf(100L))
                            .toString()
            );
            priceReportUrl = newReportUrl.replace(
                    lossPlaceholder,
                    lossReason == 0 ? "" : String.valueOf(lossReason)
            );
            AdLogger.log(logTag,
                    StringDecoder.decode("") + lossReason + StringDecoder.decode("") + priceReportUrl);

            ((AdRequestChain) AdManager3.with(AdSdkConfig.getContext())
                    .url(priceReportUrl)
                    .success(this::reportLoadError)
                    .fail(this::logBidError)
                    .build())
                    .request();
        }
        _logExitTime(methodStart, 1744621942579L);

    }

    @Override
    public SourceListener wrapSource(SourceListener source) {
        long methodStart = System.currentTimeMillis();
        SourceListenerWrapper wrapSource = new SourceListenerWrapper(source);
        _logExitTime(methodStart, 1744621942578L);
        return wrapSource;
    }

    @Override
    public SinkListener wrapSink(SinkListener sink) {
        long methodStart = System.currentTimeMillis();
        SinkListenerWrapper wrapSink =  new SinkListenerWrapper(sink);
        _logExitTime(methodStart, 1744621942578L);
        return wrapSink;
    }

    public void setBidResult(int status, String ecpm) {
        long methodStart = System.currentTimeMillis();
        if (this.status == AdCodes.READY) {
            if (biddingMode == BID_MODE_SERVER) { // 服务端竞价
                Double price = cachedPrice;
                if (price != null) {
                    setEcpm(price);
                }
            } else { // 客户端竞价
                if (status != -1) {
                    setEcpm(status / 100.0);
                }
            }
        } else {
            try {
                setEcpm(Double.valueOf(ecpm));
            } catch (Exception e) {
                // ignore
            }
        }
        _logExitTime(methodStart, 1744621942578L);
    }

    @Override
    public void reportLoadInfo() {
        long methodStart = System.currentTimeMillis();
        JSONObject json = null;
        try {
            JSONObject data = (JSONObject) getResponseData();
            if (data != null) {
                json = new JSONObject();
                String token = data.optString(StringDecoder.decode(""), null);
                json.put(StringDecoder.decode(""), data.optString(StringDecoder.decode(""), null));
                json.put(StringDecoder.decode(""), data.optString(StringDecoder.decode(""), null));
                JSONObject extParsed = new JSONObject(data.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                json.put(StringDecoder.decode(""), extParsed.optString(StringDecoder.decode(""), null));
                json.put(StringDecoder.decode(""), extParsed.optString(StringDecoder.decode(""), null));
                String bidToken = token;
                if (TextUtils.isEmpty(bidToken)) {
                    JSONObject ext = extParsed.optJSONObject(StringDecoder.decode(""));
                    if (ext != null) {
                        bidToken = ext.optString(StringDecoder.decode(""));
                    }
                }
                json.put(StringDecoder.decode(""), bidToken);
            }
            if (AdSdkConfig.isDebug()) {
                AdLogger.logDebug(logTag, StringDecoder.decode("") + (json != null ? json.toString() : StringDecoder.decode("")));
            }
        } catch (Throwable th4) {
            th4.printStackTrace();
            AdLogger.logError(null, StringDecoder.decode(""));
        } finally {
            // 已生成的信息无论是否出错都写入
            if (json != null) {
                adInfo.setExtName(json.optString(StringDecoder.decode(""), null));
                adInfo.setToken(json.optString(StringDecoder.decode(""), null));
                adInfo.setExtId(json.optString(StringDecoder.decode(""), null));
                adInfo.setDataValue(json.optString(StringDecoder.decode(""), null));
                adInfo.setDataType(json.optString(StringDecoder.decode(""), null));
            }
        }
        try {
            adInfo.setPluginVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable throwable) {
            // ignore
        }
        _logExitTime(methodStart, 1744621942579L);

    }

    @Override
    public AdSourceType getAdSourceType() {
        long methodStart;
        methodStart = System.currentTimeMillis();
        AdSourceType type = AdSourceHelper.resolve(this);
        _logExitTime(methodStart, 1744621942578L);
        return type;
    }

    public void reportBidResult(String winPrice, int errorCode, int ownAdRank) {
        long methodStart = System.currentTimeMillis();
        if (bidResultUrl != null && status == AdCodes.READY && biddingMode == BID_MODE_SERVER) {
            // 上报竞价结果
            String code = errorCode == 0 ? "" : String.valueOf(errorCode);
            AdLogger.log(logTag + StringDecoder.decode(""),
                    StringDecoder.decode("") + bidResultUrl + StringDecoder.decode("") + pricePlaceholder + StringDecoder.decode("") + code + StringDecoder.decode("") + winPlaceholder + StringDecoder.decode("") + winPrice + StringDecoder.decode("") + rankPlaceholder + StringDecoder.decode("") + ownAdRank);
            bidResultUrl = bidResultUrl.replace(pricePlaceholder, code).replace(winPlaceholder, winPrice).replace(rankPlaceholder, String.valueOf(ownAdRank));
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + errorCode + StringDecoder.decode("") + bidResultUrl);

            ((AdRequestChain) AdManager3.with(AdSdkConfig.getContext())
                    .url(bidResultUrl)
                    .success(this::reportFailure)
                    .fail(this::onNotifyError)
                    .build())
                    .request();
        }
        _logExitTime(methodStart, 1744621942579L);

    }

    public Activity getActivity() {
        long methodStart = System.currentTimeMillis();
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = activityRef.get();
            _logExitTime(methodStart, 1744621942578L);
            return activity;
        }
        final Activity activityByContext16 = ActivityUtils.getActivityByContext(context);
        final Activity resolvedActivity = (activityByContext16 != null) ? activityByContext16 : ActivityUtils.getTopActivity();
        activityRef = new WeakReference<>(resolvedActivity);
        Activity activity2 = activityRef.get();
        _logExitTime(methodStart, 1744621942578L);
        return activity2;
    }

    /**
     * 补充额外参数
     */
    public void setExtras(Map<String, Object> extras) {
        Object extra;
        long methodStart = System.currentTimeMillis();
        if (extras != null) {
            extra = extras.get(StringDecoder.decode(""));
            if (extra instanceof String) {
                adInfo.setExtraParam((String) extra);
            }
        }
        _logExitTime(methodStart, 1744621942578L);

    }

    public RewardVideoAD createRewardAd(Context context, String adSlotId, RewardVideoADListener listener, String posId) {
        RewardVideoAD rewardVideoAD;
        long methodStart = System.currentTimeMillis();

        Boolean needHandleShowCompleted = null;
        if (this.serverVerifyMode != 0) {
            needHandleShowCompleted = !(serverVerifyMode == 1);
        }
        if (TextUtils.isEmpty(posId)) {
            if (needHandleShowCompleted == null) {
                rewardVideoAD = new RewardVideoAD(context, adSlotId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, adSlotId, listener, needHandleShowCompleted);
            }
        } else if (needHandleShowCompleted != null) {
            rewardVideoAD = new RewardVideoAD(context, adSlotId, listener, needHandleShowCompleted, posId);
        } else {
            rewardVideoAD = new RewardVideoAD(context, adSlotId, listener, true, posId);
        }
        ServerSideVerificationOptions.Builder optionsBuilder = new ServerSideVerificationOptions.Builder();
        optionsBuilder.setUserId(getUserId());
        optionsBuilder.setCustomData(getCustomData());
        rewardVideoAD.setServerSideVerificationOptions(optionsBuilder.build());
        _logExitTime(methodStart, 1744621942578L);
        return rewardVideoAD;
    }

    public String getBidToken() {
        long methodStart = System.currentTimeMillis();
        String suid = ((AdSdkInitializer2) getAdSource()).getSuid();
        _logExitTime(methodStart, 1744621942578L);
        return suid;
    }

    @Override
    public void onLoaded(AdLoader adLoader) {
        long methodStart = System.currentTimeMillis();
        super.onLoaded(adLoader);
        if (isBiddingEnabled()) {
            // 非服务端竞价时通知
            if (!isBiddingMode()) {
                notifyFailed();
            }
        }
        _logExitTime(methodStart, 1744621942579L);

    }

    @Override
    public void onLoadError(AdLoader adLoader) {
        long methodStart = System.currentTimeMillis();
        super.onLoadError(adLoader);
        if (isBiddingEnabled()) {
            // 非服务端竞价时上报结果
            if (!isBiddingMode()) {
                notifyResult(adLoader.getAdSource().getSourceType().equals(StringDecoder.decode(""))
                        ? StringDecoder.decode("")
                        : StringDecoder.decode(""), slotId);
            }
        }
        _logExitTime(methodStart, 1744621942579L);
    }

    public JSONObject fetchResponse(Object response) throws Throwable {
        long methodStart = System.currentTimeMillis();
        AdLogger.log(logTag, StringDecoder.decode(""));
        long responseTime = System.currentTimeMillis();
        Object parsed = BiddingDataParser.parse(StringDecoder.decode(""), response);
        long responseAfterTime = System.currentTimeMillis();
        JSONObject result = parsed != null ? (JSONObject) parsed : null;
        AdLogger.log(logTag, new StringBuilder().append(StringDecoder.decode("")).append(StringDecoder.decode(parsed != null ? "" : "")).append(StringDecoder.decode("")).append(responseAfterTime - responseTime).append(StringDecoder.decode("")).toString());
        _logExitTime(methodStart, 1744621942578L);
        return result;
    }

}
