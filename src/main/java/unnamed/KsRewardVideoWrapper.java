package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static unnamed.StringDecoder.decode;

/**
 * 快手激励视频
 */
public class KsRewardVideoWrapper extends KuaishouBidAdLoader {

    private KsRewardVideoAd rewardVideoAd;
    private String adKey;
    private ArrayList<String> tags;

    public KsRewardVideoWrapper(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfig, AdCallback3 adListener, AdTracker trackerListener, String request) {
        super(context, adRequestParams, positionConfig, adListener, trackerListener, request);
        adKey = decode("") + positionConfig.getAdPositionType() + hashCode();
        tags = new ArrayList<>();
        tags.add(decode(""));
    }

    private void loadRewardAd() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                AdLogger.log(logTag, decode("") + code + decode("") + message);
                markLoadFailed();
                reportLoadError(code + decode("") + message);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                AdLogger.log(logTag, decode(""));
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);
                    setMediaExtraInfo(rewardVideoAd.getMediaExtraInfo());
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    markLoadFailed();
                    reportLoadError(decode(""));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            }
        });
    }

    @Override
    public boolean canLoadAd() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            if (activity == null) {
                return;
            }
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    AdLogger.logInfo(logTag, decode(""));
                    if (listener != null) {
                        statsHolder.setVerifiedFlag(AdManager2.getInstance().getSessionId());
                        listener.onAdClicked();
                    }
                }


                @Override
                public void onPageDismiss() {
                    AdLogger.logInfo(logTag, decode(""));
                    if (listener != null) {
                        statsHolder.setVerifiedFlag(AdManager2.getInstance().getSessionId());
                        listener.onClose();
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int what, int extra) {
                    AdManager2.getInstance().hasCache(adKey);
                    AdLogger.logInfo(logTag, decode("") + what + decode("") + extra);
                    reportPlayError(what + decode("") + extra);
                    KsRewardVideoWrapper.this.onError2(what, decode("") + extra);
                }

                @Override
                public void onVideoPlayEnd() {
                    AdLogger.logInfo(logTag, decode(""));
                    if (listener != null) {
                        listener.onPlayEnd();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    AdLogger.logInfo(logTag, decode(""));
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                }

                @Override
                public void onRewardVerify() {
                    AdLogger.logInfo(logTag, decode(""));
                    if (listener != null) {
                        listener.onRewardVerified();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    AdLogger.logInfo(logTag, decode(""));
                    boolean hasCache = AdManager2.getInstance().hasCache(adKey);
                    statsHolder.setPinned(hasCache);
                    boolean readBoolean = AdManager2.getInstance().readBoolean(decode(""), statsHolder.getChecksum());
                    statsHolder.setAutoRenew(readBoolean);
                    if (listener != null) {
                        listener.onPlayStart();
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {
                }

                @Override
                public void onRewardVerify(Map<String, Object> map) {
                    String msg = decode("") + map.get(decode("")) + decode("") + map.get(decode("")) + decode("");
                    AdLogger.logInfo(logTag, decode("") + msg);
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int type) {
                    AdLogger.logInfo(logTag, decode("") + type);
                    if (type == 1) {
                        if (listener != null) {
                            if (listener instanceof AdCallback2) {
                                ((AdCallback2) listener).onReward(new AdRewardEvent());
                            }
                        }
                    } else {
                        AdLogger.logWarn(logTag, decode("") + type + decode(""));
                    }
                }
            });
            AdLogger.logDebug(logTag, decode("") + positionId);
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            if (soundMode != 0) {
                config.setVideoSoundEnable(soundMode != 1);
            }
            AdManager2.getInstance().recordEvent(adKey, tags);
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
    }

    public void onError2(int errorCode, String errorMessage) {
        if (listener != null) {
            if (listener instanceof AdCallback2) {
                ((AdCallback2) listener).onError(new AdError2(errorCode, errorMessage));
            } else {
                listener.onFailed();
            }
        }
    }

    @Override
    public void startLoad() {
        runWhenSdkReady(this::loadRewardAd);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // The SDK keeps the ad info in a private field of the ad object
        Field field = rewardVideoAd.getClass().getDeclaredField(decode(""));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(rewardVideoAd);
        return adInfo;
    }
}
