// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: no network;
// loading reports the ad received, rendered and cached; showing reports it opened, exposed, played and closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;

import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final Activity activity;
    private final String posId;
    private UnifiedInterstitialADListener listener;
    private VideoOption videoOption;
    private UnifiedInterstitialMediaListener mediaListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadFullScreenAD() {
        if (listener == null) return;
        listener.onADReceive();
        listener.onRenderSuccess();
        listener.onVideoCached();
    }

    /**
     * The activity argument is ignored and nothing is drawn; onADClosed fires at once, where the
     * real ad closes only when the user dismisses it.
     */
    public void showFullScreenAD(Activity activity) {
        if (listener == null) return;
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoComplete();
        }
        listener.onADClosed();
    }

    public void destroy() {
        listener = null;
    }
}
