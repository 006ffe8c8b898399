package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度 原生模板模版广告
 */
public class ExpressFeedAd extends BiddingAdLoader {

    /**
     * 卡片模板样式
     */
    private static final int STYLE_TYPE_CARD = 41;

    private final BaiduNativeManager nativeManager;

    private ExpressResponse expressResponse;

    public ExpressFeedAd(
            Context context,
            AdRequestParams requestBean,
            PositionConfigBean.PositionConfigItem config,
            AdEventCallback adCallback,
            AdTracker adTracker,
            String logTag
    ) {
        super(context, requestBean, config, adCallback, adTracker, logTag);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public void showExpressAd(Activity activity) {
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View view = expressResponse.getExpressAdView();
            ViewGroup.LayoutParams layoutParams;
            if (AdViewCache.getContainer() != null && view != null) {
                //card模板宽度缩小处理
                if (expressResponse.getStyleType() == STYLE_TYPE_CARD) {
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                expressResponse.bindInteractionActivity(activity);
                AdViewCache.getContainer().addView(view, layoutParams);
            } else {
                notifyError(-100, StringDecoder.decode(""));
            }
        } else {
            notifyError(-100, StringDecoder.decode(""));
        }
    }

    @Override
    public Object getAdObject() {
        return expressResponse;
    }

    @Override
    public Object fetchAdInstance() throws Throwable {
        return ReflectUtils.reflect(expressResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public void loadAd() {
        RequestParameters nativeParams = buildRequestParameters().build();
        nativeManager.setAppSid(SdkManager.getConfig().getSid());
        nativeManager.loadExpressAd(nativeParams, new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                if (list != null && list.size() != 0) {
                    expressResponse = list.get(0);
                    applyBidPrice(expressResponse.getPECPM(), expressResponse.getECPMLevel());
                    expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {

                        @Override
                        public void onAdClick() {
                            AdLogger.logError(logTag, StringDecoder.decode(""));
                            if (adCallback != null) {
                                adCallback.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdUnionClick() {
                            AdLogger.logError(logTag, StringDecoder.decode(""));
                        }

                        @Override
                        public void onAdExposed() {
                            AdLogger.logError(logTag, StringDecoder.decode(""));
                            if (adCallback != null) {
                                adCallback.notifyExposed();
                            }
                        }

                        @Override
                        public void onAdRenderSuccess(View view, float v, float v1) {
                            AdLogger.logError(logTag, StringDecoder.decode("") + v + StringDecoder.decode("") + v1);
                            if (adCallback != null) {
                                adCallback.onAdLoaded();
                            }
                        }

                        @Override
                        public void onAdRenderFail(View view, String msg, int code) {
                            msg = code + StringDecoder.decode("") + msg;
                            AdLogger.logError(logTag, StringDecoder.decode("") + msg);
                            handleLoadError(msg);
                            finishLoadFailure();
                        }
                    });
                    expressResponse.render();
                } else {
                    handleLoadError(StringDecoder.decode(""));
                    finishLoadFailure();
                }
            }

            @Override
            public void onNoAd(int code, String msg, ExpressResponse response) {
                msg = code + StringDecoder.decode("") + msg;
                AdLogger.logError(logTag, StringDecoder.decode("") + msg);
                handleLoadError(msg);
                finishLoadFailure();
            }

            @Override
            public void onNativeFail(int code, String msg, ExpressResponse response) {
                msg = code + StringDecoder.decode("") + msg;
                AdLogger.logError(logTag, StringDecoder.decode("") + msg);
                handleLoadError(msg);
                finishLoadFailure();
            }


            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onLpClosed() {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
