// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: no network;
// load reports the ad loaded and cached; show reports it shown, played, the reward verified and the ad closed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Map;

public class RewardVideoAd {
    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private String appSid;
    private int downloadAppConfirmPolicy;
    private String userId;
    private Map<String, String> extraInfo;
    private RequestParameters requestParameters;
    private boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
        this.downloadAppConfirmPolicy = policy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setRequestParameters(RequestParameters params) {
        this.requestParameters = params;
    }

    public String getECPMLevel() {
        return "";
    }

    public String getPECPM() {
        return "";
    }

    public void biddingSuccess(java.util.LinkedHashMap<String, Object> result, BiddingListener listener) {
        if (listener != null) listener.onBiddingResult(true, "", new java.util.HashMap<>());
    }

    public void biddingFail(java.util.LinkedHashMap<String, Object> result, BiddingListener listener) {
        if (listener != null) listener.onBiddingResult(true, "", new java.util.HashMap<>());
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Both load callbacks fire before load returns, and the ad place id, user id and extra info
     * are ignored.
     */
    public void load() {
        ready = true;
        if (listener == null) return;
        listener.onAdLoaded();
        listener.onVideoDownloadSuccess();
    }

    /**
     * Shown, completion, a reward verified as true and close with a play scale of 1 all fire at
     * once, so a reward is granted on every show without any playback.
     */
    public void show() {
        if (listener == null) return;
        ready = false;
        listener.onAdShow();
        listener.playCompletion();
        listener.onRewardVerify(true);
        listener.onAdClose(1f);
    }

    public interface RewardVideoAdListener {
        default void onAdShow() {
        }

        default void onAdClick() {
        }

        default void onAdClose(float playScale) {
        }

        default void onAdFailed(String reason) {
        }

        default void onVideoDownloadSuccess() {
        }

        default void onVideoDownloadFailed() {
        }

        default void playCompletion() {
        }

        default void onAdSkip(float playScale) {
        }

        default void onRewardVerify(boolean rewardVerify) {
        }

        default void onAdLoaded() {
        }
    }
}
