package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class AdInterstitial extends RewardVideoAdapter {
    private UnifiedInterstitialAD interstitialAd;

    public AdInterstitial(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback3 adCallback, AdTracker adTracker, String adSource) {
        super(context, requestParams, positionConfigItem, adCallback, adTracker, adSource);
    }

    public static AdCallback3 getAdCallback(AdInterstitial adInterstitial) {
        long start = System.currentTimeMillis();
        AdCallback3 result = adInterstitial.adCallback;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return result;
    }

    public static AdCallback3 getAdCallbackChecked(AdInterstitial adInterstitial) {
        long start = System.currentTimeMillis();
        AdCallback3 result = adInterstitial.adCallback;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return result;
    }

    public static AdCallback3 getAdCallbackCached(AdInterstitial adInterstitial) {
        long start = System.currentTimeMillis();
        AdCallback3 result = adInterstitial.adCallback;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return result;
    }

    public static AdCallback3 getAdCallbackLazy(AdInterstitial adInterstitial) {
        long start = System.currentTimeMillis();
        AdCallback3 result = adInterstitial.adCallback;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return result;
    }

    public static boolean setLoaded(AdInterstitial adInterstitial, boolean loaded) {
        long start = System.currentTimeMillis();
        adInterstitial.loaded = loaded;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return loaded;
    }

    public static AdCallback3 getAdCallbackSafe(AdInterstitial adInterstitial) {
        long start = System.currentTimeMillis();
        AdCallback3 result = adInterstitial.adCallback;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return result;
    }

    public static AdCallback3 getAdCallbackCopy(AdInterstitial adInterstitial) {
        long start = System.currentTimeMillis();
        AdCallback3 result = adInterstitial.adCallback;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return result;
    }

    public static AdCallback3 getAdCallbackRef(AdInterstitial adInterstitial) {
        long start = System.currentTimeMillis();
        AdCallback3 result = adInterstitial.adCallback;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return result;
    }

    public static AdCallback3 getAdCallbackView(AdInterstitial adInterstitial) {
        long start = System.currentTimeMillis();
        AdCallback3 result = adInterstitial.adCallback;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return result;
    }

    public static AdCallback3 getAdCallbackHolder(AdInterstitial adInterstitial) {
        long start = System.currentTimeMillis();
        AdCallback3 result = adInterstitial.adCallback;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return result;
    }

    public static void resetLoadStateOf(AdInterstitial adInterstitial) {
        long start = System.currentTimeMillis();
        adInterstitial.resetLoadState();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

    }

    public static UnifiedInterstitialAD getInterstitialAd(AdInterstitial adInterstitial) {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD result = adInterstitial.interstitialAd;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return result;
    }

    public static AdCallback3 getAdCallbackOwner(AdInterstitial adInterstitial) {
        long start = System.currentTimeMillis();
        AdCallback3 result = adInterstitial.adCallback;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return result;
    }

    public static void logAdMessageOf(AdInterstitial adInterstitial, String message) {
        long start = System.currentTimeMillis();
        adInterstitial.logAdMessage(message);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

    }

    public static AdCallback3 getAdCallbackState(AdInterstitial adInterstitial) {
        long start = System.currentTimeMillis();
        AdCallback3 result = adInterstitial.adCallback;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return result;
    }

    // mutes the video both in the ad and on its detail page
    private void applyVideoOption() {
        long start = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            VideoOption option = (new VideoOption.Builder()).setAutoPlayMuted(true).setDetailPageMuted(true).build();
            this.interstitialAd.setVideoOption(option);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942587L) System.out.println(elapsed + "ms)");
    }

    @Override
    public boolean isCacheReady() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942587L) System.out.println(elapsed + "ms)");

        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            this.interstitialAd.showFullScreenAD(activity);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942587L) System.out.println(elapsed + "ms)");

    }

    public JSONObject getAdInfo() throws Throwable {
        long start = System.currentTimeMillis();

        JSONObject result = buildAdInfo(this.interstitialAd);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return result;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        if (this.getActivity() == null) {
            String msg = StringDecoder.decode("");
            AdLogger.log(this.logTag, msg);
            this.resetLoadState();
            this.logAdMessage(msg);
            if (SdkManager.getConfig().isDebugMode()) {
                Toast.makeText(this.context, StringDecoder.decode("") + this.adName + " " + msg, 0).show();
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621942587L) System.out.println(elapsed + "ms)");

        } else {
            UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
                @Override
                public void onADClicked() {
                    long start = System.currentTimeMillis();
                    AdLogger.log(null, StringDecoder.decode(""));
                    if (AdInterstitial.getAdCallbackChecked(AdInterstitial.this) != null) {
                        AdInterstitial.getAdCallbackOwner(AdInterstitial.this).onAdClicked();
                    }

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1744621942587L) System.out.println(elapsed + "ms)");

                }

                @Override
                public void onADClosed() {
                    long start = System.currentTimeMillis();
                    AdLogger.log(null, StringDecoder.decode(""));
                    if (AdInterstitial.getAdCallbackRef(AdInterstitial.this) != null) {
                        AdInterstitial.getAdCallbackCopy(AdInterstitial.this).onAdFinished();
                        AdInterstitial.getAdCallbackHolder(AdInterstitial.this).onAdClosed();
                    }

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1744621942587L) System.out.println(elapsed + "ms)");

                }

                @Override
                public void onADExposure() {
                    long start = System.currentTimeMillis();
                    AdLogger.log(null, StringDecoder.decode(""));
                    if (AdInterstitial.getAdCallbackSafe(AdInterstitial.this) != null) {
                        AdInterstitial.getAdCallbackLazy(AdInterstitial.this).onAdShowed();
                    }

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1744621942587L) System.out.println(elapsed + "ms)");

                }

                @Override
                public void onADLeftApplication() {
                    long start = System.currentTimeMillis();

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1744621942587L) System.out.println(elapsed + "ms)");

                }

                @Override
                public void onADOpened() {
                    long start = System.currentTimeMillis();
                    AdLogger.log(null, StringDecoder.decode(""));

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1744621942586L) System.out.println(elapsed + "ms)");

                }

                @Override
                public void onADReceive() {
                    long start = System.currentTimeMillis();
                    AdLogger.log(null, StringDecoder.decode(""));
                    AdInterstitial.this.setBidResult(AdInterstitial.getInterstitialAd(AdInterstitial.this).getECPM(), AdInterstitial.getInterstitialAd(AdInterstitial.this).getECPMLevel());
                    AdInterstitial.this.setExtras(AdInterstitial.getInterstitialAd(AdInterstitial.this).getExtraInfo());
                    AdInterstitial.setLoaded(AdInterstitial.this, true);
                    if (AdInterstitial.getAdCallbackCached(AdInterstitial.this) != null) {
                        AdInterstitial.getAdCallback(AdInterstitial.this).onAdLoaded();
                    }

                    AdInterstitial.getInterstitialAd(AdInterstitial.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                        @Override
                        public void onVideoComplete() {
                            long start = System.currentTimeMillis();
                            AdLogger.log(null, StringDecoder.decode(""));
                            if (AdInterstitial.getAdCallbackState(AdInterstitial.this) != null) {
                                AdInterstitial.getAdCallbackView(AdInterstitial.this).onVideoFinish();
                            }

                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1744621942586L) System.out.println(elapsed + "ms)");

                        }

                        @Override
                        public void onVideoError(AdError error) {
                            long start = System.currentTimeMillis();
                            StringBuilder message = new StringBuilder();
                            message.append(StringDecoder.decode(""));
                            String detail;
                            if (error != null) {
                                StringBuilder detailBuilder = new StringBuilder();
                                detailBuilder.append(StringDecoder.decode(""));
                                detailBuilder.append(error.getErrorMsg());
                                detailBuilder.append(StringDecoder.decode(""));
                                detailBuilder.append(error.getErrorCode());
                                detail = detailBuilder.toString();
                            } else {
                                detail = "";
                            }

                            message.append(detail);
                            AdLogger.log(null, message.toString());

                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1744621942586L) System.out.println(elapsed + "ms)");

                        }

                        @Override
                        public void onVideoInit() {
                            long start = System.currentTimeMillis();
                            AdLogger.log(null, StringDecoder.decode(""));

                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1744621942586L) System.out.println(elapsed + "ms)");

                        }

                        @Override
                        public void onVideoLoading() {
                            long start = System.currentTimeMillis();
                            AdLogger.log(null, StringDecoder.decode(""));

                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1744621942586L) System.out.println(elapsed + "ms)");

                        }

                        @Override
                        public void onVideoPageClose() {
                            long start = System.currentTimeMillis();
                            AdLogger.log(null, StringDecoder.decode(""));

                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1744621942586L) System.out.println(elapsed + "ms)");

                        }

                        @Override
                        public void onVideoPageOpen() {
                            long start = System.currentTimeMillis();
                            AdLogger.log(null, StringDecoder.decode(""));

                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1744621942586L) System.out.println(elapsed + "ms)");

                        }

                        @Override
                        public void onVideoPause() {
                            long start = System.currentTimeMillis();
                            AdLogger.log(null, StringDecoder.decode(""));

                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1744621942586L) System.out.println(elapsed + "ms)");

                        }

                        @Override
                        public void onVideoReady(long videoDuration) {
                            long start = System.currentTimeMillis();
                            AdLogger.log(null, StringDecoder.decode("") + videoDuration);

                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1744621942586L) System.out.println(elapsed + "ms)");

                        }

                        @Override
                        public void onVideoStart() {
                            long start = System.currentTimeMillis();
                            AdLogger.log(null, StringDecoder.decode(""));

                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1744621942586L) System.out.println(elapsed + "ms)");

                        }
                    });

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1744621942586L) System.out.println(elapsed + "ms)");

                }

                @Override
                public void onNoAD(AdError error) {
                    long start = System.currentTimeMillis();
                    AdInterstitial.this.sendNotify("", 0, 3);
                    AdLogger.log(null, StringDecoder.decode("") + error.getErrorMsg());
                    AdInterstitial.resetLoadStateOf(AdInterstitial.this);
                    AdInterstitial.logAdMessageOf(AdInterstitial.this, error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1744621942586L) System.out.println(elapsed + "ms)");

                }

                @Override
                public void onRenderFail() {
                    long start = System.currentTimeMillis();

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1744621942587L) System.out.println(elapsed + "ms)");

                }

                @Override
                public void onRenderSuccess() {
                    long start = System.currentTimeMillis();

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1744621942587L) System.out.println(elapsed + "ms)");

                }

                @Override
                public void onVideoCached() {
                    long start = System.currentTimeMillis();
                    AdLogger.log(null, StringDecoder.decode(""));

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1744621942586L) System.out.println(elapsed + "ms)");

                }
            };
            Activity activity = this.getActivity();
            if (TextUtils.isEmpty(this.extraPosId)) {
                this.interstitialAd = new UnifiedInterstitialAD(activity, this.posId, listener);
            } else {
                this.interstitialAd = new UnifiedInterstitialAD(activity, this.posId, listener, null, this.extraPosId);
            }

            this.applyVideoOption();
            this.interstitialAd.loadFullScreenAD();

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621942587L) System.out.println(elapsed + "ms)");

        }
    }

    @Override
    public void notifyResult(String lossReason, int highestLossPrice) {
        long start = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            AdLogger.logInfo(this.logTag, StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + this.posId + StringDecoder.decode("") + lossReason + StringDecoder.decode("") + highestLossPrice);
            this.interstitialAd.sendLossNotification(highestLossPrice, 1, lossReason);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

    }

    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return true;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long start = System.currentTimeMillis();

        JSONObject info = this.getAdInfo();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

        return info;
    }

    @Override
    public void notifyWin() {
        long start = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            this.applyVideoOption();
            this.interstitialAd.sendWinNotification(this.lossReason);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942587L) System.out.println(elapsed + "ms)");

    }

    @Override
    public void release() {
        long start = System.currentTimeMillis();

        super.release();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942588L) System.out.println(elapsed + "ms)");

    }
}
