package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class ExpressInterstitialAdapter extends BiddingAdLoader {

    private ExpressInterstitialAd expressAd;


    public ExpressInterstitialAdapter(Context context,
                                      AdRequestParams adRequestParams,
                                      PositionConfigBean.PositionConfigItem positionConfigItem,
                                      AdCallback3 adCallback3,
                                      AdTracker adTracker,
                                      String dspId) {

        super(context, adRequestParams, positionConfigItem, adCallback3, adTracker, dspId);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        expressAd = new ExpressInterstitialAd(context, placementId);
        expressAd.setAppSid(SdkManager.getConfig().getAppSid());
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1744621951456L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(logTag, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1744621951456L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(logTag, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1744621951456L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();
                notifyError(-100,
                        StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1744621951456L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1744621951456L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1744621951456L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(logTag, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1744621951456L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // The ad counts as loaded once its video is downloaded
                updateEcpm(expressAd.getPECPM(), expressAd.getECPMLevel());
                if (adListener != null) {
                    AdLogger.log(logTag, StringDecoder.decode(""));
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1744621951456L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(logTag, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1744621951456L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(int i, String s) {
                long startTime = System.currentTimeMillis();
                AdLogger.log(logTag, StringDecoder.decode(""));
                handleAdFailure(i, s);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1744621951456L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(logTag, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1744621951456L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                AdLogger.log(logTag, StringDecoder.decode(""));
                handleAdFailure(i, s);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1744621951456L) {
                    System.out.println(elapsed + "");
                }
            }
        });

        expressAd.setRequestParameters(buildRequestParameters().build());
        expressAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621951457L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean supported = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621951457L) {
            System.out.println(elapsed + "");
        }
        return supported;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            notifyError(-100,
                    StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621951457L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object fetchAdInstance() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads an object nested two fields deep inside the SDK's ad via reflection
        ExpressInterstitialAd ad = expressAd;
        Object innerAd = ReflectUtils.reflect(ad).field(StringDecoder.decode("")).get();
        Object adInstance = ReflectUtils.reflect(innerAd).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621951457L) {
            System.out.println(elapsed + "");
        }
        return adInstance;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621951457L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        ExpressInterstitialAd ad = expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621951457L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }
}
