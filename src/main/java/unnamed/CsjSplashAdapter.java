package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class CsjSplashAdapter extends AbstractCsjAdLoader {
    private final boolean useIcon;
    private CSJSplashAd splashAd;
    private SplashClickEyeHelper clickEyeHelper;
    private SplashClickEyeManager clickEyeManager;
    public CsjSplashAdapter(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem configItem, AdCallback3 listener, AdTracker tracker, String overrideCodeId) {
        super(context, params, configItem, listener, tracker, overrideCodeId);
        this.useIcon = configItem.isUseIcon();
    }

    @Override
    public void doLoad() {
        AdSlot adSlot = buildAdSlot3();

        getAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                AdLogger.logError(getLogTag4(CsjSplashAdapter.this), StringDecoder.decode(""));
                setSplashAd(CsjSplashAdapter.this, ad);
                applyExtras(ad.getMediaExtraInfo());
                if (getAdListener15(CsjSplashAdapter.this) != null) {
                    getAdListener10(CsjSplashAdapter.this).onAdLoaded();
                }
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AdDownloadListener(CsjSplashAdapter.this));
                }
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        AdLogger.logError(getLogTag8(CsjSplashAdapter.this), StringDecoder.decode(""));
                        if (getAdListener16(CsjSplashAdapter.this) != null) {
                            getAdListener14(CsjSplashAdapter.this).onAdShowed();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        AdLogger.logError(getLogTag2(CsjSplashAdapter.this), StringDecoder.decode(""));
                        if (getAdListener11(CsjSplashAdapter.this) != null) {
                            getAdListener9(CsjSplashAdapter.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        AdLogger.logError(getLogTag3(CsjSplashAdapter.this), StringDecoder.decode("") + closeType);
                        showClickEyeIfReady(CsjSplashAdapter.this);
                        switch (closeType) {
                            default:
                                if (getAdListener12(CsjSplashAdapter.this) != null) {
                                    getAdListener1(CsjSplashAdapter.this).onAdClosed();
                                }
                                break;
                            case 1:
                                AdLogger.logError(getLogTag6(CsjSplashAdapter.this), StringDecoder.decode(""));
                                if (getAdListener5(CsjSplashAdapter.this) != null) {

                                    getAdListener2(CsjSplashAdapter.this).onAdClosed();
                                }
                                break;
                            case 2:
                            case 4:
                                AdLogger.logError(getLogTag1(CsjSplashAdapter.this), StringDecoder.decode(""));
                                if (getAdListener13(CsjSplashAdapter.this) != null) {
                                    getAdListener6(CsjSplashAdapter.this).onAdClosed();

                                }
                                break;
                            case 3:
                                AdLogger.logError(getLogTag9(CsjSplashAdapter.this), StringDecoder.decode(""));
                                if (getAdListener8(CsjSplashAdapter.this) != null) {

                                    getAdListener7(CsjSplashAdapter.this).onAdClosed();
                                }
                                break;
                        }
                        boolean isShow = SplashClickEyeManager.getInstance().isShowing();
                        if (getUseIcon(CsjSplashAdapter.this) && !isShow) {
                            SplashClickEyeManager.getInstance().clear();
                        }
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                cleanupSplashAd(CsjSplashAdapter.this);
                String errorDesc = csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg();
                reportError(CsjSplashAdapter.this, errorDesc);
                AdLogger.logError(getLogTag7(CsjSplashAdapter.this), StringDecoder.decode(""));
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // Nothing to do here; the ad is kept on render success.
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                releaseSplashAd(CsjSplashAdapter.this);
                String errorDesc = csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg();
                reportFailure(CsjSplashAdapter.this, errorDesc);
                AdLogger.logError(getLogTag5(CsjSplashAdapter.this), StringDecoder.decode(""));
            }
        }, 5000);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
    @Override
    public Object getBidResponse(){
        return splashAd;
    }

    @Override
    public String getPositionKey() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(),true, 3);
    }

    private AdSlot buildAdSlot3() {
        AdSlot adSlot = null;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);
            if (tracker != null) {
                ViewGroup container = tracker.getContainer();
                if (container != null) {
                    int w = container.getWidth();
                    int h = container.getHeight();
                    if (w > 0 && h > 0) {
                        builder.setImageAcceptedSize(w, h);
                    } else {
                        builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                    }
                }
            }
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            applyPrimeRit(builder);
            adSlot = builder.build();
        } else {
             adSlot = buildAdSlot();
        }
        return adSlot;
    }

    @Override
    public Object getBiddingData() throws Throwable {
        return getBiddingJson();
    }

    public JSONObject getBiddingJson() throws Throwable {
        return convertToJson(splashAd);
    }

    @Override
    public void showSplash(Activity activity) {
        if (splashAd != null && tracker != null) {
            if (tracker.getContainer() != null) {
                splashAd.showSplashView(tracker.getContainer());
                if (useIcon) {
                    AdLogger.logInfo(logTag, StringDecoder.decode(""));
                    loadAdSplashClickEye(activity, splashAd,splashAd.getSplashView());
                } else {
                    AdLogger.logError(logTag, StringDecoder.decode(""));
                }

            }
        }
    }

    private void loadAdSplashClickEye(Activity activity, CSJSplashAd splashAd,View clickEyesView) {
        if (splashAd != null && clickEyesView != null) {
            clickEyeHelper = new SplashClickEyeHelper(activity, splashAd, tracker.getContainer(), clickEyesView, tracker.isClickEyeEnabled());
            splashAd.setSplashClickEyeListener(clickEyeHelper);
            clickEyeManager = SplashClickEyeManager.getInstance();
            clickEyeManager.bindView(splashAd, clickEyesView, activity.getWindow().getDecorView());
        }
    }

    public static class SplashClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {
        private static final String TAG = StringDecoder.decode("");
        private SoftReference<Activity> activityRef;
        private boolean clickEyeEnabled = false;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View clickEyeView;

        public SplashClickEyeHelper(Activity activity, CSJSplashAd splashAd, ViewGroup container, View clickEyeView, boolean simulateSplashContainerEnabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.clickEyeView = clickEyeView;
            this.clickEyeEnabled = simulateSplashContainerEnabled;
        }

        public static ViewGroup getContainer(SplashClickEyeHelper helper) {
            return helper.container;
        }

        @Override
        public void onSplashClickEyeClick() {
            AdLogger.logDebug(TAG, StringDecoder.decode(""));
        }

        @Override
        public void onSplashClickEyeClose() {
            AdLogger.logDebug(TAG, StringDecoder.decode(""));
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            manager.isShowing();
            manager.clear();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            AdLogger.logDebug(TAG, StringDecoder.decode(""));
            SplashClickEyeManager.getInstance().setReady(true);
            showClickEye(splashAd);
        }

        private void showClickEye(CSJSplashAd splashAd) {
            if (activityRef.get() == null || this.splashAd == null || container == null)
                return;
            if (!clickEyeEnabled) {
                return;
            }
            SplashClickEyeManager.getInstance().showClickEyeView(clickEyeView, container, new SplashClickEyeManager.ClickEyeCallback() {
                @Override
                public void onProgress(int p) {

                }

                @Override
                public void onReady() {
                    splashAd.showSplashClickEyeView(SplashClickEyeHelper.getContainer(SplashClickEyeHelper.this));
                    SplashClickEyeManager.getInstance().clear();
                }
            });
        }

        private void finishActivity() {
            if (activityRef.get() == null)
                return;
            activityRef.get().finish();
        }
    }

    private void showClickEyeIfReady() {
        if (useIcon && clickEyeManager != null) {
            boolean isShowClickEye = clickEyeManager.isShowing();
            String msg = StringDecoder.decode("") + isShowClickEye;
            AdLogger.logInfo(null, msg);
            if (SdkManager.isFeatureEnabled()) {
                if (!isShowClickEye) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (!useIcon) {
                AdLogger.logDebug(null, StringDecoder.decode(""));
            }
        }

    }

    public static String getLogTag1(CsjSplashAdapter instance) {
        return instance.logTag;
    }

    public static String getLogTag2(CsjSplashAdapter instance) {
        return instance.logTag;
    }

    public static AdCallback3 getAdListener1(CsjSplashAdapter instance) {
        return instance.adCallback;
    }

    public static AdCallback3 getAdListener2(CsjSplashAdapter instance) {
        return instance.adCallback;
    }

    public static AdCallback3 getAdListener3(CsjSplashAdapter instance) {
        return instance.adCallback;
    }

    public static AdCallback3 getAdListener5(CsjSplashAdapter instance) {
        return instance.adCallback;
    }

    public static AdCallback3 getAdListener6(CsjSplashAdapter instance) {
        return instance.adCallback;
    }

    public static AdCallback3 getAdListener7(CsjSplashAdapter instance) {
        return instance.adCallback;
    }

    public static String getLogTag3(CsjSplashAdapter instance) {
        return instance.logTag;
    }

    public static AdCallback3 getAdListener8(CsjSplashAdapter instance) {
        return instance.adCallback;
    }

    public static AdCallback3 getAdListener9(CsjSplashAdapter instance) {
        return instance.adCallback;
    }

    public static String getLogTag4(CsjSplashAdapter instance) {
        return instance.logTag;
    }

    public static String getLogTag5(CsjSplashAdapter instance) {
        return instance.logTag;
    }

    public static AdCallback3 getAdListener10(CsjSplashAdapter instance) {
        return instance.adCallback;
    }

    public static AdCallback3 getAdListener11(CsjSplashAdapter instance) {
        return instance.adCallback;
    }

    public static void showClickEyeIfReady(CsjSplashAdapter instance) {
        instance.showClickEyeIfReady();
    }

    public static void releaseSplashAd(CsjSplashAdapter instance) {
        instance.releaseAd();
    }

    public static String getLogTag6(CsjSplashAdapter instance) {
        return instance.logTag;
    }

    public static String getLogTag7(CsjSplashAdapter instance) {
        return instance.logTag;
    }

    public static AdCallback3 getAdListener12(CsjSplashAdapter instance) {
        return instance.adCallback;
    }

    public static boolean getUseIcon(CsjSplashAdapter instance) {
        return instance.useIcon;
    }

    public static void cleanupSplashAd(CsjSplashAdapter instance) {
        instance.releaseAd();
    }

    public static AdCallback3 getAdListener13(CsjSplashAdapter instance) {
        return instance.adCallback;
    }

    public static String getLogTag8(CsjSplashAdapter instance) {
        return instance.logTag;
    }

    public static AdCallback3 getAdListener14(CsjSplashAdapter instance) {
        return instance.adCallback;
    }

    public static CSJSplashAd setSplashAd(CsjSplashAdapter instance, CSJSplashAd splashAd) {
        return instance.splashAd = splashAd;
    }

    public static void reportError(CsjSplashAdapter instance, String message) {
        instance.handleError(message);
    }

    public static String getLogTag9(CsjSplashAdapter instance) {
        return instance.logTag;
    }

    public static AdCallback3 getAdListener15(CsjSplashAdapter instance) {
        return instance.adCallback;
    }

    public static AdCallback3 getAdListener16(CsjSplashAdapter instance) {
        return instance.adCallback;
    }

    public static void reportFailure(CsjSplashAdapter instance, String message) {
        instance.handleError(message);
    }

}
