// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: no network;
// load reports the ad loaded and cached; show adds an empty view and reports it presented, exposed and dismissed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SplashAd {
    private final Context context;
    private final String adPlaceId;
    private final RequestParameters requestParameters;
    private SplashInteractionListener listener;
    private String appSid;
    private View view;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.requestParameters = params;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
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

    /**
     * Unlike the SDK, which requests a splash ad from its server, this load reports a loaded,
     * cached ad at once and leaves nothing to show.
     */
    public void load() {
        if (listener == null) return;
        listener.onADLoaded();
        listener.onAdCacheSuccess();
    }

    /**
     * Presented, exposed and dismissed fire back to back, so the empty view is added and dismissed
     * before show returns, with no countdown.
     */
    public void show(ViewGroup container) {
        if (container != null) {
            view = new FrameLayout(container.getContext());
            container.addView(view);
        }
        if (listener == null) return;
        listener.onAdPresent();
        listener.onAdExposed();
        listener.onAdDismissed();
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        listener = null;
    }
}
