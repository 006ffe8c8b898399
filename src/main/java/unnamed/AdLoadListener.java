/*
 * Gives each of the twelve callbacks here an empty body, so a subclass (named or anonymous)
 * overrides only the events it cares about and stays silent for the rest.
 */
package unnamed;

/** An {@link AdCallback3} that hears nothing until a method is overridden. */
public abstract class AdLoadListener implements AdCallback3 {

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String error) {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdShowFailed() {
    }

    /**
     * Not tied to onAdFailed: overriding one of the two leaves the other empty.
     */
    @Override
    public void onAdError(AdError2 error) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFinished() {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onSkippedVideo() {
    }
}
