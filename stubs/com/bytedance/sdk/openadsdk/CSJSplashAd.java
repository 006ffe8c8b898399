// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk, which no registry serves: no network;
// the splash view is empty; showing it reports the ad shown and then closed.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {
    public static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;

    private final View splashView;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private Object downloadListener;

    public CSJSplashAd(Context context) {
        this.splashView = new FrameLayout(context);
    }

    public View getSplashView() {
        return splashView;
    }

    public int getInteractionType() {
        return 0;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    public void setDownloadListener(Object downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Show and a countdown-over close are reported at once, with no countdown running, and the
     * empty view stays in the container afterward.
     */
    public void showSplashView(ViewGroup container) {
        if (container != null && splashView.getParent() == null) container.addView(splashView);
        if (listener != null) {
            listener.onSplashAdShow(this);
            listener.onSplashAdClose(this, CLOSE_TYPE_COUNT_DOWN_OVER);
        }
    }

    /**
     * Nothing is shown; the click-eye close is reported straight away.
     */
    public void showSplashClickEyeView(ViewGroup container) {
        if (clickEyeListener != null) clickEyeListener.onSplashClickEyeClose();
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
