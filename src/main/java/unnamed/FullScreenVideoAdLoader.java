package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 全屏视频广告加载处理类
 */
public class FullScreenVideoAdLoader extends BaseAdLoader {

    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdLoader(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem item, AdEventCallback callback, AdTracker apiLayer, String adTag) {
        super(context, params, item, callback, apiLayer, adTag);
    }

    private AdSlot buildAdSlot() {
        long elapsedTestTime = System.currentTimeMillis();
        // orientation 1 = portrait
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true).setOrientation(1);
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        applyPrimeRit(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942871L) {
            System.out.println(elapsed + "");
        }
        return adSlot;
    }

    @Override
    public void loadAd() {
        long elapsedTestTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        createAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoCached() {
                long elapsedTestTime = System.currentTimeMillis();
                AdLogger.logInfo(getLogTagOnCached(FullScreenVideoAdLoader.this), this.toString() + StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - elapsedTestTime;
                if (elapsed > 1744621942871L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long elapsedTestTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - elapsedTestTime;
                if (elapsed > 1744621942871L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long elapsedTestTime = System.currentTimeMillis();
                AdLogger.logInfo(getLogTagOnLoad(FullScreenVideoAdLoader.this), this.toString() +
                        StringDecoder.decode("") + getAdTypeTagOnLoad(FullScreenVideoAdLoader.this) +
                        StringDecoder.decode("") + getCodeIdOnLoad(FullScreenVideoAdLoader.this));
                fullScreenVideoAd = ad;
                applyExtras(getFullScreenAd(FullScreenVideoAdLoader.this).getMediaExtraInfo());
                getFullScreenAd(FullScreenVideoAdLoader.this).setDownloadListener(new AdDownloadListener
                        (FullScreenVideoAdLoader.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long elapsedTestTime = System.currentTimeMillis();
                        AdLogger.logInfo(getLogTagOnShow(FullScreenVideoAdLoader.this), StringDecoder.decode
                                ("") + getAdTypeTagOnShow(FullScreenVideoAdLoader.this) + StringDecoder.decode("") +
                                getCodeIdOnShow(FullScreenVideoAdLoader.this));
                        if (getAdListenerToCheckOnShow(FullScreenVideoAdLoader.this) != null) {
                            getAdListenerOnShow(FullScreenVideoAdLoader.this).onAdShowed();
                        }
                        AdEventReporter.getInstance(getApplicationOnShow(FullScreenVideoAdLoader.this))
                                .reportAdShow(getLoadListenerToCheck(FullScreenVideoAdLoader.this) != null ?
                                        getLoadListener(FullScreenVideoAdLoader.this).getLabel() : "");
                        long elapsed = System.currentTimeMillis() - elapsedTestTime;
                        if (elapsed > 1744621942870L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long elapsedTestTime = System.currentTimeMillis();
                        AdLogger.logInfo(getLogTagOnClick(FullScreenVideoAdLoader.this),
                                StringDecoder.decode(""));
                        if (getAdListenerToCheckOnClick(FullScreenVideoAdLoader.this) != null) {
                            getAdListenerOnClick(FullScreenVideoAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - elapsedTestTime;
                        if (elapsed > 1744621942870L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long elapsedTestTime = System.currentTimeMillis();
                        AdLogger.logInfo(getLogTagOnClose(FullScreenVideoAdLoader.this), StringDecoder.decode("")
                                );
                        if (getAdListenerToCheckOnClose(FullScreenVideoAdLoader.this) != null) {
                            getAdListenerBeforeClose(FullScreenVideoAdLoader.this).beforeAdClosed();
                            getAdListenerOnClose(FullScreenVideoAdLoader.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - elapsedTestTime;
                        if (elapsed > 1744621942870L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long elapsedTestTime = System.currentTimeMillis();
                        AdLogger.logInfo(getLogTagOnComplete(FullScreenVideoAdLoader.this), StringDecoder.decode
                                ("") );
                        if (getAdListenerToCheckOnComplete(FullScreenVideoAdLoader.this) != null) {
                            getAdListenerOnComplete(FullScreenVideoAdLoader.this).onVideoFinished();
                        }
                        AdEventReporter.getInstance(getApplicationOnComplete(FullScreenVideoAdLoader.this))
                                .reportVideoComplete();
                        long elapsed = System.currentTimeMillis() - elapsedTestTime;
                        if (elapsed > 1744621942870L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long elapsedTestTime = System.currentTimeMillis();
                        AdLogger.logInfo(getLogTagOnSkip(FullScreenVideoAdLoader.this), StringDecoder.decode(""
                                ));
                        if (getAdListenerToCheckOnSkip(FullScreenVideoAdLoader.this) != null) {
                            getAdListenerOnSkip(FullScreenVideoAdLoader.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - elapsedTestTime;
                        if (elapsed > 1744621942870L) {
                            System.out.println(elapsed + "");
                        }
                    }

                };
                getFullScreenAd(FullScreenVideoAdLoader.this).setFullScreenVideoAdInteractionListener
                        (getInteractionListener(FullScreenVideoAdLoader.this));
                if (getAdListenerToCheckOnLoad(FullScreenVideoAdLoader.this) != null) {
                    getAdListenerOnLoad(FullScreenVideoAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - elapsedTestTime;
                if (elapsed > 1744621942871L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                long elapsedTestTime = System.currentTimeMillis();
                AdLogger.logError(getLogTagOnError(FullScreenVideoAdLoader.this),
                        this.toString() + StringDecoder.decode("") + getAdTypeTagOnError(FullScreenVideoAdLoader.this) +
                                StringDecoder.decode("") + getCodeIdOnError(FullScreenVideoAdLoader.this) + StringDecoder.decode
                                ("") + errCode + StringDecoder.decode("") + errMsg);
                invokeLoadFailed(FullScreenVideoAdLoader.this);
                reportLoadError(FullScreenVideoAdLoader.this, errCode + (StringDecoder.decode("")) + errMsg);
                long elapsed = System.currentTimeMillis() - elapsedTestTime;
                if (elapsed > 1744621942871L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942871L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void show(Activity activity) {
        long elapsedTestTime = System.currentTimeMillis();
        if (fullScreenVideoAd == null || activity == null) {
        } else {
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942871L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long elapsedTestTime = System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942871L) {
            System.out.println(elapsed + "");
            return sourceType;
        } else {
            return sourceType;
        }
    }

    @Override
    public Object getBidResponse() throws Throwable {
        long elapsedTestTime = System.currentTimeMillis();
        JSONObject json = toJson();
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return json;
        } else {
            return json;
        }
    }

    @Override
    public boolean isAvailable() {
        long elapsedTestTime = System.currentTimeMillis();
        boolean available = true;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942871L) {
            System.out.println(elapsed + "");
            return available;
        } else {
            return available;
        }
    }

    public JSONObject toJson() throws Throwable {
        long elapsedTestTime = System.currentTimeMillis();
        JSONObject json = convertToJson(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return json;
        } else {
            return json;
        }
    }

    @Override
    public String getPositionKey() {
        long elapsedTestTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 8);
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942871L) {
            System.out.println(elapsed + "");
            return biddingToken;
        } else {
            return biddingToken;
        }
    }

    public static AdEventCallback getAdListenerOnSkip(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        AdEventCallback adListener = progres.adListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adListener;
        }
        return adListener;
    }

    public static String getAdTypeTagOnLoad(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        String adTypeTag = progres.adTypeTag;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adTypeTag;
        }
        return adTypeTag;
    }

    public static String getAdTypeTagOnShow(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        String adTypeTag = progres.adTypeTag;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adTypeTag;
        }
        return adTypeTag;
    }

    public static String getAdTypeTagOnError(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        String adTypeTag = progres.adTypeTag;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adTypeTag;
        }
        return adTypeTag;
    }

    public static Application getApplicationOnShow(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        Application application = progres.application;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return application;
        }
        return application;
    }

    public static Application getApplicationOnComplete(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        Application application = progres.application;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return application;
        }
        return application;
    }

    public static String getCodeIdOnShow(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        String codeId = progres.codeId;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return codeId;
        }
        return codeId;
    }

    public static String getCodeIdOnError(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        String codeId = progres.codeId;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return codeId;
        }
        return codeId;
    }

    public static String getCodeIdOnLoad(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        String codeId = progres.codeId;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return codeId;
        }
        return codeId;
    }

    public static AdEventCallback getAdListenerOnClick(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        AdEventCallback adListener = progres.adListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adListener;
        }
        return adListener;
    }

    public static AdEventCallback getAdListenerToCheckOnClick(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        AdEventCallback adListener = progres.adListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adListener;
        }
        return adListener;
    }

    public static AdEventCallback getAdListenerToCheckOnClose(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        AdEventCallback adListener = progres.adListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adListener;
        }
        return adListener;
    }

    public static AdEventCallback getAdListenerToCheckOnLoad(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        AdEventCallback adListener = progres.adListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adListener;
        }
        return adListener;
    }

    public static AdEventCallback getAdListenerOnClose(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        AdEventCallback adListener = progres.adListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adListener;
        }
        return adListener;
    }

    public static AdEventCallback getAdListenerToCheckOnShow(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        AdEventCallback adListener = progres.adListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adListener;
        }
        return adListener;
    }

    public static AdEventCallback getAdListenerBeforeClose(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        AdEventCallback adListener = progres.adListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adListener;
        }
        return adListener;
    }

    public static AdEventCallback getAdListenerOnLoad(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        AdEventCallback adListener = progres.adListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adListener;
        }
        return adListener;
    }

    public static AdEventCallback getAdListenerOnShow(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        AdEventCallback adListener = progres.adListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adListener;
        }
        return adListener;
    }

    public static AdEventCallback getAdListenerToCheckOnSkip(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        AdEventCallback adListener = progres.adListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adListener;
        }
        return adListener;
    }

    public static AdEventCallback getAdListenerToCheckOnComplete(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        AdEventCallback adListener = progres.adListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adListener;
        }
        return adListener;
    }

    public static AdEventCallback getAdListenerOnComplete(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        AdEventCallback adListener = progres.adListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return adListener;
        }
        return adListener;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(
            FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = progres.interactionListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return interactionListener;
        }
        return interactionListener;
    }

    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        TTFullScreenVideoAd videoAd = progres.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return videoAd;
        }
        return videoAd;
    }

    public static String getLogTagOnShow(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        String logTag = progres.logTag;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return logTag;
        }
        return logTag;
    }

    public static String getLogTagOnClose(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        String logTag = progres.logTag;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return logTag;
        }
        return logTag;
    }

    public static String getLogTagOnComplete(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        String logTag = progres.logTag;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return logTag;
        }
        return logTag;
    }

    public static String getLogTagOnError(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        String logTag = progres.logTag;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return logTag;
        }
        return logTag;
    }

    public static String getLogTagOnCached(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        String logTag = progres.logTag;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return logTag;
        }
        return logTag;
    }

    public static String getLogTagOnSkip(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        String logTag = progres.logTag;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return logTag;
        }
        return logTag;
    }

    public static String getLogTagOnLoad(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        String logTag = progres.logTag;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return logTag;
        }
        return logTag;
    }

    public static String getLogTagOnClick(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        String logTag = progres.logTag;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return logTag;
        }
        return logTag;
    }

    public static AdTracker getLoadListener(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        AdTracker loadListener = progres.loadListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return loadListener;
        }
        return loadListener;
    }

    public static AdTracker getLoadListenerToCheck(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        AdTracker loadListener = progres.loadListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return loadListener;
        }
        return loadListener;
    }

    public static void invokeLoadFailed(FullScreenVideoAdLoader progres) {
        long elapsedTestTime = System.currentTimeMillis();
        progres.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportLoadError(FullScreenVideoAdLoader progres, String s) {
        long elapsedTestTime = System.currentTimeMillis();
        progres.onLoadError(s);
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
        }
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener
            (FullScreenVideoAdLoader progres, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener eventListener) {
        long elapsedTestTime = System.currentTimeMillis();
        progres.interactionListener = eventListener;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return eventListener;
        }
        return eventListener;
    }

    public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoAdLoader progres, TTFullScreenVideoAd videoAd) {
        long elapsedTestTime = System.currentTimeMillis();
        progres.fullScreenVideoAd = videoAd;
        long elapsed = System.currentTimeMillis() - elapsedTestTime;
        if (elapsed > 1744621942872L) {
            System.out.println(elapsed + "");
            return videoAd;
        }
        return videoAd;
    }
}
