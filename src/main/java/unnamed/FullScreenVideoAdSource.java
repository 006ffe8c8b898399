package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 全屏视频广告请求。
 */
public class FullScreenVideoAdSource extends AbstractCsjAdLoader {

    //全屏视频的广告对象
    private TTFullScreenVideoAd fullScreenVideoAd;
    //展示事件的监听器
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * @param application  应用程序的上下文对象
     * @param requestTag   广告请求的来源标记
     * @param positionItem 广告位的配置信息
     * @param requestTrack 广告请求的跟踪对象
     * @param adHandler    广告事件的监听对象
     * @param eventGroup   广告事件的分组标记
     */
    public FullScreenVideoAdSource(Context application, AdRequestParams requestTag, PositionConfigBean.PositionConfigItem positionItem,
                                   AdCallback3 requestTrack, AdTracker adHandler, String eventGroup) {
        super(application, requestTag, positionItem, requestTrack, adHandler, eventGroup);
    }

    // 供内部匿名类访问字段和方法的静态访问器
    public static String getCodeId(FullScreenVideoAdSource source) {
        return source.logTag;
    }

    public static String getSlotId(FullScreenVideoAdSource source) {
        return source.logTag;
    }

    public static void setCodeId2(FullScreenVideoAdSource source, String message) {
        source.onLoadError(message);
    }

    public static Application getApplication(FullScreenVideoAdSource source) {
        return source.application;
    }

    public static String getSceneKey(FullScreenVideoAdSource source) {
        return source.sceneName;
    }

    public static String getCodeTag(FullScreenVideoAdSource source) {
        return source.logTag;
    }

    public static String getSlotCode(FullScreenVideoAdSource source) {
        return source.logTag;
    }

    public static AdTracker getAdListener(FullScreenVideoAdSource source) {
        return source.adTracker;
    }

    public static AdCallback3 getAdCallback(FullScreenVideoAdSource source) {
        return source.adCallback;
    }

    public static AdCallback3 getAdRequestCallback(FullScreenVideoAdSource source) {
        return source.adCallback;
    }

    public static AdCallback3 getAdTarget(FullScreenVideoAdSource source) {
        return source.adCallback;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdSource source) {
        return source.interactionListener;
    }

    public static AdCallback3 getAdOwner(FullScreenVideoAdSource source) {
        return source.adCallback;
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdSource source, TTFullScreenVideoAd ad) {
        source.fullScreenVideoAd = ad;
        return ad;
    }

    public static String getSourceName(FullScreenVideoAdSource source) {
        return source.sourceName;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdSource source,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        source.interactionListener = listener;
        return listener;
    }

    public static void releaseAd(FullScreenVideoAdSource source) {
        source.markLoadFailed();
    }

    public static String getRequestTag(FullScreenVideoAdSource source) {
        return source.sourceName;
    }

    public static String getSourceTag(FullScreenVideoAdSource source) {
        return source.sourceName;
    }

    public static AdCallback3 getAdDelegate(FullScreenVideoAdSource source) {
        return source.adCallback;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdSource source) {
        return source.fullScreenVideoAd;
    }

    public static AdCallback3 getAdHandler(FullScreenVideoAdSource source) {
        return source.adCallback;
    }

    public static String getCodeValue(FullScreenVideoAdSource source) {
        return source.logTag;
    }

    public static AdTracker getLoadListener(FullScreenVideoAdSource source) {
        return source.adTracker;
    }

    public static AdCallback3 getAdBridge(FullScreenVideoAdSource source) {
        return source.adCallback;
    }

    public static String getSceneName(FullScreenVideoAdSource source) {
        return source.sceneName;
    }

    public static String getCodeKey(FullScreenVideoAdSource source) {
        return source.logTag;
    }

    public static AdCallback3 getAdNotifier(FullScreenVideoAdSource source) {
        return source.adCallback;
    }

    public static String getAdCode(FullScreenVideoAdSource source) {
        return source.logTag;
    }

    public static String getSceneLabel(FullScreenVideoAdSource source) {
        return source.sceneName;
    }

    public static AdCallback3 getAdSink(FullScreenVideoAdSource source) {
        return source.adCallback;
    }

    public static AdCallback3 getAdReceiver(FullScreenVideoAdSource source) {
        return source.adCallback;
    }

    public static Application getAppContext(FullScreenVideoAdSource source) {
        return source.application;
    }

    public static AdCallback3 getAdClickListener(FullScreenVideoAdSource source) {
        return source.adCallback;
    }

    public static AdCallback3 getAdHolder(FullScreenVideoAdSource source) {
        return source.adCallback;
    }

    public static String getCodeLabel(FullScreenVideoAdSource source) {
        return source.logTag;
    }

    public static AdCallback3 getAdReporter(FullScreenVideoAdSource source) {
        return source.adCallback;
    }

    /**
     * 广告的加载方法，用于获取全屏视频广告
     */
    @Override
    public void loadAd() {
        // 使用广告加载器加载全屏视频广告
        getAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            /**
             * 当广告加载错误时执行的方法
             * @param code 错误码
             * @param message 错误信息
             */
            @Override
            public void onError(int code, String message) {
                // 记录错误日志
                AdLogger.logError(getCodeValue(FullScreenVideoAdSource.this), toString()
                        + StringDecoder.decode("") + getSceneLabel(FullScreenVideoAdSource.this) + StringDecoder.decode("")
                        + getRequestTag(FullScreenVideoAdSource.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // 释放广告资源
                releaseAd(FullScreenVideoAdSource.this);
                // 错误处理
                setCodeId2(FullScreenVideoAdSource.this, code + StringDecoder.decode("") + message);
            }

            /**
             * 当全屏视频广告加载完成时执行的方法
             * @param ad 加载完成的广告对象
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // 记录信息日志
                AdLogger.logInfo(getCodeLabel(FullScreenVideoAdSource.this), toString()
                        + StringDecoder.decode("") + getSceneKey(FullScreenVideoAdSource.this)
                        + StringDecoder.decode("") + getSourceTag(FullScreenVideoAdSource.this));
                // 设置全屏视频广告对象
                setFullScreenVideoAd(FullScreenVideoAdSource.this, ad);
                // 应用扩展信息
                applyExtras(getFullScreenVideoAd(FullScreenVideoAdSource.this).getMediaExtraInfo());
                // 设置下载监听器
                getFullScreenVideoAd(FullScreenVideoAdSource.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdSource.this));
                // 设置交互监听器
                setInteractionListener(FullScreenVideoAdSource.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    /**
                     * 当广告关闭时执行的方法
                     */
                    @Override
                    public void onAdClose() {
                        // 记录信息日志
                        AdLogger.logInfo(getCodeTag(FullScreenVideoAdSource.this), StringDecoder.decode(""));
                        // 关闭广告
                        if (getAdHolder(FullScreenVideoAdSource.this) != null) {
                            getAdOwner(FullScreenVideoAdSource.this).onAdClosed();
                        }
                    }

                    /**
                     * 当广告显示时执行的方法
                     */
                    @Override
                    public void onAdShow() {
                        // 记录信息日志
                        AdLogger.logInfo(getSlotId(FullScreenVideoAdSource.this), StringDecoder.decode("") + getSceneName(FullScreenVideoAdSource.this) + StringDecoder.decode("") + getSourceName(FullScreenVideoAdSource.this));
                        // 广告展示回调
                        if (getAdTarget(FullScreenVideoAdSource.this) != null) {
                            getAdHandler(FullScreenVideoAdSource.this).onAdShowed();
                        }
                        // 上报广告事件
                        AdEventReporter2.getInstance(getApplication(FullScreenVideoAdSource.this))
                                .report(getLoadListener(FullScreenVideoAdSource.this) != null
                                        ? getAdListener(FullScreenVideoAdSource.this).getAdId()
                                        : "");
                    }

                    /**
                     * 当视频广告条点击时执行的方法
                     */
                    @Override
                    public void onAdVideoBarClick() {
                        // 记录信息日志
                        AdLogger.logInfo(getCodeId(FullScreenVideoAdSource.this), StringDecoder.decode(""));
                        // 广告点击回调
                        if (getAdClickListener(FullScreenVideoAdSource.this) != null) {
                            getAdCallback(FullScreenVideoAdSource.this).onAdClicked();
                        }
                    }

                    /**
                     * 当视频被跳过时执行的方法
                     */
                    @Override
                    public void onSkippedVideo() {
                        // 记录信息日志
                        AdLogger.logInfo(getAdCode(FullScreenVideoAdSource.this), StringDecoder.decode(""));
                        // 广告跳过处理
                        if (getAdBridge(FullScreenVideoAdSource.this) != null) {
                            getAdNotifier(FullScreenVideoAdSource.this).onSkippedVideo();
                        }
                    }

                    /**
                     * 当视频播放完成时执行的方法
                     */
                    @Override
                    public void onVideoComplete() {
                        // 记录信息日志
                        AdLogger.logInfo(getSlotCode(FullScreenVideoAdSource.this), StringDecoder.decode(""));
                        // 视频播放完成回调
                        if (getAdSink(FullScreenVideoAdSource.this) != null) {
                            getAdReceiver(FullScreenVideoAdSource.this).onVideoFinish();
                        }
                        // 上报事件
                        AdEventReporter2.getInstance(getAppContext(FullScreenVideoAdSource.this)).onComplete();
                    }
                });
                // 设置视频广告交互监听器
                getFullScreenVideoAd(FullScreenVideoAdSource.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdSource.this));
                // 广告加载成功回调
                if (getAdReporter(FullScreenVideoAdSource.this) != null) {
                    getAdDelegate(FullScreenVideoAdSource.this).onAdLoaded();
                }
            }

            /**
             * 当全屏视频广告缓存完成时执行的方法
             */
            @Override
            public void onFullScreenVideoCached() {
                // 记录信息日志
                AdLogger.logInfo(getCodeKey(FullScreenVideoAdSource.this), toString()
                        + StringDecoder.decode(""));
            }

            /**
             * 当全屏视频广告缓存完成时执行的方法
             * @param ad 缓存完成的广告对象
             */
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }


    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isAdReady() {
        return false;
    }

    @Override
    public String getPositionKey() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        return buildExtraJson();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }

    /**
     * 显示全屏视频广告
     * @param activity 显示广告的活动上下文
     */
    @Override
    public void showAd(Activity activity) {
        // 检查广告实例是否存在以及当前环境是否合适显示广告
        if (fullScreenVideoAd != null && activity != null) {
            // 设置广告下载监听器
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdSource.this));
            // 设置广告交互监听器
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // 显示全屏视频广告
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    /**
     * 将广告对象转换为 JSON
     */
    public JSONObject buildExtraJson() throws Throwable {
        return convertToJson(fullScreenVideoAd);
    }
}
