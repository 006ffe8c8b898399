package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class SplashAdWrapper extends KuaishouBidAdLoader {

    private KsSplashScreenAd splashAd;

    public SplashAdWrapper(@NonNull Context context, @NonNull AdRequestParams adRequestParams, @NonNull PositionConfigBean.PositionConfigItem adPositionItem, @NonNull AdCallback3 adListener, AdTracker container, String adTag) {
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
