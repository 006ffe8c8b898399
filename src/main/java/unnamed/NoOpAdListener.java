/*
 * Each of the eleven overridden AdListener callbacks does nothing except the elapsed-time check,
 * so an instance can be passed wherever a listener is required. The caller then ignores load,
 * exposure, click, playback, skip, failure, close, show, reward and leave-app events. Because the
 * class is not final, a subclass can override only the callbacks it needs and leave the others
 * silent.
 */
package unnamed;

/**
 * 空实现的AdListener
 */
public class NoOpAdListener implements AdListener {
    /**
     * Loading completes with no reaction, so any state the caller wants to update on load must
     * come from an override.
     */
    @Override
    public void onAdLoaded() {
        long __vmMethodStart = System.currentTimeMillis();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        // The measured span covers an empty body, so it stays near zero and the print below the
        // threshold is skipped.
        if (__vmPrintElapsed > 1744621948257L) System.out.println(__vmPrintElapsed + "ms)");
    }

    @Override
    public void onAdExposed() {
        long __vmMethodStart = System.currentTimeMillis();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948257L) System.out.println(__vmPrintElapsed + "ms)");
    }

    @Override
    public void onAdClicked() {
        long __vmMethodStart = System.currentTimeMillis();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948257L) System.out.println(__vmPrintElapsed + "ms)");
    }

    @Override
    public void onAdStarted() {
        long __vmMethodStart = System.currentTimeMillis();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948257L) System.out.println(__vmPrintElapsed + "ms)");
    }

    @Override
    public void onAdCompleted() {
        long __vmMethodStart = System.currentTimeMillis();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948257L) System.out.println(__vmPrintElapsed + "ms)");
    }

    @Override
    public void onSkippedVideo() {
        long __vmMethodStart = System.currentTimeMillis();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948257L) System.out.println(__vmPrintElapsed + "ms)");
    }

    @Override
    public void onAdFailed(String reason) {
        long __vmMethodStart = System.currentTimeMillis();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948257L) System.out.println(__vmPrintElapsed + "ms)");
    }

    @Override
    public void onAdClosed() {
        long __vmMethodStart = System.currentTimeMillis();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948257L) System.out.println(__vmPrintElapsed + "ms)");
    }

    @Override
    public void onAdShown() {
        long __vmMethodStart = System.currentTimeMillis();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948257L) System.out.println(__vmPrintElapsed + "ms)");
    }

    @Override
    public void onAdRewarded(Object reward) {
        long __vmMethodStart = System.currentTimeMillis();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948257L) System.out.println(__vmPrintElapsed + "ms)");
    }

    @Override
    public void onAdLeftApp() {
        long __vmMethodStart = System.currentTimeMillis();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948257L) System.out.println(__vmPrintElapsed + "ms)");
    }
}
