package unnamed;

import java.util.List;

/**
 * Hands each event of an ad load on to the listener that asked for the ad and to every listener added
 * to the load since. Subclasses act on an event, then call super to pass it on.
 */
public class AdListener2 implements AdCallback3 {

    /**
     * listener may be null. The listeners list is held as passed, not copied, so one added to it
     * later hears the events after that.
     */
    private final AdCallback3 listener;
    private final List<AdCallback3> listeners;

    public AdListener2(AdCallback3 listener, List<AdCallback3> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    /**
     * The requesting listener hears each event first, then the added ones in list order. A
     * listener that throws keeps those after it from hearing the event.
     */
    private void each(java.util.function.Consumer<AdCallback3> event) {
        if (listener != null) {
            event.accept(listener);
        }
        if (listeners != null) {
            for (AdCallback3 l : listeners) {
                event.accept(l);
            }
        }
    }

    @Override
    public void onLoadStart() {
        each(AdCallback3::onLoadStart);
    }

    @Override
    public void onAdLoaded() {
        each(AdCallback3::onAdLoaded);
    }

    @Override
    public void onAdFailed(String error) {
        each(l -> l.onAdFailed(error));
    }

    @Override
    public void onAdShowed() {
        each(AdCallback3::onAdShowed);
    }

    @Override
    public void onAdShowFailed() {
        each(AdCallback3::onAdShowFailed);
    }

    @Override
    public void onAdError(AdError2 error) {
        each(l -> l.onAdError(error));
    }

    @Override
    public void onAdClicked() {
        each(AdCallback3::onAdClicked);
    }

    @Override
    public void onAdClosed() {
        each(AdCallback3::onAdClosed);
    }

    @Override
    public void onAdFinished() {
        each(AdCallback3::onAdFinished);
    }

    @Override
    public void onVideoStart() {
        each(AdCallback3::onVideoStart);
    }

    @Override
    public void onVideoFinish() {
        each(AdCallback3::onVideoFinish);
    }

    @Override
    public void onSkippedVideo() {
        each(AdCallback3::onSkippedVideo);
    }
}
