// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: no network;
// fetching reports the ad loaded; showing adds an empty view and reports it presented, exposed and dismissed.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;

public class SplashAD extends LiteAbstractAD {
    private static final long VALID_MILLIS = 30 * 60 * 1000L;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private final String token;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
        this.token = token;
    }

    public void fetchAdOnly() {
        if (listener != null) listener.onADLoaded(SystemClock.elapsedRealtime() + VALID_MILLIS);
    }

    public void showAd(ViewGroup container) {
        if (container != null) container.addView(new FrameLayout(container.getContext()));
        if (listener == null) return;
        // onADTick never fires and dismissal comes at once; the SDK counts down first.
        listener.onADPresent();
        listener.onADExposure();
        listener.onADDismissed();
    }
}
