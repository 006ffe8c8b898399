// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: no network;
// showing reports the video played to its end, the reward verified and the page dismissed.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    public boolean isAdEnable() {
        return true;
    }

    public int getECPM() {
        return 0;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * No video plays and the activity and config are ignored. The SDK opens its own player page
     * and calls these as the user watches, not all at once.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (listener == null) return;
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
        listener.onRewardVerify();
        listener.onRewardVerify(new HashMap<>());
        listener.onPageDismiss();
    }

    public interface RewardAdInteractionListener {
        default void onAdClicked() {
        }

        default void onPageDismiss() {
        }

        default void onVideoPlayError(int code, int extra) {
        }

        default void onVideoPlayEnd() {
        }

        default void onVideoSkipToEnd(long playDuration) {
        }

        default void onVideoPlayStart() {
        }

        default void onRewardVerify() {
        }

        default void onRewardVerify(Map<String, Object> extraInfo) {
        }

        default void onRewardStepVerify(int taskType, int currentTaskStatus) {
        }

        default void onExtraRewardVerify(int extraRewardType) {
        }
    }
}
