package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class BaiduRewardVideoAdapter extends BiddingAdLoader {
    private RewardVideoAd rewardVideoAd;

    public BaiduRewardVideoAdapter(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem item, AdCallback3 callback, AdTracker tracker, String str) {
        super(context, params, item, callback, tracker, str);
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public void showAd(Activity activity) {
        this.rewardVideoAd.show();
    }

    @Override
    public Object getAdObject() {
        return this.rewardVideoAd;
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    // Reaches into the SDK ad object's internals by reflection.
    @Override
    public Object fetchAdInstance() throws Throwable {
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
    }

    @Override
    public void requestAd() {
        this.rewardVideoAd = new RewardVideoAd(this.context, this.adCodeId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                AdLogger.logInfo(BaiduRewardVideoAdapter.this.logTag, StringDecoder.decode(""));
                if (BaiduRewardVideoAdapter.this.adListener != null) {
                    BaiduRewardVideoAdapter.this.adListener.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                AdLogger.logInfo(BaiduRewardVideoAdapter.this.logTag, StringDecoder.decode(""));
                if (BaiduRewardVideoAdapter.this.adListener != null) {
                    BaiduRewardVideoAdapter.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float f) {
                AdLogger.logInfo(BaiduRewardVideoAdapter.this.logTag, StringDecoder.decode(""));
                if (BaiduRewardVideoAdapter.this.adListener != null) {
                    BaiduRewardVideoAdapter.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String str) {
                AdLogger.logError(BaiduRewardVideoAdapter.this.logTag, StringDecoder.decode("") + str);
                BaiduRewardVideoAdapter.this.notifyLoadFailed(str);
                BaiduRewardVideoAdapter.this.reloadAd();
            }

            @Override
            public void onAdLoaded() {
                AdLogger.logInfo(BaiduRewardVideoAdapter.this.logTag, StringDecoder.decode(""));
            }

            @Override
            public void onAdSkip(float f) {
                AdLogger.logInfo(BaiduRewardVideoAdapter.this.logTag, StringDecoder.decode(""));
                if (BaiduRewardVideoAdapter.this.adListener != null) {
                    BaiduRewardVideoAdapter.this.adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.logError(BaiduRewardVideoAdapter.this.logTag, StringDecoder.decode(""));
                BaiduRewardVideoAdapter.this.notifyLoadFailed(StringDecoder.decode(""));
                BaiduRewardVideoAdapter.this.reloadAd();
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.logInfo(BaiduRewardVideoAdapter.this.logTag, StringDecoder.decode(""));
                BaiduRewardVideoAdapter baiduRewardVideoAdapter = BaiduRewardVideoAdapter.this;
                baiduRewardVideoAdapter.applyBidPrice(baiduRewardVideoAdapter.rewardVideoAd.getPECPM(), BaiduRewardVideoAdapter.this.rewardVideoAd.getECPMLevel());
                if (BaiduRewardVideoAdapter.this.adListener != null) {
                    BaiduRewardVideoAdapter.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void playCompletion() {
                AdLogger.logInfo(BaiduRewardVideoAdapter.this.logTag, StringDecoder.decode(""));
                if (BaiduRewardVideoAdapter.this.adListener != null) {
                    BaiduRewardVideoAdapter.this.adListener.onVideoCompleted();
                }
            }

            @Override
            public void onRewardVerify(boolean z) {
            }
        }, false);
        this.rewardVideoAd.setAppSid(SdkManager.getConfig().getAppSid());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        this.rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        this.rewardVideoAd.load();
    }
}
