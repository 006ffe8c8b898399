package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 激励视频广告加载器
 */
public class RewardVideoAdController extends AbstractCsjAdLoader {

    private TTRewardVideoAd rewardVideoAd;

    public RewardVideoAdController(Context appContext, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback3 callback, AdTracker adContainer, String posId) {
        super(appContext, adRequestParams, positionConfigItem, callback, adContainer, posId);
        this.trackingKey = StringDecoder.decode("") + positionConfigItem.getAdPositionType() + hashCode();
        this.pendingEvents = new ArrayList<>();
        pendingEvents.add(StringDecoder.decode(""));
    }

    private String trackingKey;
    private final AtomicBoolean rewardGranted = new AtomicBoolean(false);
    private ArrayList<String> pendingEvents;

    @Override
    public String getPositionKey() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    public Object getBiddingResult() throws Throwable {
        return buildBiddingJson();
    }

    public JSONObject buildBiddingJson() throws Throwable {
        return convertToJson(rewardVideoAd);
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    private void notifyFailure(int code, String message) {
        AdCallback3 listener = callback;
        if (listener != null) {
            if (listener instanceof AdCallback2) {
                ((AdCallback2) listener).onAdFailedWithError(new AdError2(code, message));
            } else {
                listener.onAdFailed(message);
            }
        }
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = buildAdSlot();
        getAdNative().loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // 加载失败
                AdLogger.logError(
                        logTag,
                        RewardVideoAdController.this.getClass().getSimpleName()
                                + StringDecoder.decode("")
                                + adType
                                + StringDecoder.decode("")
                                + posId
                                + StringDecoder.decode("")
                                + code
                                + StringDecoder.decode("")
                                + message);
                releaseResources();
                reportMessage(String.valueOf(code) + StringDecoder.decode("") + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // 加载成功
                AdLogger.logInfo(
                        logTag,
                        RewardVideoAdController.this.getClass().getSimpleName()
                                + StringDecoder.decode("")
                                + adType
                                + StringDecoder.decode("")
                                + posId);
                rewardVideoAd = ad;
                applyExtras(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoAdController.this));
                rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        AdLogger.logInfo(
                                logTag,
                                RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(""));
                        if (callback != null) {
                            callback.onTimeout();
                            adStats.setVerifiedFlag(AdManager2.getInstance().isVerified());
                            callback.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AdLogger.logInfo(
                                logTag,
                                StringDecoder.decode("")
                                        + adType
                                        + StringDecoder.decode("")
                                        + posId);
                        boolean canStoreCache = AdManager2.getInstance().checkAdStatus(trackingKey);
                        adStats.setPinned(canStoreCache);
                        boolean replayEnabled = AdManager2.getInstance().isEnabledFor(
                                StringDecoder.decode(""),
                                adStats.getLegacyValue());
                        adStats.setAutoRenew(replayEnabled);
                        if (callback != null) {
                            callback.onAdReady();
                        }
                        AdEventReporter2.from(application)
                                .reportWithValue(adTracker != null ? adTracker.getContainerId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLogger.logInfo(logTag, StringDecoder.decode(""));
                        if (callback != null) {
                            adStats.setVerifiedFlag(AdManager2.getInstance().isVerified());
                            callback.onAdClicked();
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        RewardInfo rewardItem = new RewardInfo(extraInfo);
                        AdLogger.logInfo(
                                logTag,
                                StringDecoder.decode("")
                                        + isRewardValid + StringDecoder.decode("")
                                        + rewardType + StringDecoder.decode("")
                                        + rewardItem.getRewardAmount() + StringDecoder.decode("")
                                        + rewardItem.getRewardName() + StringDecoder.decode("")
                                        + rewardItem.getExtraInfo());
                        if (!isRewardValid) {
                            AdLogger.logWarning(logTag,
                                    StringDecoder.decode("")
                                            + rewardItem.getErrorCode()
                                            + StringDecoder.decode("")
                                            + rewardItem.getErrorMessage());
                            // 奖励校验失败
                            if (callback instanceof AdCallback2) {
                                ((AdCallback2) callback).onAdError(new AdError2(rewardItem.getErrorCode(), rewardItem.getErrorMessage()));
                            }
                        } else if (rewardType == 0) {
                            // 正常奖励
                            AdLogger.logDebug(logTag,
                                    StringDecoder.decode("")
                                            + rewardItem.getRewardAmount()
                                            + StringDecoder.decode("")
                                            + rewardItem.getRewardName());
                            if (callback != null && rewardGranted.compareAndSet(false, true)) {
                                callback.onReward();
                            }
                        } else {
                            if (callback != null && rewardGranted.compareAndSet(false, true)) {
                                callback.onReward();
                            }
                        }
                    }

                    @Deprecated
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // 兼容旧版本奖励回调
                        AdLogger.logDebug(logTag,
                                StringDecoder.decode("")
                                        + rewardVerify);
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (callback != null) {
                            callback.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // 视频播放完成
                        AdLogger.logInfo(
                                logTag,
                                RewardVideoAdController.this.getClass().getSimpleName()
                                        + StringDecoder.decode(""));
                        if (callback != null) {
                            callback.onComplete();
                        }
                        AdEventReporter2.from(application)
                                .report();
                    }

                    @Override
                    public void onVideoError() {
                        // 视频播放出错
                        AdManager2.getInstance().checkAdStatus(trackingKey);

                        AdLogger.logInfo(
                                logTag,
                                RewardVideoAdController.this.getClass().getSimpleName()
                                        + StringDecoder.decode("")
                                        + adType
                                        + StringDecoder.decode("")
                                        + posId);
                        AdEventReporter2.from(application)
                                .report();
                        boolean isTimeout = (rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp());
                        setTrackingInfo(StringDecoder.decode("")
                                + (isTimeout ? StringDecoder.decode("") : ""));
                        notifyFailure(-500, StringDecoder.decode(""));
                    }
                };
                rewardVideoAd.setRewardAdInteractionListener(rewardListener);
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (rewardVideoAd == null || activity == null) {
            return;
        }
        rewardVideoAd.setRewardAdInteractionListener(rewardListener);
        AdManager2.getInstance().registerTracking(trackingKey, pendingEvents);
        rewardVideoAd.showRewardVideoAd(activity);
    }
}
