package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class FullScreenVideoAdSource2 extends BiddingAdLoader {

    private FullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdSource2(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback3 listener, AdTracker adTracker, String positionId) {
        super(context, adRequestParams, positionConfigItem, listener, adTracker, positionId);
    }

    @Override
    public void loadAd() {
        this.fullScreenVideoAd = new FullScreenVideoAd(this.context,
                this.slotId,
                new FullScreenVideoAd.FullScreenVideoAdListener() {

                    @Override
                    public void onAdShow() {
                        AdLogger.logInfo(FullScreenVideoAdSource2.getPositionIdAlt3(FullScreenVideoAdSource2.this), StringDecoder.decode(""));
                        if (FullScreenVideoAdSource2.this.listener != null) {
                            FullScreenVideoAdSource2.getListenerAlt5(FullScreenVideoAdSource2.this).onAdShowed();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        AdLogger.logInfo(FullScreenVideoAdSource2.getPositionIdAlt4(FullScreenVideoAdSource2.this), StringDecoder.decode(""));
                        if (FullScreenVideoAdSource2.this.listener != null) {
                            FullScreenVideoAdSource2.getListenerAlt8(FullScreenVideoAdSource2.this).onAdClicked();
                        }
                    }

                    @Override
                    public void playCompletion() {
                        AdLogger.logInfo(FullScreenVideoAdSource2.getPositionIdAlt5(FullScreenVideoAdSource2.this), StringDecoder.decode(""));
                        if (FullScreenVideoAdSource2.this.listener != null) {
                            FullScreenVideoAdSource2.getListenerAlt7(FullScreenVideoAdSource2.this).onVideoFinish();
                        }
                    }

                    @Override
                    public void onAdClose(float v) {
                        AdLogger.logInfo(FullScreenVideoAdSource2.getPositionIdAlt2(FullScreenVideoAdSource2.this), StringDecoder.decode(""));
                        if (FullScreenVideoAdSource2.this.listener != null) {
                            FullScreenVideoAdSource2.getListener(FullScreenVideoAdSource2.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        AdLogger.logError(FullScreenVideoAdSource2.getPositionIdAlt8(FullScreenVideoAdSource2.this), StringDecoder.decode("") + reason);
                        FullScreenVideoAdSource2.setAdError(FullScreenVideoAdSource2.this, reason);
                        FullScreenVideoAdSource2.reloadOnFailure(FullScreenVideoAdSource2.this);
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        AdLogger.logError(FullScreenVideoAdSource2.getPositionIdAlt6(FullScreenVideoAdSource2.this), StringDecoder.decode(""));
                        FullScreenVideoAdSource2.setDownloadError(FullScreenVideoAdSource2.this, StringDecoder.decode(""));
                        FullScreenVideoAdSource2.retryLoad(FullScreenVideoAdSource2.this);
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        AdLogger.logInfo(FullScreenVideoAdSource2.getPositionId(FullScreenVideoAdSource2.this), StringDecoder.decode(""));
                        applyBidPrice(getFullScreenVideoAd(FullScreenVideoAdSource2.this).getPECPM(), getFullScreenVideoAd(FullScreenVideoAdSource2.this).getECPMLevel());
                        if (FullScreenVideoAdSource2.this.listener != null) {
                            FullScreenVideoAdSource2.getListenerAlt(FullScreenVideoAdSource2.this).onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        AdLogger.logInfo(FullScreenVideoAdSource2.getPositionIdAlt7(FullScreenVideoAdSource2.this), StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdSkip(float v) {
                        AdLogger.logInfo(FullScreenVideoAdSource2.getPositionIdAlt(FullScreenVideoAdSource2.this), StringDecoder.decode(""));
                        if (FullScreenVideoAdSource2.this.listener != null) {
                            FullScreenVideoAdSource2.getListenerAlt4(FullScreenVideoAdSource2.this).onSkippedVideo();
                        }
                    }
                },
                false);

        this.fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        this.fullScreenVideoAd.setAppSid(AdSdkGlobalConfig.getInstance().getBaiduAppSid());
        this.fullScreenVideoAd.load();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public Object getAdObject() {
        return this.fullScreenVideoAd;
    }

    // Reads the underlying ad object through two nested private fields via reflection.
    @Override
    public Object fetchAdInstance() throws Throwable {
        Object invoke = ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode("")).get();
        return ReflectUtils.reflect(invoke).field(StringDecoder.decode("")).get();
    }

    @Override
    public void showAd(Activity activity) {
        fullScreenVideoAd.show();
    }

    public static void retryLoad(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        fullScreenVideoAdSource2.loadNext();
    }

    public static AdCallback3 getListener(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.listener;
    }

    public static String getPositionId(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.positionId;
    }

    public static String getPositionIdAlt(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.positionId;
    }

    public static AdCallback3 getListenerAlt(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.listener;
    }

    public static AdCallback3 getListenerAlt2(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.listener;
    }

    public static String getPositionIdAlt2(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.positionId;
    }

    public static String getPositionIdAlt3(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.positionId;
    }

    public static String getPositionIdAlt4(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.positionId;
    }

    public static AdCallback3 getListenerAlt3(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.listener;
    }

    public static String getPositionIdAlt5(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.positionId;
    }

    public static AdCallback3 getListenerAlt4(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.listener;
    }

    public static void setAdError(FullScreenVideoAdSource2 fullScreenVideoAdSource2, String string) {
        fullScreenVideoAdSource2.setErrorMessage(string);
    }

    public static AdCallback3 getListenerAlt5(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.listener;
    }

    public static void reloadOnFailure(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        fullScreenVideoAdSource2.loadNext();
    }

    public static FullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.fullScreenVideoAd;
    }

    public static AdCallback3 getListenerAlt6(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.listener;
    }

    public static AdCallback3 getListenerAlt7(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.listener;
    }

    public static AdCallback3 getListenerAlt8(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.listener;
    }

    public static AdCallback3 getListenerAlt9(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.listener;
    }

    public static String getPositionIdAlt6(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.positionId;
    }

    public static String getPositionIdAlt7(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.positionId;
    }

    public static String getPositionIdAlt8(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.positionId;
    }

    public static AdCallback3 getListenerAlt10(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.listener;
    }

    public static AdCallback3 getListenerAlt11(FullScreenVideoAdSource2 fullScreenVideoAdSource2) {
        return fullScreenVideoAdSource2.listener;
    }

    public static void setDownloadError(FullScreenVideoAdSource2 fullScreenVideoAdSource2, String string) {
        fullScreenVideoAdSource2.setErrorMessage(string);
    }
}
