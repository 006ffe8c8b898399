package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手竞价广告加载器
 */
public abstract class KuaishouBidAdLoader extends BaseBidAdLoader {

    public String bidResponse; // 出价相应信息

    public KuaishouBidAdLoader(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem adPosItem, AdCallback3 adCallback3, AdTracker adTracker, String adKey) {
        super(context, adRequestParams, adPosItem, adCallback3, adTracker, adKey);
    }

    private String buildBidRequestToken() {
        long l = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1744621950122L) {
                System.out.println(l2 + "ms)");
            }
            return null;
        }
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
        return bidRequestToken;
    }

    @Override
    public boolean canLoadAd() {
        long l = System.currentTimeMillis();
        boolean z = isServerBidding();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
        return z;
    }

    public void applyExtras(Map<String, Object> extmap) {
        long l = System.currentTimeMillis();
        if (extmap != null) {
            Object objext = extmap.get(StringDecoder.decode(""));
            if (objext != null) {
                adDetail.setExtra(objext.toString());
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
    }

    @Override
    public void loadAd() {
        long l = System.currentTimeMillis();
        if (isServerBidding()) {
            String bidToken = buildBidRequestToken();
            if (TextUtils.isEmpty(bidToken)) {
                postBidFailure(String.valueOf(504), StringDecoder.decode(""));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1744621950122L) {
                    System.out.println(l2 + "ms)");
                }
                return;
            }

            BiddingManager.getInstance()
                    .requestBid(bidToken, positionId, adSource, getRequestParams(), new ResultCallback5() {
                        @Override
                        public void onFail(String message) {
                            long l = System.currentTimeMillis();
                            KuaishouBidAdLoader.invokeBidFail(KuaishouBidAdLoader.this, String.valueOf(510), message);
                            long l2 = System.currentTimeMillis() - l;
                            if (l2 > 1744621950121L) {
                                System.out.println(l2 + "ms)");
                            }
                        }

                        @Override
                        public void onSuccess(Object result) {
                            long l = System.currentTimeMillis();
                            handleBidResponse((KuaiShouS2SBiddingBean.Resp) result);
                            long l2 = System.currentTimeMillis() - l;
                            if (l2 > 1744621950121L) {
                                System.out.println(l2 + "ms)");
                            }
                        }

                        public void handleBidResponse(KuaiShouS2SBiddingBean.Resp resp) {
                            long l = System.currentTimeMillis();
                            KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                            String resultCode = String.valueOf(ksOriginResponse.getResult());
                            String message = ksOriginResponse.getErrorMsg();
                            List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();

                            if (ksOriginResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                                KuaiShouS2SBiddingBean.AdBids adBid = adBidsList.get(0);
                                if (!TextUtils.isEmpty(String.valueOf(adBid.getBidEcpm()))) {
                                    String winNoticeUrl = adBid.getWinNoticeUrl();
                                    long srActualPrice = adBid.getEcpm(); // 出价
                                    if (!TextUtils.isEmpty(winNoticeUrl)) {
                                        winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(srActualPrice));
                                    }

                                    String bidResponse;
                                    try {
                                        KuaiShouS2SBiddingBean.KsOriginResponse.Builder bidBuilder = ksOriginResponse.toBuilder();
                                        KuaiShouS2SBiddingBean.KsOriginResponse bidResult = bidBuilder.setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(srActualPrice).setWinNoticeUrl(winNoticeUrl).build()).build();
                                        bidResponse = JsonFormat.printToString(bidResult);
                                        KuaishouBidAdLoader.this.bidResponse = bidResponse;
                                        Double price = srActualPrice / 100.0;
                                        // 2.1 竞价通知胜利
                                        KuaishouBidAdLoader.invokeNotifyWin(KuaishouBidAdLoader.this, bidResponse, price, winNoticeUrl, adBid.getLossNoticeUrl());
                                        long l2 = System.currentTimeMillis() - l;
                                        if (l2 > 1744621950121L) {
                                            System.out.println(l2 + "ms)");
                                        }
                                        return;
                                    } catch (Exception e) {
                                        resultCode = String.valueOf(512);
                                        message = StringDecoder.decode("");
                                    }
                                }
                            }
                            // 竞价没有出价
                            if (TextUtils.isEmpty(resultCode)) {
                                resultCode = String.valueOf(512);
                            }
                            if (TextUtils.isEmpty(message)) {
                                message = StringDecoder.decode("");
                            }

                            // 2.2 竞价通知广告失败
                            KuaishouBidAdLoader.invokeBidFail(KuaishouBidAdLoader.this, resultCode, message);
                            long l2 = System.currentTimeMillis() - l;
                            if (l2 > 1744621950121L) {
                                System.out.println(l2 + "ms)");
                            }
                        }
                    });
        } else {
            loadNormalAd();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
    }

    @Override
    public boolean isCacheable() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
        return true;
    }

    @Override
    public void reportBidWin() {
        long l = System.currentTimeMillis();
        if (winNoticeUrlTemplate != null) {
            AdLoader adLoader = parentLoader;
            String adType = adLoader != null ? adLoader.getAdSource().getSourceType() : "";
            int type = parseResultStatus(adType);
            String showType = StringDecoder.decode("");
            if (type == 2) {
                showType = resolveAdType(adType);
            }

            String winNoticeUrl = winNoticeUrlTemplate
                    .replace(StringDecoder.decode(""), String.valueOf(winPrice))
                    .replace(StringDecoder.decode(""), String.valueOf(type))
                    .replace(StringDecoder.decode(""), showType);
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + winNoticeUrlTemplate);
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + winPrice + StringDecoder.decode("") + type + StringDecoder.decode("") + showType);
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + winNoticeUrl);

            ((NetRequest) AdRequestChain.create(SdkManager.getApplicationContext())
                    .url(winNoticeUrl)
                    .success(this::logBidEvent)
                    .fail(this::logBidRequestError).build())
                    .request();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
    }

    @Override
    public void reportBidLoss() {
        long l = System.currentTimeMillis();
        if (lossNoticeUrlTemplate != null) {
            double adjustedPrice = getBidPrice();
            String lossNoticeUrl = lossNoticeUrlTemplate;
            lossNoticeUrl = lossNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(adjustedPrice));
            lossNoticeUrl = lossNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(lossReason));

            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + adjustedPrice + StringDecoder.decode("") + lossReason + lossNoticeUrl);
            ((NetRequest) AdRequestChain.create(SdkManager.getApplicationContext())
                    .url(lossNoticeUrl)
                    .success(this::logBidLossSuccess)
                    .fail(this::logBidLoadError).build())
                    .request();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
    }

    public void runWhenSdkReady(Runnable runnable) {
        long l = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) { // 快手SDK没有初始化完毕
            markLoadFinished();
            onLoadFailed(StringDecoder.decode(""));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1744621950122L) {
                System.out.println(l2 + "ms)");
            }
            return;

        }
        runnable.run();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
    }

    @Override
    public int getAdjustedPrice() {
        long l = System.currentTimeMillis();
        // 随机生成1到5之间的整数，价格按其乘以0.01下调
        double adjustmentPercentage = Math.floor((Math.random() * 5) + 1);
        // 计算调整后的价格
        int adjustedPriceInt = Math.max(0, BigDecimal.valueOf(getBidPrice() - adjustmentPercentage * 0.01).multiply(BigDecimal.valueOf(100L)).intValue());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
        return adjustedPriceInt;
    }

    public KsScene.Builder buildScene() {
        long l = System.currentTimeMillis();
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> rewardCallbackExtraData = new HashMap<>();
        rewardCallbackExtraData.put(StringDecoder.decode(""), getCallbackUserId());
        rewardCallbackExtraData.put(StringDecoder.decode(""), getCallbackExtra());
        builder.rewardCallbackExtraData(rewardCallbackExtraData);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
        return builder;
    }

    @Override
    public void applyAdInfo() {
        long l = System.currentTimeMillis();
        AdInfo adInfo = null;
        try {
            adInfo = (AdInfo) getAdObject();
        } catch (Throwable e) {
            e.printStackTrace();
            // 此处异常采集
            AdLogger.logError(null, StringDecoder.decode(""));
        }
        if (adInfo != null) {
            AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
            if (adBaseInfo != null) {
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    adDetail.setTitle(adInfo.adBaseInfo.appName);
                    adDetail.setCompanyName(adInfo.adBaseInfo.corporationName);
                    adDetail.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    adDetail.setTitle(adInfo.adBaseInfo.productName);
                }
                adDetail.setDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
    }

    private void logBidEvent(String response) {
        long l = System.currentTimeMillis();
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
    }

    private void logBidRequestError(VolleyError volleyError) {
        long l = System.currentTimeMillis();
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
    }

    private void logBidLossSuccess(String response) {
        long l = System.currentTimeMillis();
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
    }

    private void logBidLoadError(VolleyError volleyError) {
        long l = System.currentTimeMillis();
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
    }

    private int parseResultStatus(String result) {
        long l = System.currentTimeMillis();
        if (StringDecoder.decode("").equals(result)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1744621950122L) {
                System.out.println(l2 + "ms)");
            }
            return 1;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
        return 2;
    }

    private String resolveAdType(String adType) {
        long l = System.currentTimeMillis();
        if (StringDecoder.decode("").equals(adType)) {
            String decode = StringDecoder.decode("");
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1744621950122L) {
                System.out.println(l2 + "ms)");
            }
            return decode;
        } else if (StringDecoder.decode("").equals(adType)) {
            String decode = StringDecoder.decode("");
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1744621950122L) {
                System.out.println(l2 + "ms)");
            }
            return decode;
        } else if (StringDecoder.decode("").equals(adType)) {
            String decode = StringDecoder.decode("");
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1744621950122L) {
                System.out.println(l2 + "ms)");
            }
            return decode;
        } else {
            String decode = StringDecoder.decode("");
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1744621950122L) {
                System.out.println(l2 + "ms)");
            }
            return decode;
        }
    }

    public static void invokeBidFail(KuaishouBidAdLoader target, String resultCode, String message) {
        long l = System.currentTimeMillis();
        target.postBidFailure(resultCode, message);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
    }

    public static void invokeNotifyWin(KuaishouBidAdLoader target, String bidToken, Double adjustedPrice, String ks4WinNoticeUrl, String failureNoticeUrl) {
        long l = System.currentTimeMillis();
        target.notifyBidWin(bidToken, adjustedPrice, ks4WinNoticeUrl, failureNoticeUrl);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
    }

    private void postBidFailure(String code, String message) {
        long l = System.currentTimeMillis();
        ThreadUtils2.runInUIThread(() -> reportBidFailureOnce(code, message));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
    }

    private void reportBidFailureOnce(String code, String message) {
        long l = System.currentTimeMillis();
        if (loadFinished) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1744621950122L) {
                System.out.println(l2 + "ms)");
            }
            return;
        }

        markLoadFinished();
        onLoadFailed(code + StringDecoder.decode("") + message);
        reportBidLoss();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621950122L) {
            System.out.println(l2 + "ms)");
        }
    }
}
