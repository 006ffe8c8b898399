// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: no network;
// load reports the ad loaded and cached; show reports it exposed and closed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

/**
 * Unlike the SDK, load ignores the ad place id and reports a loaded, cached ad before it returns,
 * so listener code sees these callbacks while load is still on the call stack.
 */
public class ExpressInterstitialAd {
    private final Context context;
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private String appSid;
    private RequestParameters requestParameters;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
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

    public void load() {
        ready = true;
        if (listener == null) return;
        listener.onADLoaded();
        listener.onAdCacheSuccess();
    }

    /**
     * Exposure and close are reported at once; in the SDK the close callback waits until the user
     * dismisses the ad.
     */
    public void show(Activity activity) {
        ready = false;
        if (listener == null) return;
        listener.onADExposed();
        listener.onAdClose();
    }
}
