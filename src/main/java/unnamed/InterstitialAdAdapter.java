package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class InterstitialAdAdapter extends KuaishouBidAdLoader {
    public String logTag = StringDecoder.decode("");

    private KsInterstitialAd interstitialAd;
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public InterstitialAdAdapter(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem platformPosId, AdCallback3 callback, AdTracker tracHelper, String posId) {
        super(context, requestParams, platformPosId, callback, tracHelper, posId);
    }

    @Override
    public void loadAd2() {
        runWhenSdkReady(this::requestAd);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
        
    }

    @Override
    public boolean canLoadAd() {
        
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        boolean vn = interstitialAd != null && activity != null;
        if (vn) {
            AdLogger.logDebug(adPosId, StringDecoder.decode("") + adType);
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
            interstitialAd.setAdInteractionListener(interactionListener);
            if (soundMode != 0) {
                config.setVideoSoundEnable(soundMode != 1);
            }
            interstitialAd.showInterstitialAd(activity,config);
        }
    }

    // 通过反射读取广告模板，返回第一条广告信息
    @Override
    public Object getAdInfo() throws Throwable {
        Field declaredField = interstitialAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        AdTemplate template = (AdTemplate) declaredField.get(interstitialAd);
        return template != null && template.adInfoList.size() > 0 ? template.adInfoList.get(0) : null;
    }

    // 外部调用 loadAd 方法后才执行
    private void requestAd() {
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(),new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code ,String msg) {
                AdLogger.logError(adPosId, logTag +StringDecoder.decode("") +code + StringDecoder.decode("") +msg);
                destroyAd();
                reportError(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                AdLogger.logInfo(adPosId, logTag + StringDecoder.decode("") + adList);
                boolean nullVn = adList == null || adList.size() == 0;
                if (nullVn) {
                    destroyAd();
                    reportError(StringDecoder.decode(""));
                    return;
                }
                interstitialAd = adList.get(0);
                applyExtras(interstitialAd.getMediaExtraInfo());
                // 设置交互回调
                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClosed() {
                        AdLogger.logInfo(adPosId, logTag + StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdClicked() {
                        AdLogger.logInfo(adPosId, logTag + StringDecoder.decode(""));
                        if (adCallback != null) {
                            adCallback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AdLogger.logInfo(adPosId, logTag + StringDecoder.decode(""));
                        if (adCallback != null) {
                            adCallback.onShow();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        AdLogger.logInfo(adPosId, logTag + StringDecoder.decode(""));
                        if (adCallback != null) {
                            adCallback.onAdClosed();
                        }

                    }

                    @Override
                    public void onSkippedAd() {
                        AdLogger.logInfo(adPosId, logTag + StringDecoder.decode(""));
                        if (adCallback != null) {
                            adCallback.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        AdLogger.logInfo(adPosId, logTag + StringDecoder.decode(""));
                    }
                    @Override
                    public void onVideoPlayError(int i, int i1) {
                        AdLogger.logInfo(adPosId, logTag + StringDecoder.decode("") +i + StringDecoder.decode("") +i1);
                    }

                    @Override
                    public void onVideoPlayStart() {
                        AdLogger.logInfo(adPosId, logTag + StringDecoder.decode(""));
                    }
                };

                interstitialAd.setAdInteractionListener(interactionListener);
                // 回调
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void onRequestResult(int i) {
                AdLogger.logInfo(adPosId, logTag + StringDecoder.decode("") +i);

            }
        });
    }

}
