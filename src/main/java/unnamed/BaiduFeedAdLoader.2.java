package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAdLoader extends BiddingAdLoader {

    private BaiduNativeManager baiduManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context mContext, AdProvider adSource, PositionConfigBean.PositionConfigItem adTag, AdListener3 callback, AdContainer container, String adUnitId) {
        super(mContext, adSource, adTag, callback, container, adUnitId);
        baiduManager = new BaiduNativeManager(mContext, appId);
    }

    @Override
    public Object getAdObject() {
        return nativeResponse;
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public void showAd(Activity activity) {
        if (adPresenter != null) {
            if (adPresenter instanceof VideoAdRenderer) {
                ((VideoAdRenderer) adPresenter).render(activity);
            }

            adPresenter.setCloseListener(new AdCloseListener(adListener, null) {
                @Override
                public void onClose() {
                    super.onClose();
                }
            });
        }
        markAdShown();
    }

    @Override
    public Object fetchAdInstance() throws Throwable {
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = buildRequestParameters();
        int width = 0;
        if (container != null) {
            ViewGroup adContainer = container.getContainer();
            if (adContainer != null) {
                width = adContainer.getWidth();
            }
        }
        if (width > 0) {
            builder.setWidth(width);
        }
        baiduManager.setAppSid(AdConfigUtil.getConfig().getAppSid());
        baiduManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int code, String message, NativeResponse nativeResponse) {
                String msg = code + StringDecoder.decode("") + message;
                Logger2.warn(getLogTag(BaiduFeedAdLoader.this), StringDecoder.decode("") + msg);
                reportLoadError(BaiduFeedAdLoader.this, msg);
                notifyLoadError(BaiduFeedAdLoader.this);
            }

            @Override
            public void onNoAd(int code, String message, NativeResponse nativeResponse) {
                String msg = code + StringDecoder.decode("") + message;
                Logger2.warn(getNoAdTag(BaiduFeedAdLoader.this), StringDecoder.decode("") + msg);
                reportNoAd(BaiduFeedAdLoader.this, msg);
                notifyAdDisplayed(BaiduFeedAdLoader.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                Logger2.info(getSlotId(BaiduFeedAdLoader.this),
                        StringDecoder.decode(""));

                if (list == null || list.size() == 0) {
                    reportError(BaiduFeedAdLoader.this, StringDecoder.decode(""));
                    notifyAdLoadFailed(BaiduFeedAdLoader.this);
                    return;
                }

                setNativeResponse(BaiduFeedAdLoader.this, list.get(0));

                applyBidPrice(getNativeResponse(BaiduFeedAdLoader.this).getPECPM(),
                        getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());

                // style type 37 is rendered as a video ad
                if (getNativeResponse(BaiduFeedAdLoader.this).getStyleType() == 37) {
                    Logger2.info(getRequestTag(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                    assignAdPresenter(BaiduFeedAdLoader.this, new VideoAdRenderer(
                            getContext(BaiduFeedAdLoader.this),
                            getNativeResponse(BaiduFeedAdLoader.this),
                            getAdConfig(BaiduFeedAdLoader.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader.this)).preloadVideoMaterial();
                } else {
                    Logger2.info(getTagInfo(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                    setAdPresenter(BaiduFeedAdLoader.this, new ImageAdRenderer(
                            getNativeResponse(BaiduFeedAdLoader.this),
                            getAdCallback(BaiduFeedAdLoader.this)));
                }

                if (getAdDelegate(BaiduFeedAdLoader.this) != null) {
                    getAdListener(BaiduFeedAdLoader.this).onAdLoaded();
                }
            }

            @Override
            public void onLpClosed() {
                Logger2.info(getErrorTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                // 视频下载成功回调
                Logger2.info(getAdUnitId(BaiduFeedAdLoader.this),
                        StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger2.info(getFailTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(""));
            }
        });
    }

    public static void notifyAdDisplayed(BaiduFeedAdLoader baiduFeedAdLoader) {
        baiduFeedAdLoader.notifyAdEvent();
    }

    public static void reportNoAd(BaiduFeedAdLoader baiduFeedAdLoader, String msg) {
        baiduFeedAdLoader.reportFailure(msg);
    }

    public static String getNoAdTag(BaiduFeedAdLoader baiduFeedAdLoader) {
        return baiduFeedAdLoader.adTag;
    }

    public static AdListener3 getAdListener(BaiduFeedAdLoader baiduFeedAdLoader) {
        return baiduFeedAdLoader.adListener;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAdLoader baiduFeedAdLoader, NativeResponse nativeResponse) {
        baiduFeedAdLoader.nativeResponse = nativeResponse;
        return nativeResponse;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAdLoader baiduFeedAdLoader) {
        return baiduFeedAdLoader.nativeResponse;
    }

    public static String getRequestTag(BaiduFeedAdLoader baiduFeedAdLoader) {
        return baiduFeedAdLoader.adTag;
    }

    public static Context getContext(BaiduFeedAdLoader baiduFeedAdLoader) {
        return baiduFeedAdLoader.context;
    }

    public static AdListener3 getAdConfig(BaiduFeedAdLoader baiduFeedAdLoader) {
        return baiduFeedAdLoader.adListener;
    }

    public static AdView assignAdPresenter(BaiduFeedAdLoader baiduFeedAdLoader, AdView videoAdRenderer) {
        baiduFeedAdLoader.adPresenter = videoAdRenderer;
        return videoAdRenderer;
    }

    public static String getTagInfo(BaiduFeedAdLoader baiduFeedAdLoader) {
        return baiduFeedAdLoader.adTag;
    }

    public static AdListener3 getAdCallback(BaiduFeedAdLoader baiduFeedAdLoader) {
        return baiduFeedAdLoader.adListener;
    }

    public static AdView setAdPresenter(BaiduFeedAdLoader baiduFeedAdLoader, AdView imageAdRenderer) {
        baiduFeedAdLoader.adPresenter = imageAdRenderer;
        return imageAdRenderer;
    }

    public static AdListener3 getAdDelegate(BaiduFeedAdLoader baiduFeedAdLoader) {
        return baiduFeedAdLoader.adListener;
    }

    public static void reportError(BaiduFeedAdLoader baiduFeedAdLoader, String msg) {
        baiduFeedAdLoader.reportFailure(msg);
    }

    public static String getFailTag(BaiduFeedAdLoader baiduFeedAdLoader) {
        return baiduFeedAdLoader.adTag;
    }

    public static void notifyAdLoadFailed(BaiduFeedAdLoader baiduFeedAdLoader) {
        baiduFeedAdLoader.notifyAdEvent();
    }

    public static String getLogTag(BaiduFeedAdLoader callback) {
        return callback.adTag;
    }

    public static void reportLoadError(BaiduFeedAdLoader baiduFeedAdLoader, String msg) {
        baiduFeedAdLoader.reportFailure(msg);
    }

    public static String getSlotId(BaiduFeedAdLoader callback) {
        return callback.adTag;
    }

    public static String getAdUnitId(BaiduFeedAdLoader callback) {
        return callback.adTag;
    }

    public static void notifyLoadError(BaiduFeedAdLoader baiduFeedAdLoader) {
        baiduFeedAdLoader.notifyAdEvent();
    }

    public static String getErrorTag(BaiduFeedAdLoader callback) {
        return callback.adTag;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
