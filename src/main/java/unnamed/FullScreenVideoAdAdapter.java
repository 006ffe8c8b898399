package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 全屏视频广告适配器
 */
@Deprecated
public class FullScreenVideoAdAdapter extends AbstractCsjAdLoader {

    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdAdapter(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback3 adCallback, AdTracker adTracker, String sId) {
        super(context, requestParams, positionConfigItem, adCallback, adTracker, sId);
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        
        TTAdNative tAdNative = getAdNative();
        AdSlot adSlot = buildAdSlot();
        
        // 加载全屏视频广告
        tAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                
                //广告加载失败
                AdLogger.logError(getAdCodeId5(FullScreenVideoAdAdapter.this), toString() + StringDecoder.decode("") + getPlacementId3(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + getSceneId2(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                releaseAd(FullScreenVideoAdAdapter.this);
                reportError(FullScreenVideoAdAdapter.this, code + StringDecoder.decode("") + message);
                
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1744621942878L)  System.out.println(elapsed + "");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                //广告加载成功
                long start = System.currentTimeMillis();
                
                AdLogger.log(getAdCodeId8(FullScreenVideoAdAdapter.this), toString() + StringDecoder.decode("") + getPlacementId(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + getSceneId3(FullScreenVideoAdAdapter.this));
                setFullScreenVideoAd(FullScreenVideoAdAdapter.this, ad);
                applyExtras(getFullScreenVideoAd(FullScreenVideoAdAdapter.this).getMediaExtraInfo());
                getFullScreenVideoAd(FullScreenVideoAdAdapter.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdAdapter.this));
                setInteractionListener(FullScreenVideoAdAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        //广告展示
                        long start = System.currentTimeMillis();
                        
                        AdLogger.log(getAdCodeId2(FullScreenVideoAdAdapter.this), StringDecoder.decode("") + getPlacementId2(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + getSceneId(FullScreenVideoAdAdapter.this));
                        if (getEventListener3(FullScreenVideoAdAdapter.this) != null) {
                            getEventListener6(FullScreenVideoAdAdapter.this).onAdShowed();
                        }
                        AdPlayRecorder.getInstance(getAppContext(FullScreenVideoAdAdapter.this)).recordShow(getReporter2(FullScreenVideoAdAdapter.this) != null ? getReporter(FullScreenVideoAdAdapter.this).getLabel() : "");
                        
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1744621942877L)  System.out.println(elapsed + "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        //广告点击
                        long start = System.currentTimeMillis();
                        
                        AdLogger.log(getAdCodeId(FullScreenVideoAdAdapter.this), StringDecoder.decode(""));
                        if (getEventListener11(FullScreenVideoAdAdapter.this) != null) {
                            getEventListener(FullScreenVideoAdAdapter.this).onAdClicked();
                        }
                        
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1744621942877L)  System.out.println(elapsed + "");
                    }

                    @Override
                    public void onAdClose() {
                        //广告关闭
                        long start = System.currentTimeMillis();
                        
                        AdLogger.log(getAdCodeId3(FullScreenVideoAdAdapter.this), StringDecoder.decode(""));
                        if (getEventListener12(FullScreenVideoAdAdapter.this) != null) {
                            getEventListener4(FullScreenVideoAdAdapter.this).onAdClosed();
                        }
                        
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1744621942877L)  System.out.println(elapsed + "");
                    }

                    @Override
                    public void onVideoComplete() {
                        //视频广告播放完毕
                        long start = System.currentTimeMillis();
                        
                        AdLogger.log(getAdCodeId4(FullScreenVideoAdAdapter.this), StringDecoder.decode(""));
                        if (getEventListener9(FullScreenVideoAdAdapter.this) != null) {
                            getEventListener10(FullScreenVideoAdAdapter.this).onVideoFinish();
                        }
                        AdPlayRecorder.getInstance(getAppContext2(FullScreenVideoAdAdapter.this)).recordVideoComplete();
                        
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1744621942877L)  System.out.println(elapsed + "");
                    }

                    @Override
                    public void onSkippedVideo() {
                        //跳过视频
                        long start = System.currentTimeMillis();
                        
                        AdLogger.log(getAdCodeId7(FullScreenVideoAdAdapter.this), StringDecoder.decode(""));
                        if (getEventListener7(FullScreenVideoAdAdapter.this) != null) {
                            getEventListener8(FullScreenVideoAdAdapter.this).onSkippedVideo();
                        }
                        
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1744621942877L)  System.out.println(elapsed + "");
                    }
                });
                
                getFullScreenVideoAd(FullScreenVideoAdAdapter.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdAdapter.this));
                if (getEventListener13(FullScreenVideoAdAdapter.this) != null) {
                    getEventListener5(FullScreenVideoAdAdapter.this).onAdLoaded();
                }
                
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1744621942878L)  System.out.println(elapsed + "");
            }

            @Override
            public void onFullScreenVideoCached() {
                //视频广告视频资源缓存成功
                long start = System.currentTimeMillis();
                
                AdLogger.log(getAdCodeId6(FullScreenVideoAdAdapter.this), toString() + StringDecoder.decode(""));
                
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1744621942878L)  System.out.println(elapsed + "");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                //视频资源缓存完成
                long start = System.currentTimeMillis();
                
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1744621942878L)  System.out.println(elapsed + "");
            }
        });
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        
        // 展示全屏视频广告
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return true;
    }

    @Override
    public String getPositionKey() {
        long start = System.currentTimeMillis();
        
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return token;
    }

    @Override
    public Object getBiddingResult() throws Throwable {
        long start = System.currentTimeMillis();
        
        JSONObject jSONObject = buildBidJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return jSONObject;
    }

    public JSONObject buildBidJson() throws Throwable {
        long start = System.currentTimeMillis();
        
        JSONObject jsonObject = extractBidJson(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return jsonObject;
    }

    public static String getAdCodeId(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        String str = fullScreenVideoAdAdapter.adCodeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return str;
    }

    public static Application getAppContext(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        Application application = fullScreenVideoAdAdapter.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return application;
    }

    public static String getPlacementId(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        String str = fullScreenVideoAdAdapter.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return str;
    }

    public static String getAdCodeId2(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        String str = fullScreenVideoAdAdapter.adCodeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return str;
    }

    public static String getSceneId(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        String str = fullScreenVideoAdAdapter.sceneId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return str;
    }

    public static AdCallback3 getEventListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        AdCallback3 eventListener = fullScreenVideoAdAdapter.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return eventListener;
    }

    public static AdCallback3 getEventListener2(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        AdCallback3 eventListener = fullScreenVideoAdAdapter.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return eventListener;
    }

    public static AdCallback3 getEventListener3(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        AdCallback3 eventListener = fullScreenVideoAdAdapter.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return eventListener;
    }

    public static AdCallback3 getEventListener4(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        AdCallback3 eventListener = fullScreenVideoAdAdapter.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return eventListener;
    }

    public static AdCallback3 getEventListener5(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        AdCallback3 eventListener = fullScreenVideoAdAdapter.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return eventListener;
    }

    public static AdTracker getReporter(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        AdTracker r = fullScreenVideoAdAdapter.adTracker;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return r;
    }

    public static String getAdCodeId3(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        String str = fullScreenVideoAdAdapter.adCodeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return str;
    }

    public static AdCallback3 getEventListener6(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        AdCallback3 eventListener = fullScreenVideoAdAdapter.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return eventListener;
    }

    public static AdCallback3 getEventListener7(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        AdCallback3 eventListener = fullScreenVideoAdAdapter.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return eventListener;
    }

    public static AdCallback3 getEventListener8(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        AdCallback3 eventListener = fullScreenVideoAdAdapter.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return eventListener;
    }

    public static String getAdCodeId4(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        String str = fullScreenVideoAdAdapter.adCodeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return str;
    }

    public static AdCallback3 getEventListener9(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        AdCallback3 eventListener = fullScreenVideoAdAdapter.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return eventListener;
    }

    public static AdCallback3 getEventListener10(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        AdCallback3 eventListener = fullScreenVideoAdAdapter.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return eventListener;
    }

    public static Application getAppContext2(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        Application application = fullScreenVideoAdAdapter.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return application;
    }

    public static AdCallback3 getEventListener11(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        AdCallback3 eventListener = fullScreenVideoAdAdapter.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return eventListener;
    }

    public static AdCallback3 getEventListener12(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        AdCallback3 eventListener = fullScreenVideoAdAdapter.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return eventListener;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = fullScreenVideoAdAdapter.interactionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return fullScreenVideoAdInteractionListener;
    }

    public static String getPlacementId2(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        String str = fullScreenVideoAdAdapter.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return str;
    }

    public static String getAdCodeId5(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        String str = fullScreenVideoAdAdapter.adCodeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return str;
    }

    public static AdTracker getReporter2(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        AdTracker r = fullScreenVideoAdAdapter.adTracker;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return r;
    }

    public static String getSceneId2(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        String str = fullScreenVideoAdAdapter.sceneId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return str;
    }

    public static String getSceneId3(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        String str = fullScreenVideoAdAdapter.sceneId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return str;
    }

    public static AdCallback3 getEventListener13(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        AdCallback3 eventListener = fullScreenVideoAdAdapter.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return eventListener;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        TTFullScreenVideoAd tTFullScreenVideoAd = fullScreenVideoAdAdapter.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return tTFullScreenVideoAd;
    }

    public static String getPlacementId3(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        String str = fullScreenVideoAdAdapter.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return str;
    }

    public static String getAdCodeId6(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        String str = fullScreenVideoAdAdapter.adCodeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return str;
    }

    public static String getAdCodeId7(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        String str = fullScreenVideoAdAdapter.adCodeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return str;
    }

    public static String getAdCodeId8(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        String str = fullScreenVideoAdAdapter.adCodeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return str;
    }

    public static void releaseAd(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long start = System.currentTimeMillis();
        
        fullScreenVideoAdAdapter.release();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
    }

    public static void reportError(FullScreenVideoAdAdapter fullScreenVideoAdAdapter, String error) {
        long start = System.currentTimeMillis();
        
        fullScreenVideoAdAdapter.onLoadError(error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdAdapter fullScreenVideoAdAdapter, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long start = System.currentTimeMillis();
        
        fullScreenVideoAdAdapter.fullScreenVideoAd = tTFullScreenVideoAd;
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return tTFullScreenVideoAd;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long start = System.currentTimeMillis();
        
        fullScreenVideoAdAdapter.interactionListener = fullScreenVideoAdInteractionListener;
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621942879L)  System.out.println(elapsed + "");
        return fullScreenVideoAdInteractionListener;
    }
}
