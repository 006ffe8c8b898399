package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class SplashAdAdapter extends BiddingAdLoader {

    private SplashAd splashAd;

    public SplashAdAdapter(
            Context context,
            AdRequestParams requestParams,
            PositionConfigBean.PositionConfigItem configItem,
            AdEventListener callback,
            AdTracker adTracker,
            String slotId
    ) {
        super(context, requestParams, configItem, callback, adTracker, slotId);
    }

    @Override
    public void loadAd() {
        final RequestParameters.Builder requestBuilder =
                buildRequestParameters()
                        .setHeight(context.getResources().getConfiguration().screenHeightDp)
                        .setWidth(context.getResources().getConfiguration().screenWidthDp)
                        .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                        .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                        .addExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        splashAd =
                new SplashAd(
                        context.getApplicationContext(),
                        placementId,
                        requestBuilder.build(),
                        new SplashInteractionListener() {
                            @Override
                            public void onADLoaded() {
                            }

                            @Override
                            public void onAdCacheFailed() {
                            }

                            @Override
                            public void onAdCacheSuccess() {
                                AdLogger.logInfo(
                                        logTag,
                                        StringDecoder.decode(""));
                                applyBidPrice(
                                        splashAd.getPECPM(),
                                        splashAd.getECPMLevel());
                                if (adListener != null) {
                                    adListener.onAdLoaded();
                                }
                            }

                            @Override
                            public void onAdClick() {
                                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                                if (adListener != null) {
                                    adListener.onAdClicked();
                                }
                            }

                            @Override
                            public void onAdDismissed() {
                                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                            }

                            @Override
                            public void onAdExposed() {
                                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                            }

                            @Override
                            public void onAdFailed(String s) {
                                AdLogger.logError(
                                        logTag,
                                        StringDecoder.decode("") +s);
                                handleAdFailure(s);
                                fallbackToNext();
                            }

                            @Override
                            public void onAdPresent() {
                                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                                if (adListener != null) {
                                    adListener.onAdPresent();
                                }
                            }

                            @Override
                            public void onAdSkip() {
                                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                                if (adListener != null) {
                                    adListener.onSkippedVideo();
                                }
                            }

                            @Override
                            public void onLpClosed() {
                                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                        }
                        });
        splashAd.setAppSid(SdkManager.getConfig().getAppSid());
        splashAd.load();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public Object getAdObject() {
        return splashAd;
    }

    @Override
    public void showAd(Activity activity) {
        if (adParams.getContainer() == null) {
            String msg = StringDecoder.decode("");
            AdLogger.logError(logTag, msg);
            notifyShowFailed(msg);
            return;
        }
        splashAd.show(adParams.getContainer());
    }

    @Override
    public void release() {
        super.release();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public Object fetchAdInstance() throws Throwable {
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get();
    }
}
