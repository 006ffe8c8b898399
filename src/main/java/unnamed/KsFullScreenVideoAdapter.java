package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter extends KuaishouBidAdLoader {

    private KsFullScreenVideoAd ad;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener adListener;

    public KsFullScreenVideoAdapter(Context context,
                                    AdRequestParams adParams,
                                    PositionConfigBean.PositionConfigItem positionConfigItem,
                                    AdCallback3 adCallback,
                                    AdTracker adTracker,
                                    String adCacheKey) {
        super(context, adParams, positionConfigItem, adCallback, adTracker, adCacheKey);
    }

    private void doLoadAd() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // 加载失败
                AdLogger.logLoad(getSlotKey(KsFullScreenVideoAdapter.this), StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                reset(KsFullScreenVideoAdapter.this);
                showError(KsFullScreenVideoAdapter.this, code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                AdLogger.logLoad(getSlotId(KsFullScreenVideoAdapter.this), StringDecoder.decode(""));
                // 加载成功
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    setAd(KsFullScreenVideoAdapter.this, list.get(0));
                    applyExtras(getAd(KsFullScreenVideoAdapter.this).getMediaExtraInfo());
                    if (getAd(KsFullScreenVideoAdapter.this).getECPM() > 0) {
                        reportEcpm(KsFullScreenVideoAdapter.this, getAd(KsFullScreenVideoAdapter.this).getECPM() / 100.0D);
                    }
                    if (getPlayEndCallback(KsFullScreenVideoAdapter.this) != null) {
                        getAdLoadedCallback(KsFullScreenVideoAdapter.this).onAdLoaded();
                    }
                } else {
                    handleNoAd(KsFullScreenVideoAdapter.this);
                    notifyError(KsFullScreenVideoAdapter.this, StringDecoder.decode(""));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                // 不处理
            }
        });
    }

    @Override
    public boolean canLoadAd() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (ad == null || !ad.isAdEnable() || activity == null) {
            return;
        }
        ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                // 广告点击
                AdLogger.logPlay(getSceneName(KsFullScreenVideoAdapter.this), StringDecoder.decode(""));
                if (getClickListener(KsFullScreenVideoAdapter.this) != null) {
                    getClickCallback(KsFullScreenVideoAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                // 页面关闭
                AdLogger.logPlay(getAdTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(""));
                if (getPlayCallback(KsFullScreenVideoAdapter.this) != null) {
                    getCloseCallback(KsFullScreenVideoAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                // 跳过视频
                AdLogger.logPlay(getSlotName(KsFullScreenVideoAdapter.this), StringDecoder.decode(""));
                if (getDismissCallback(KsFullScreenVideoAdapter.this) != null) {
                    getLoadCallback(KsFullScreenVideoAdapter.this).onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                // 视频播放结束
                AdLogger.logPlay(getPageId(KsFullScreenVideoAdapter.this), StringDecoder.decode(""));
                if (getSkipCallback(KsFullScreenVideoAdapter.this) != null) {
                    getCallback(KsFullScreenVideoAdapter.this).onVideoFinish();
                }
            }

            @Override
            public void onVideoPlayError(int errorCode, int extra) {
                // 视频播放失败
                AdLogger.logPlay(getPageName(KsFullScreenVideoAdapter.this), StringDecoder.decode("") + errorCode + StringDecoder.decode("") + extra);
            }

            @Override
            public void onVideoPlayStart() {
                // 视频播放开始
                AdLogger.logPlay(getSlotTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(""));
                if (getRewardListener(KsFullScreenVideoAdapter.this) != null) {
                    getPlayStartCallback(KsFullScreenVideoAdapter.this).onVideoStart();
                }
            }
        });

        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        if (soundMode != 0) {
            playConfig.setVideoSoundEnable(soundMode != 1);
        }
        AdLogger.logShow(slotName, StringDecoder.decode("") + positionId);
        ad.showFullScreenVideoAd(activity, playConfig);
    }

    @Override
    public void requestAd() {
        runWhenSdkReady(() -> doLoadAd());
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    public static AdCallback3 getCallback(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback3 ret = ksFullScreenVideoAdapter.callback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static void reportEcpm(KsFullScreenVideoAdapter ksFullScreenVideoAdapter, Double d) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdapter.updateEcpm(d);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
    }

    public static AdCallback3 getLoadCallback(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback3 ret = ksFullScreenVideoAdapter.callback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static KsFullScreenVideoAd setAd(KsFullScreenVideoAdapter ksFullScreenVideoAdapter, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdapter.ad = ksFullScreenVideoAd;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ksFullScreenVideoAd;
    }

    public static void notifyError(KsFullScreenVideoAdapter ksFullScreenVideoAdapter, String str) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdapter.loadFailed(str);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
    }

    public static AdCallback3 getRewardCallback(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback3 ret = ksFullScreenVideoAdapter.callback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static KsFullScreenVideoAd getAd(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd ret = ksFullScreenVideoAdapter.ad;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static void handleNoAd(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdapter.recordLoadFailure();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
    }

    public static AdCallback3 getCloseCallback(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback3 ret = ksFullScreenVideoAdapter.callback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static void showError(KsFullScreenVideoAdapter ksFullScreenVideoAdapter, String str) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdapter.loadFailed(str);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
    }

    public static String getSlotTag(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String ret = ksFullScreenVideoAdapter.slotName;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static AdCallback3 getPlayCallback(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback3 ret = ksFullScreenVideoAdapter.callback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static void reset(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdapter.recordLoadFailure();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
    }

    public static AdCallback3 getRewardListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback3 ret = ksFullScreenVideoAdapter.callback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static AdCallback3 getAdLoadedCallback(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback3 ret = ksFullScreenVideoAdapter.callback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static AdCallback3 getClickCallback(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback3 ret = ksFullScreenVideoAdapter.callback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static String getSlotName(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String ret = ksFullScreenVideoAdapter.slotName;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static String getSlotId(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String ret = ksFullScreenVideoAdapter.slotName;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static String getSlotKey(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String ret = ksFullScreenVideoAdapter.slotName;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static String getSceneName(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String ret = ksFullScreenVideoAdapter.slotName;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static AdCallback3 getDismissCallback(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback3 ret = ksFullScreenVideoAdapter.callback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static String getPageName(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String ret = ksFullScreenVideoAdapter.slotName;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static String getPageId(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String ret = ksFullScreenVideoAdapter.slotName;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static AdCallback3 getSkipCallback(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback3 ret = ksFullScreenVideoAdapter.callback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static AdCallback3 getPlayEndCallback(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback3 ret = ksFullScreenVideoAdapter.callback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static String getAdTag(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String ret = ksFullScreenVideoAdapter.slotName;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static AdCallback3 getPlayStartCallback(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback3 ret = ksFullScreenVideoAdapter.callback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    public static AdCallback3 getClickListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback3 ret = ksFullScreenVideoAdapter.callback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return ret;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field declaredField = this.ad.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        AdInfo retObj = (AdInfo) declaredField.get(this.ad);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621950126L) {
            System.out.println(costTime + "ms)");
        }
        return retObj;
    }
}
