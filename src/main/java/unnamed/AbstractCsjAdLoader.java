package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出价方广告基类
 */
public abstract class AbstractCsjAdLoader extends BaseBidAdLoader {
    public String adMarkup;
    private AdSlot.Builder slotBuilder;
    public boolean renderControlEnabled;

    public AbstractCsjAdLoader(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdTracker adTracker, String tag) {
        super(context, requestParams, positionConfigItem, adListener, adTracker, tag);
    }

    @Override
    public void onStartLoading() {
        long startTime = System.currentTimeMillis();
        AdLogger.logInfo(this.logTag, StringDecoder.decode("") + this.getAdPosition() + StringDecoder.decode("") + this.getRequestId() + StringDecoder.decode(""));
        super.onStartLoading();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942846L)
            System.out.println(cost + "ms)");
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        if (isRequestEnabled()) {
            String positionKey = getPositionKey();
            if (TextUtils.isEmpty(positionKey)) {
                this.loadInBackground(String.valueOf(504), StringDecoder.decode(""));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1744621942847L)
                    System.out.println(cost + "ms)");
                return;
            }
            long totalPrice = 0L;
            if (getBidResult() != null) {
                Double adEcpmPrice = getBidResult().getPrice();
                if (adEcpmPrice != null && adEcpmPrice > 0) {
                    BigDecimal priceD = BigDecimal.valueOf(adEcpmPrice);
                    totalPrice = (priceD.multiply(BigDecimal.valueOf(100.0))).intValue();
                }
            }
            BiddingManager.getInstance().requestBid(positionKey, this.appId, this.codeId, this.adType, getBidLimit(), totalPrice, new ResultCallback5<CSJS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(CSJS2SBiddingBean.Resp bid) {
                    long startTime = System.currentTimeMillis();
                    dispatchResponse(bid);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1744621942845L)
                        System.out.println(cost + "ms)");
                }

                public void dispatchResponse(CSJS2SBiddingBean.Resp bid) {
                    long startTime = System.currentTimeMillis();
                    ThreadUtils2.execute(() -> handleBidResponse(bid));
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1744621942845L)
                        System.out.println(cost + "ms)");
                }

                private void handleBidResponse(CSJS2SBiddingBean.Resp bid) {
                    long startTime = System.currentTimeMillis();
                    String code = String.valueOf(bid.getStatusCode());
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }
                    AbstractCsjAdLoader.this.adMarkup = bid.getAdm();
                    String desc = bid.getDesc();
                    if (StringDecoder.decode("").equals(code) && !TextUtils.isEmpty(AbstractCsjAdLoader.this.adMarkup)) {
                        try {
                            Double adEcpmPrice = Double.parseDouble(String.valueOf(bid.getPrice()));
                            ProtocolStringList winNoticeUrlList = bid.getWinNoticeUrlList_2();
                            ProtocolStringList lossNoticeUrlList = bid.getLossNoticeUrlList_2();
                            String nurlList = JSON.toJSONString(winNoticeUrlList);
                            String lurlList = JSON.toJSONString(lossNoticeUrlList);
                            ThreadUtils2.runOnWorker(() -> handleBidSuccess(bid, adEcpmPrice, nurlList, lurlList));
                            long cost = System.currentTimeMillis() - startTime;
                            if (cost > 1744621942845L)
                                System.out.println(cost + "ms)");
                            return;
                        } catch (Exception e) {
                            code = String.valueOf(512);
                        }
                    }
                    String finalCode = code;
                    ThreadUtils2.runOnWorker(() -> handleBidFailure(finalCode, desc));
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1744621942845L)
                        System.out.println(cost + "ms)");
                }

                private void handleBidSuccess(CSJS2SBiddingBean.Resp bid, Double adEcpmPrice, String nurlList, String lurlList) {
                    long startTime = System.currentTimeMillis();
                    AbstractCsjAdLoader.this.adMarkup = bid.getAdm();
                    notifyBidResult(AbstractCsjAdLoader.this, AbstractCsjAdLoader.this.adMarkup, adEcpmPrice, nurlList, lurlList);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1744621942845L)
                        System.out.println(cost + "ms)");
                }

                private void handleBidFailure(String code, String message) {
                    long startTime = System.currentTimeMillis();
                    invokeLoad(AbstractCsjAdLoader.this, code, TextUtils.isEmpty(message) ? StringDecoder.decode("") : message);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1744621942845L)
                        System.out.println(cost + "ms)");
                }

                @Override
                public void onFail(String message) {
                    long startTime = System.currentTimeMillis();
                    String str = TextUtils.isEmpty(message) ? StringDecoder.decode("") : message;
                    invokeLoad(AbstractCsjAdLoader.this, String.valueOf(510), str);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1744621942845L)
                        System.out.println(cost + "ms)");
                }
            });
        } else {
            loadWithoutBidding();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
    }

    private void loadInBackground(String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runTask(() -> this.loadAndLog(errorCode, errorMessage), false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
    }

    private void loadAndLog(String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        if (isLoading) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1744621942847L)
                System.out.println(cost + "ms)");
            return;
        }
        notifyLoading();
        sendRequest(errorCode + StringDecoder.decode("") + errorMessage);
        reportWinUrls();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
    }

    public static void invokeLoad(AbstractCsjAdLoader adLoader, String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        adLoader.loadInBackground(errorCode, errorMessage);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
    }

    @Override
    public void requestTrackingPixels() {
        long startTime = System.currentTimeMillis();
        if (this.cacheListJson != null && this.isRequestEnabled()) {
            List<String> cacheList = JSON.parseArray(this.cacheListJson, String.class);
            if (cacheList != null)
                for (String cacheUrl : cacheList) {
                    AdLogger.logInfo(this.logTag, StringDecoder.decode("") + cacheUrl);
                    AdRequestChain netChain = (AdRequestChain) AdManager3.wrapContext(SdkManager.getApplicationContext()).url(cacheUrl).onResponse((p) -> {
                        logNoticeMessage(p);
                    }).onError((e) -> {
                        logNoticeError(e);
                    }).build();
                    netChain.execute();
                }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942846L)
            System.out.println(cost + "ms)");
    }

    @Override
    public boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942846L)
            System.out.println(cost + "ms)");
        return true;
    }

    @Override
    public void reportWinUrls() {
        long startTime = System.currentTimeMillis();
        if (this.urlListJson != null && this.isRequestEnabled()) {
            String adSource = "";
            if (adLoader != null) {
                String adLoaderName = adLoader.getAdSource().getPath();
                int sourceIndex = -1;
                switch (adLoaderName.hashCode()) {
                    case -1818601297:
                        if (adLoaderName.equals(StringDecoder.decode(""))) {
                            sourceIndex = 4;
                        }
                        break;
                    case -660666483:
                        if (adLoaderName.equals(StringDecoder.decode(""))) {
                            sourceIndex = 3;
                        }
                        break;
                    case 70423:
                        if (adLoaderName.equals(StringDecoder.decode(""))) {
                            sourceIndex = 0;
                        }
                        break;
                    case 93498907:
                        if (adLoaderName.equals(StringDecoder.decode(""))) {
                            sourceIndex = 1;
                        }
                        break;
                    case 1202078029:
                        if (adLoaderName.equals(StringDecoder.decode(""))) {
                            sourceIndex = 2;
                        }
                        break;
                    default:
                        break;
                }
                if (sourceIndex == 0) {
                    adSource = StringDecoder.decode("");
                } else if (sourceIndex == 1) {
                    adSource = StringDecoder.decode("");
                } else if (sourceIndex == 2) {
                    adSource = StringDecoder.decode("");
                } else if (sourceIndex == 3) {
                    adSource = StringDecoder.decode("");
                } else if (sourceIndex == 4) {
                    adSource = StringDecoder.decode("");
                }
            }
            List<String> urlList = JSON.parseArray(this.urlListJson, String.class);
            if (urlList != null)
                for (String url : urlList) {
                    String logUrl = url.replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), String.valueOf(this.adCount)).replace(StringDecoder.decode(""), adSource);
                    AdLogger.logInfo(this.logTag + StringDecoder.decode(""), StringDecoder.decode("") + this.adCount + StringDecoder.decode("") + adSource + StringDecoder.decode("") + logUrl);
                    AdRequestChain netChain = (AdRequestChain) AdManager3.wrapContext(SdkManager.getApplicationContext()).url(logUrl).onResponse((p) -> {
                        logResponse(p);
                    }).onError((error) -> {
                        reportVolleyError(error);
                    }).build();
                    netChain.execute();
                }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942846L)
            System.out.println(cost + "ms)");
    }

    private void logResponse(String p) {
        long startTime = System.currentTimeMillis();
        AdLogger.logInfo(this.logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
    }

    private void reportVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AdLogger.logInfo(this.logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
    }

    @Override
    public boolean isReportEnabled() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
        return true;
    }

    @Override
    public void reportExposure() {
        long startTime = System.currentTimeMillis();
        super.reportExposure();
        List<String> urlList = JSON.parseArray(this.urlListJson, String.class);
        if (urlList != null) {
            for (String url : urlList) {
                String logUrl = url.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.logInfo(this.logTag + StringDecoder.decode(""), StringDecoder.decode("") + logUrl);
                AdRequestChain netChain = (AdRequestChain) AdManager3.wrapContext(SdkManager.getApplicationContext()).url(logUrl).onResponse((p) -> {
                    buildChainResponse(p);
                }).onError((error) -> {
                    reportVolleyFailure(error);
                }).build();
                netChain.execute();
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
    }

    private void buildChainResponse(String p) {
        long startTime = System.currentTimeMillis();
        AdLogger.logInfo(this.logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
    }

    private void reportVolleyFailure(VolleyError p) {
        long startTime = System.currentTimeMillis();
        AdLogger.logInfo(this.logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
    }

    // Tries three JSON layouts in turn and stores the first non-empty value found
    private void parseKindName(JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (json.has(StringDecoder.decode(""))) {
            try {
                String innerJson = json.optString(StringDecoder.decode(""));
                String kindName = new JSONObject(innerJson).optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(kindName)) {
                    this.adConfig.setKindName(kindName);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1744621942847L)
                        System.out.println(cost + "ms)");
                    return;
                }
            } catch (JSONException e) {
                // fall through to the next layout
            }
        }
        if (json.has(StringDecoder.decode(""))) {
            try {
                JSONObject outerObj = json.optJSONObject(StringDecoder.decode(""));
                if (outerObj != null) {
                    String innerJson = outerObj.optString(StringDecoder.decode(""));
                    JSONObject innerObj = new JSONObject(innerJson).optJSONObject(StringDecoder.decode(""));
                    if (innerObj != null) {
                        String kindName = innerObj.optString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(kindName)) {
                            this.adConfig.setKindName(kindName);
                            long cost = System.currentTimeMillis() - startTime;
                            if (cost > 1744621942847L)
                                System.out.println(cost + "ms)");
                            return;
                        }
                    }
                }
            } catch (JSONException e) {
                // fall through to the next layout
            }
        }
        try {
            String kindName = json.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(kindName)) {
                this.adConfig.setKindName(kindName);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1744621942847L)
                    System.out.println(cost + "ms)");
                return;
            }
        } catch (Exception e) {
            // no usable value
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
    }

    @Override
    public void syncAdConfig() {
        long startTime = System.currentTimeMillis();
        JSONObject adOtherObj = null;
        JSONObject adSourceObj = null;
        try {
            adSourceObj = (JSONObject) getSourceConfigJson();
            if (adSourceObj != null && adSourceObj.has(StringDecoder.decode(""))) {
                String adOtherKey = adSourceObj.optString(StringDecoder.decode(""), StringDecoder.decode(""));
                adOtherObj = new JSONObject(adOtherKey);
                adOtherObj.put(StringDecoder.decode(""), adSourceObj.optString(StringDecoder.decode(""), null));
                adOtherObj.put(StringDecoder.decode(""), adSourceObj.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable t) {
            AdLogger.logError(null, StringDecoder.decode(""));
            if (this.getConvertedAdNative() != null) {
                this.adConfig.setSourceClass(this.getConvertedAdNative().getClass().getName());
            }
        } finally {
            if (adOtherObj != null) {
                this.adConfig.setRegionCode(adOtherObj.optString(StringDecoder.decode(""), null));
                this.adConfig.setKindName(adOtherObj.optString(StringDecoder.decode(""), null));
                this.adConfig.setSignature(adOtherObj.optString(StringDecoder.decode(""), null));
                this.adConfig.setContent2(adOtherObj.optString(StringDecoder.decode(""), null));
                this.adConfig.setNote(adOtherObj.optString(StringDecoder.decode(""), null));
            }
            if (adSourceObj != null && TextUtils.isEmpty(this.adConfig.getAuthHint())) {
                this.adConfig.setAuthHint(this.adConfig.getVersion2());
            }
        }
        try {
            String pluginVersion = TTAdSdk.getAdManager().getPluginVersion();
            this.adConfig.setDescription(pluginVersion);
        } catch (Throwable ignored) {
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
    }

    public JSONObject convertToJson(Object adSourceObj) throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adSourceObj2;
        long lookupStart = System.currentTimeMillis();
        Object adSourceObj1 = JsonHelper.getValue(StringDecoder.decode(""), adSourceObj);
        long lookupEnd = System.currentTimeMillis();
        adSourceObj2 = adSourceObj1 != null ? (JSONObject) adSourceObj1 : null;
        AdLogger.logInfo(this.logTag, StringDecoder.decode("") + (adSourceObj1 != null ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode("") + (lookupEnd - lookupStart) + StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
        return adSourceObj2;
    }

    private void logNoticeMessage(String p) {
        long startTime = System.currentTimeMillis();
        AdLogger.logInfo(this.logTag, StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
    }

    private void logNoticeError(VolleyError e) {
        long startTime = System.currentTimeMillis();
        AdLogger.logInfo(this.logTag, StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
    }

    public void applyPrimeRit(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager.refreshIfExpired().isFeatureOpen()) {
            AdLogger.logDebug(this.logTag, StringDecoder.decode("") + this.codeId + StringDecoder.decode("") + this.primeRit + StringDecoder.decode("") + this.adloadSeq);
            builder.setPrimeRit(this.primeRit).setAdloadSeq(this.adloadSeq);
        } else {
            AdLogger.logDebug(this.logTag, StringDecoder.decode("") + this.codeId + StringDecoder.decode(""));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942846L)
            System.out.println(cost + "ms)");
    }

    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        if (this.slotBuilder == null) {
            int widthPx = ScreenUtils.getAppScreenWidth();
            int heightPx = ScreenUtils.getAppScreenHeight();
            this.slotBuilder = (new AdSlot.Builder()).setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(widthPx, heightPx).setExpressViewAcceptedSize(SizeUtils.px2dp((float) widthPx), SizeUtils.px2dp((float) heightPx)).setUserID(this.getUserId()).setMediaExtra(this.getMediaExtra()).setOrientation(1);

            applyPrimeRit(this.slotBuilder);
            if (this.renderControlEnabled) {
                this.slotBuilder.supportRenderControl();
            }
            if (this.getSourceType() == AdSourceType.SPLASH && this.tracker != null) {
                ViewGroup viewGroup = this.tracker.getViewGroup();
                if (viewGroup != null) {
                    // 捕获当前开屏槽位尺寸，后续请求使用该尺寸（影响开屏广告实际尺寸）
                    int splashWidth = viewGroup.getWidth();
                    int splashHeight = viewGroup.getHeight();
                    if (splashWidth > 0 && splashHeight > 0) {
                        this.slotBuilder.setImageAcceptedSize(splashWidth, splashHeight);
                        this.slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp((float) splashWidth), SizeUtils.px2dp((float) splashHeight));
                    } else {
                        this.slotBuilder.setImageAcceptedSize(widthPx, heightPx);
                        this.slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp((float) widthPx), SizeUtils.px2dp((float) heightPx));
                    }
                }
            }

        }
        if (!TextUtils.isEmpty(this.adMarkup)) {
            this.slotBuilder.withBid(this.adMarkup);
            this.slotBuilder.setMediaExtra(this.getMediaExtra());
        }

        AdSlot finalSlot = slotBuilder.build();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942846L)
            System.out.println(cost + "ms)");
        return finalSlot;
    }

    public abstract String getPositionKey();

    public Object getConvertedAdNative() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
        return null;
    }

    public static void notifyBidResult(AbstractCsjAdLoader loader, String adM, Double price, String nurlList, String lurlList) {
        long startTime = System.currentTimeMillis();
        loader.reportBidResult(adM, price, nurlList, lurlList);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
    }

    public TTAdNative getAdNative() {
        long startTime = System.currentTimeMillis();
        TTAdNative finalObject = TTAdSdk.getAdManager().createAdNative(context);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942846L)
            System.out.println(cost + "ms)");
        return finalObject;
    }

    public void applyExtras(Map<String, Object> adExtras) {
        long startTime = System.currentTimeMillis();
        if (adExtras != null) {
            Object adId = adExtras.get(StringDecoder.decode(""));
            Object adKey = adExtras.get(StringDecoder.decode(""));
            AdLogger.logInfo(this.logTag + StringDecoder.decode(""), StringDecoder.decode("") + adId);
            AdLogger.logInfo(this.logTag + StringDecoder.decode(""), StringDecoder.decode("") + adKey);
            if (adId instanceof String)
                this.adConfig.setContent((String) adId);
            if (adKey instanceof String) {
                this.adConfig.setAlias((String) adKey);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621942847L)
            System.out.println(cost + "ms)");
    }
}
