package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdLoader extends KuaishouBidAdLoader {
    private KsFeedAd feedAd;
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdLoader(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem configItem, AdCallback3 callback, AdTracker containerView, String ksPositionId) {
        super(context, requestParams, configItem, callback, containerView, ksPositionId);
    }

    @Override
    public void loadAd5() {
        final KsScene.Builder builder = buildScene();
        builder.adNum(1);

        if (container != null && container.getView() != null) {
            int containerWidth = container.getView().getWidth();
            if (containerWidth != 0) {
                builder.width(containerWidth);
            }
        }

        runWhenSdkReady(() -> loadFeedAd(builder));
    }

    private void loadFeedAd(KsScene.Builder builder) {
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdLogger.logInfo(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                clearAd();
                reportLoadError(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> objectList) {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                if (objectList != null && objectList.size() > 0 && objectList.get(0) != null) {
                    feedAd = objectList.get(0);

                    applyExtras(feedAd.getMediaExtraInfo());

                    feedAd.setVideoSoundEnable(false);

                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onAdClicked() {
                            AdLogger.logEvent(logTag, StringDecoder.decode(""));
                            if (callback != null) {
                                callback.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            AdLogger.logEvent(logTag, StringDecoder.decode(""));
                            if (callback != null) {
                                callback.onAdShow();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            AdLogger.logEvent(logTag, StringDecoder.decode(""));
                            if (callback != null) {
                                callback.onAdClosed();
                            }
                        }
                    };
                    feedAd.setAdInteractionListener(interactionListener);

                    if (callback != null) {
                        callback.onAdLoaded();
                    }
                } else {
                    clearAd();
                    reportLoadError(StringDecoder.decode(""));
                }
            }
        });
    }

    @Override
    public boolean canLoadAd() {
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        Field adInfoField = feedAd.getClass().getDeclaredField(StringDecoder.decode(""));
        adInfoField.setAccessible(true);
        return (AdInfo) adInfoField.get(feedAd);
    }

    @Override
    public void renderInto(Activity activity) {
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            if (container != null && container.getView() != null) {
                AdLogger.logDebug(logTag, StringDecoder.decode("") + positionId);
                feedAd.setAdInteractionListener(interactionListener);
                container.getView().addView(feedAd.getFeedView(activity));
            }
        }
    }
}
