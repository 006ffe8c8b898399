/*
 * Wraps a ResultCallback with a timeout fallback. The constructor schedules delivery of a preset
 * object after the given delay. An earlier onResult cancels that scheduled task before forwarding
 * its own value.
 */
package unnamed;

public class DeferredResultCallback<T> implements ResultCallback<T> {
    private final ResultCallback<T> delegate;

    /**
     * Kept so onResult can remove exactly the runnable that was posted.
     */
    private final Runnable postedTask;

    private Runnable completion;

    public DeferredResultCallback(ResultCallback<T> callback, int millis, T object) {
        this.delegate = callback;
        // The fallback object is captured here and reaches the delegate only if no result arrives
        // within millis.
        Runnable runnable = () -> deliver(object);
        this.postedTask = runnable;
        ThreadUtils2.postDelayed(runnable, millis);
    }

    /**
     * Timeout path: the completion runnable runs only here, after the fallback result, and not
     * when onResult is called directly.
     */
    private void deliver(T object) {
        long currentTimeMillis = System.currentTimeMillis();
        onResult(object);
        if (this.completion != null) {
            this.completion.run();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948420L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onResult(T object) {
        long currentTimeMillis = System.currentTimeMillis();
        // Cancelling first stops a later timeout from delivering the fallback after a real result;
        // a null delegate simply drops the value.
        ThreadUtils2.removeCallbacks(this.postedTask);
        if (this.delegate != null) {
            this.delegate.onResult(object);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948420L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Only takes effect if set before the delay elapses and deliver runs.
     */
    public void setCompletion(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        this.completion = runnable;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948420L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
