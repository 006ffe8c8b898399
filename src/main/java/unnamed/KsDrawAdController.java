package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdController extends KuaishouBidAdLoader {

    private KsDrawAd drawAd;

    private KsDrawAd.AdInteractionListener interactionListener;

    public KsDrawAdController(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem positionConfigItem, 
                              AdCallback3 callback, AdTracker tracker, String tag) {
        super(context, requestParams, positionConfigItem, callback, tracker, tag);
    }

    @Override
    public boolean canLoadAd() {
        return true;
    }

    @Override
    public void loadAd6() {
        runWhenSdkReady(this::requestDrawAd);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // The SDK keeps the ad template in a private field of the draw ad implementation
        Field declaredField = drawAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(drawAd);
        if (adTemplate != null && adTemplate.adInfoList.size() > 0){
            return adTemplate.adInfoList.get(0);
        }
        return null;
    }

    private void requestDrawAd() {
        KsScene scene = buildScene().build();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.logLoad(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                handleLoadError();
                notifyLoadFailed(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> ksDrawAdList) {
                AdLogger.logLoad(logTag, StringDecoder.decode(""));
                if (ksDrawAdList != null && ksDrawAdList.size() > 0 && ksDrawAdList.get(0) != null) {
                    drawAd = ksDrawAdList.get(0);
                    applyExtras(drawAd.getMediaExtraInfo());
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AdLogger.logEvent(logTag, StringDecoder.decode(""));
                            if (加载结果回调 != null) {
                                加载结果回调.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            AdLogger.logEvent(logTag, StringDecoder.decode(""));
                            if (加载结果回调 != null) {
                                加载结果回调.onAdShowed();
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            AdLogger.logEvent(logTag, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayError() {
                            AdLogger.logEvent(logTag, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayPause() {
                            AdLogger.logEvent(logTag, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayResume() {
                            AdLogger.logEvent(logTag, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayStart() {
                            AdLogger.logEvent(logTag, StringDecoder.decode(""));
                        }
                    };
                    drawAd.setAdInteractionListener(interactionListener);
                    if (加载结果回调 != null) {
                        加载结果回调.onAdLoaded();
                    }
                } else {
                    handleLoadError();
                    notifyLoadFailed(StringDecoder.decode(""));
                }
            }
        });
    }

    @Override
    public void attachDrawView(Activity activity) {
        if (drawAd != null && activity != null) {
            if (drawAd.getDrawView(activity).getParent() == null) {
                if (adTracker != null && adTracker.getAdContainer() != null) {
                    AdLogger.logShow(logTag, StringDecoder.decode("") + positionId);
                    drawAd.setAdInteractionListener(interactionListener);
                    adTracker.getAdContainer().addView(drawAd.getDrawView(activity));
                }
            }
        }
    }
}
