package unnamed;

/** The plain strategy: the chain's result goes out when it completes, finishes or times out. */
public class AutoStrategyC implements AutoStrategy {
    protected final AdContext adContext;

    public AutoStrategyC(AdContext adContext) {
        this.adContext = adContext;
    }

    /**
     * stop, finish and the timeout all post the refresh task loop. Only reset takes the
     * postRefreshInternal path.
     */
    @Override
    public void stop() {
        adContext.postRefreshTaskLoop();
    }

    @Override
    public void reset() {
        adContext.postRefreshInternal();
    }

    /**
     * Always true, so a cancel may end the chain at any point.
     */
    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public Runnable getTimeoutRunnable() {
        return adContext::postRefreshTaskLoop;
    }

    @Override
    public void finish() {
        adContext.postRefreshTaskLoop();
    }
}
