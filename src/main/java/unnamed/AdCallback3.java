package unnamed;

/**
 * What an ad loader reports to whoever asked for the ad: loaded or failed, then shown, clicked,
 * finished (a rewarded or full-screen video played to its end) and closed.
 */
public interface AdCallback3 {

    void onLoadStart();

    void onAdLoaded();

    /**
     * This carries only a message, while onAdError also carries the source's code.
     */
    void onAdFailed(String error);

    void onAdShowed();

    void onAdShowFailed();

    /** The ad could not be had or shown, with the source's code and message. */
    void onAdError(AdError2 error);

    void onAdClicked();

    void onAdClosed();

    /** The ad ran to its end (a rewarded video grants its reward here). */
    void onAdFinished();

    void onVideoStart();

    void onVideoFinish();

    void onSkippedVideo();
}
