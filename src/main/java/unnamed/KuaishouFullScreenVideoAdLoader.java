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

import java.lang.reflect.Field;
import java.util.List;

public class KuaishouFullScreenVideoAdLoader extends KuaishouBidAdLoader {

    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KuaishouFullScreenVideoAdLoader(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem configItem,
               AdListener callback, AdTracker adTracker, String adPositionId) {
        super(context, requestParams, configItem, callback, adTracker, adPositionId);
    }

    @Override
    public void loadAd() {
        long ____timer = System.currentTimeMillis();
        runWhenSdkReady(() -> doLoadAd());
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
    }

    private void doLoadAd() {
        long ____timer = System.currentTimeMillis();
        KsAdSDK.getLoadManager()
                .loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        long ____timer = System.currentTimeMillis();
                        AdLogger.logLoad(getErrorTag(KuaishouFullScreenVideoAdLoader.this),
                                StringDecryptor.decrypt("") + code
                                + StringDecryptor.decrypt("") + msg);
                        notifyLoadFailed(KuaishouFullScreenVideoAdLoader.this);
                        reportError(KuaishouFullScreenVideoAdLoader.this, code + StringDecryptor.decrypt("") + msg);
                        long ____time = System.currentTimeMillis() - ____timer;
                        if (____time > 1744621950127L) {
                            System.out.println(____time + "ms)");
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                        long ____timer = System.currentTimeMillis();
                        AdLogger.logLoad(getLoadTag(KuaishouFullScreenVideoAdLoader.this),
                                StringDecryptor.decrypt(""));
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            setFullScreenAd(KuaishouFullScreenVideoAdLoader.this, list.get(0));
                            applyExtras(getFullScreenAd(KuaishouFullScreenVideoAdLoader.this).getMediaExtraInfo());
                            if (getCallbackForLoad(KuaishouFullScreenVideoAdLoader.this) != null) {
                                getLoadListener(KuaishouFullScreenVideoAdLoader.this).onAdLoaded();
                            }
                        } else {
                            retryLoad(KuaishouFullScreenVideoAdLoader.this);
                            logLoadFailure(KuaishouFullScreenVideoAdLoader.this,
                                    StringDecryptor.decrypt(""));
                        }
                        long ____time = System.currentTimeMillis() - ____timer;
                        if (____time > 1744621950127L) {
                            System.out.println(____time + "ms)");
                        }
                    }

                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                        long ____timer = System.currentTimeMillis();
                        long ____time = System.currentTimeMillis() - ____timer;
                        if (____time > 1744621950127L) {
                            System.out.println(____time + "ms)");
                        }
                    }
                });
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
    }

    @Override
    public boolean canLoadAd() {
        long ____timer = System.currentTimeMillis();
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return true;
    }

    @Override
    public boolean isReady() {
        long ____timer = System.currentTimeMillis();
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long ____timer = System.currentTimeMillis();
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            AdLogger.logShow(adSlotId, StringDecryptor.decrypt("") + positionId);
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    long ____timer = System.currentTimeMillis();
                    AdLogger.logCallback(getPageDismissTag(KuaishouFullScreenVideoAdLoader.this),
                            StringDecryptor.decrypt(""));
                    if (getPageDismissCallback(KuaishouFullScreenVideoAdLoader.this) != null) {
                        getAdDismissCallback(KuaishouFullScreenVideoAdLoader.this).onPageDismissed();
                        getCloseCallback(KuaishouFullScreenVideoAdLoader.this).onAdClosed();
                    }
                    long ____time = System.currentTimeMillis() - ____timer;
                    if (____time > 1744621950128L) {
                        System.out.println(____time + "ms)");
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    long ____timer = System.currentTimeMillis();
                    AdLogger.logCallback(getVideoErrorTag(KuaishouFullScreenVideoAdLoader.this),
                            StringDecryptor.decrypt("")
                            + i + StringDecryptor.decrypt("") + i1);
                    long ____time = System.currentTimeMillis() - ____timer;
                    if (____time > 1744621950128L) {
                        System.out.println(____time + "ms)");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long ____timer = System.currentTimeMillis();
                    AdLogger.logCallback(getPlayEndTag(KuaishouFullScreenVideoAdLoader.this),
                            StringDecryptor.decrypt(""));
                    if (getPlayEndCallback(KuaishouFullScreenVideoAdLoader.this) != null) {
                        getCallback(KuaishouFullScreenVideoAdLoader.this).onVideoFinish();
                    }
                    long ____time = System.currentTimeMillis() - ____timer;
                    if (____time > 1744621950128L) {
                        System.out.println(____time + "ms)");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long ____timer = System.currentTimeMillis();
                    AdLogger.logCallback(getVideoStartTag(KuaishouFullScreenVideoAdLoader.this),
                            StringDecryptor.decrypt(""));
                    if (getPlayStartGuard(KuaishouFullScreenVideoAdLoader.this) != null) {
                        getPlayStartCallback(KuaishouFullScreenVideoAdLoader.this).onVideoStarted();
                    }
                    long ____time = System.currentTimeMillis() - ____timer;
                    if (____time > 1744621950128L) {
                        System.out.println(____time + "ms)");
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long ____timer = System.currentTimeMillis();
                    AdLogger.logCallback(getSkipTag(KuaishouFullScreenVideoAdLoader.this),
                            StringDecryptor.decrypt(""));
                    if (getSkipCallback(KuaishouFullScreenVideoAdLoader.this) != null) {
                        getSkipListener(KuaishouFullScreenVideoAdLoader.this).onSkippedVideo();
                    }
                    long ____time = System.currentTimeMillis() - ____timer;
                    if (____time > 1744621950128L) {
                        System.out.println(____time + "ms)");
                    }
                }

                @Override
                public void onAdClicked() {
                    long ____timer = System.currentTimeMillis();
                    AdLogger.logCallback(getClickTag(KuaishouFullScreenVideoAdLoader.this),
                            StringDecryptor.decrypt(""));
                    if (getClickCallback(KuaishouFullScreenVideoAdLoader.this) != null) {
                        getClickListener(KuaishouFullScreenVideoAdLoader.this).onAdClicked();
                    }
                    long ____time = System.currentTimeMillis() - ____timer;
                    if (____time > 1744621950128L) {
                        System.out.println(____time + "ms)");
                    }
                }
            });
            fullScreenAd.showFullScreenVideoAd(activity, config);
        }
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
    }

    // Reads the ad's private AdInfo through reflection.
    @Override
    public Object getAdInfo() throws Throwable {
        long ____timer = System.currentTimeMillis();
        Field declaredField = fullScreenAd.getClass()
                .getDeclaredField(StringDecryptor.decrypt(""));
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(fullScreenAd);
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return adInfo;
    }

    public static AdListener getCallback(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        AdListener callback = instance.callback;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return callback;
    }

    public static void logLoadFailure(KuaishouFullScreenVideoAdLoader instance, String msg) {
        long ____timer = System.currentTimeMillis();
        instance.logMessage(msg);
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
    }

    public static String getErrorTag(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        String tag = instance.adSlotId;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return tag;
    }

    public static void reportError(KuaishouFullScreenVideoAdLoader instance, String errorInfo) {
        long ____timer = System.currentTimeMillis();
        instance.logMessage(errorInfo);
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
    }

    public static AdListener getCallbackForLoad(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        AdListener callback = instance.callback;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return callback;
    }

    public static String getLoadTag(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        String tag = instance.adSlotId;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return tag;
    }

    public static void retryLoad(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        instance.requestAd();
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
    }

    public static void notifyLoadFailed(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        instance.requestAd();
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
    }

    public static String getSkipTag(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        String tag = instance.adSlotId;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return tag;
    }

    public static AdListener getPlayStartGuard(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        AdListener callback = instance.callback;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return callback;
    }

    public static String getVideoErrorTag(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        String tag = instance.adSlotId;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return tag;
    }

    public static KsFullScreenVideoAd setFullScreenAd(KuaishouFullScreenVideoAdLoader instance, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long ____timer = System.currentTimeMillis();
        instance.fullScreenAd = ksFullScreenVideoAd;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return ksFullScreenVideoAd;
    }

    public static String getVideoStartTag(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        String tag = instance.adSlotId;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return tag;
    }

    public static AdListener getClickCallback(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        AdListener callback = instance.callback;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return callback;
    }

    public static AdListener getCloseCallback(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        AdListener callback = instance.callback;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return callback;
    }

    public static KsFullScreenVideoAd getFullScreenAd(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        KsFullScreenVideoAd ksFullScreenVideoAd = instance.fullScreenAd;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return ksFullScreenVideoAd;
    }

    public static String getPageDismissTag(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        String tag = instance.adSlotId;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return tag;
    }

    public static AdListener getSkipListener(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        AdListener callback = instance.callback;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return callback;
    }

    public static AdListener getLoadListener(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        AdListener callback = instance.callback;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return callback;
    }

    public static AdListener getPageDismissCallback(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        AdListener callback = instance.callback;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return callback;
    }

    public static AdListener getClickListener(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        AdListener callback = instance.callback;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return callback;
    }

    public static AdListener getAdDismissCallback(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        AdListener callback = instance.callback;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return callback;
    }

    public static AdListener getPlayStartCallback(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        AdListener callback = instance.callback;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return callback;
    }

    public static AdListener getSkipCallback(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        AdListener callback = instance.callback;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return callback;
    }

    public static AdListener getPlayEndCallback(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        AdListener callback = instance.callback;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return callback;
    }

    public static String getClickTag(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        String tag = instance.adSlotId;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return tag;
    }

    public static String getPlayEndTag(KuaishouFullScreenVideoAdLoader instance) {
        long ____timer = System.currentTimeMillis();
        String tag = instance.adSlotId;
        long ____time = System.currentTimeMillis() - ____timer;
        if (____time > 1744621950128L) {
            System.out.println(____time + "ms)");
        }
        return tag;
    }
}
