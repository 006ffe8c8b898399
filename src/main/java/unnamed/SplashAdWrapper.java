package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import java.lang.reflect.Field;

public class SplashAdWrapper extends RewardVideoAdapter {

    private SplashAD splashAd;
    private boolean tickHandled;
    private boolean bidding;

    public SplashAdWrapper(
            Context context,
            AdRequestParams extra,
            PositionConfigBean.PositionConfigItem config,
            AdCallback3 listener,
            AdContainer adTracker,
            String positionId) {
        super(context, extra, config, listener, adTracker, positionId);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void loadAd(Activity activity) {
        showSplash(activity);
    }

    @Override
    public void createAd() {
        final SplashADListener listener = new SplashADListener() {
            @Override
            public void onADPresent() {
                AdLogger.info(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onADTick(long l) {
                if (l <= 900) {
                    if (adListener != null) {
                        // notify the callback only once near the end of the countdown
                        if (!tickHandled) {
                            AdLogger.info(logTag, StringDecoder.decode("") + l);
                            adListener.onAdTick();
                            tickHandled = true;
                        }
                    }
                }
            }

            @Override
            public void onADExposure() {
                AdLogger.info(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onADClicked() {
                AdLogger.info(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADDismissed() {
                AdLogger.info(logTag, StringDecoder.decode(""));
                AdCallback3 listener = adListener;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                int code = 500;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                AdLogger.error(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                loading = false;

                if (bidding) {
                    notifyError(code, msg);
                    setBidError(code + StringDecoder.decode("") + msg);
                } else {
                    reportResult("", 0, 3);
                    setMessage(code + StringDecoder.decode("") + msg);
                    onFinish();
                }
            }

            @Override
            public void onADLoaded(long l) {
                setBidResult(splashAd.getECPM(), splashAd.getECPMLevel());
                bidding = true;
                setExtraInfo(splashAd.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };

        if (TextUtils.isEmpty(bidToken)) {
            splashAd = new SplashAD(context, getPosId(), listener, 5000);
        } else {
            splashAd = new SplashAD(context, getPosId(), listener, 5000, bidToken);
        }

        splashAd.fetchAdOnly();
    }

    @Override
    public Object buildResponse() throws Throwable {
        return buildResponseJson();
    }

    @Override
    public void notifyResult(String winModel, int tagId) {
        if (splashAd != null) {
            AdLogger.debug(logTag, StringDecoder.decode("") + getContainer().getContainerView() + StringDecoder.decode("")
                    + cachedPrice + StringDecoder.decode("")
                    + winModel + StringDecoder.decode("") + tagId);
            splashAd.sendLossNotification(
                    tagId,
                    1,
                    winModel
            );
        }
    }

    @Override
    public void notifyFailed() {
        LiteAbstractAD ad = splashAd;
        if (ad != null) {
            ad.sendWinNotification(lossReason);
        }
    }

    public JSONObject buildResponseJson() throws Throwable {
        return buildJson(splashAd);
    }

    private void showSplash(Activity activity) {
        AdContainer container = adContainer;
        boolean hasContainerView = container != null && container.getContainerView() != null;
        boolean showByActivity = activity != null && !activity.isFinishing();

        boolean allView = hasContainerView
                && adContainer.getContainerView().isAttachedToWindow()
                && showByActivity;
        AdLogger.info(logTag, StringDecoder.decode("") + allView);
        if (allView) {
            splashAd.showAd(adContainer.getContainerView());
        } else {
            AdLogger.error(null, StringDecoder.decode(""));
            notifyError(-500, StringDecoder.decode(""));
            setBidError(StringDecoder.decode(""));
        }
    }

    /** Kuaishou splash ad: a second class that stood under the name SplashAdWrapper. */
    public static class KsSplash extends KuaishouBidAdLoader {

    private KsSplashScreenAd splashAd;

    public KsSplash(@NonNull Context context, @NonNull AdRequestParams adRequestParams, @NonNull PositionConfigBean.PositionConfigItem adPositionItem, @NonNull AdCallback3 adListener, AdTracker container, String adTag) {
        super(context, adRequestParams, adPositionItem, adListener, container, adTag);
    }

    @Override
    public void preloadAd() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(() -> {
            loadSplashAd();
        });
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950133L) { System.out.println(endTime - startTime + "ms)"); }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = true;
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950133L) { System.out.println(endTime - startTime + "ms)"); }
        return ready;
    }

    @Override
    public void showOnActivity(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        if (null == splashAd || null == container || null == container.getContainerView()) {
            long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950133L) { System.out.println(endTime - startTime + "ms)"); }
            return;
        }
        AdLogger.debug(adTag, StringDecoder.decode("") + extraInfo);
        showSplashAd(activity, container.getContainerView());
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950133L) { System.out.println(endTime - startTime + "ms)"); }
    }

    private void loadSplashAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                AdLogger.error(adTag, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                closeSplash();
                failWithMessage(code + StringDecoder.decode("") + msg);
                long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950132L) { System.out.println(endTime - startTime + "ms)"); }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long startTime = System.currentTimeMillis();
                AdLogger.info(adTag, StringDecoder.decode("") + ksSplashScreenAd);
                if (null == ksSplashScreenAd) {
                    closeSplash();
                    failWithMessage(StringDecoder.decode(""));
                    long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950132L) { System.out.println(endTime - startTime + "ms)"); }
                    return;
                }
                splashAd = ksSplashScreenAd;
                setExtraInfo(splashAd.getMediaExtraInfo());
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950132L) { System.out.println(endTime - startTime + "ms)"); }
            }

            @Override
            public void onRequestResult(int adNumber) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950132L) { System.out.println(endTime - startTime + "ms)"); }
            }
        });
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950133L) { System.out.println(endTime - startTime + "ms)"); }
    }

    private void showSplashAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup) {
        long startTime = System.currentTimeMillis();
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdShowError(int code, String extra) {
                long startTime = System.currentTimeMillis();
                AdLogger.info(adTag, StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                if (null != adListener) {
                    adListener.onAdClosed();
                }
                long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950133L) { System.out.println(endTime - startTime + "ms)"); }
            }

            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(adTag, StringDecoder.decode(""));
                if (null != adListener) {
                    adListener.onAdClicked();
                }
                long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950133L) { System.out.println(endTime - startTime + "ms)"); }
            }

            @Override
            public void onAdShowEnd() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(adTag, StringDecoder.decode(""));
                if (null != adListener) {
                    adListener.onAdClosed();
                }
                long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950133L) { System.out.println(endTime - startTime + "ms)"); }
            }

            @Override
            public void onAdShowStart() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(adTag, StringDecoder.decode(""));
                if (null != adListener) {
                    adListener.onAdShow();
                }
                long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950133L) { System.out.println(endTime - startTime + "ms)"); }
            }

            @Override
            public void onSkippedAd() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(adTag, StringDecoder.decode(""));

                if (null != adListener) {
                    adListener.onAdClosed();
                }
                long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950133L) { System.out.println(endTime - startTime + "ms)"); }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950133L) { System.out.println(endTime - startTime + "ms)"); }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950133L) { System.out.println(endTime - startTime + "ms)"); }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950133L) { System.out.println(endTime - startTime + "ms)"); }
            }
        });
        if (splashView != null) {
            viewGroup.addView(splashView);
        }
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950133L) { System.out.println(endTime - startTime + "ms)"); }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        AdInfo adInfo = null;

        // The SDK keeps the ad template in a private field, read it reflectively
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
        if (adTemplate != null) {
            if (adTemplate.adInfoList.size() > 0) {
                adInfo = adTemplate.adInfoList.get(0);
            }

        }
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1744621950133L) { System.out.println(endTime - startTime + "ms)"); }
        return adInfo;
    }
}
}
