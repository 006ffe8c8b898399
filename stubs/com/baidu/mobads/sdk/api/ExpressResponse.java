// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: no network;
// one loaded express ad with an empty view; render reports success and the ad exposed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ExpressResponse {
    private final View view;
    private ExpressInteractionListener listener;
    private Activity interactionActivity;

    public ExpressResponse(Context context) {
        this.view = new FrameLayout(context);
    }

    public boolean isAdAvailable() {
        return true;
    }

    public View getExpressAdView() {
        return view;
    }

    public int getStyleType() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public String getPECPM() {
        return "";
    }

    public void bindInteractionActivity(Activity activity) {
        this.interactionActivity = activity;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Render reports success with a size of 0 by 0 and exposure before it returns, whether or not
     * the view is on screen, and isAdAvailable is fixed at true.
     */
    public void render() {
        if (listener == null) return;
        listener.onAdRenderSuccess(view, 0f, 0f);
        listener.onAdExposed();
    }

    public void biddingSuccess(LinkedHashMap<String, Object> result, BiddingListener listener) {
        if (listener != null) listener.onBiddingResult(true, "", new HashMap<>());
    }

    public void biddingFail(LinkedHashMap<String, Object> result, BiddingListener listener) {
        if (listener != null) listener.onBiddingResult(true, "", new HashMap<>());
    }

    public interface ExpressInteractionListener {
        default void onAdClick() {
        }

        default void onAdExposed() {
        }

        default void onAdRenderFail(View view, String msg, int code) {
        }

        default void onAdRenderSuccess(View view, float width, float height) {
        }

        default void onAdUnionClick() {
        }
    }
}
