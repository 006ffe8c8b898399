// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: no network;
// load reports the ad loaded and cached; show reports it shown, played and closed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd {
    private final Context context;
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private String appSid;
    private RequestParameters requestParameters;
    private boolean ready;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this(context, adPlaceId, listener);
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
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
     * The SDK fetches the ad over the network and reports later; here both callbacks run before
     * load returns, and the ad place id is ignored.
     */
    public void load() {
        ready = true;
        if (listener == null) return;
        listener.onAdLoaded();
        listener.onVideoDownloadSuccess();
    }

    /**
     * With no listener this returns before clearing ready, so isReady stays true. Otherwise shown,
     * play completion and close with a play scale of 1 come at once, where the SDK waits for
     * playback and the user.
     */
    public void show() {
        if (listener == null) return;
        ready = false;
        listener.onAdShow();
        listener.playCompletion();
        listener.onAdClose(1f);
    }

    public interface FullScreenVideoAdListener {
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

        default void onAdLoaded() {
        }
    }
}
