package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where the ad SDK runs its work: on the main thread (post, runOnUiThread, runOnMainThread,
 * runInUIThread, callbackOnMain, postDelayed) or on a shared pool of worker threads (execute,
 * runAsync, runInBackground, runOnThread, runOnWorker, runTask, isReady, runDelayed). A boolean
 * second argument asks for the main thread when true.
 */
public final class ThreadUtils2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The cached pool makes threads as needed and reuses idle ones. It has no upper bound, so a
     * burst of tasks means a burst of threads.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    private ThreadUtils2() {
    }

    private static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs now when already on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable task) {
        // On the main thread the task runs inline and is done before this returns. post, by
        // contrast, always waits for the queue.
        if (onMainThread()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runOnMainThread(Runnable task) { runOnUiThread(task); }

    public static void runInUIThread(Runnable task) { runOnUiThread(task); }

    public static void callbackOnMain(Runnable task) { runOnUiThread(task); }

    public static void post(Runnable task) { MAIN.post(task); }

    public static void postDelayed(Runnable task, long delayMillis) { MAIN.postDelayed(task, delayMillis); }

    public static void removeCallbacks(Runnable task) { MAIN.removeCallbacks(task); }

    public static void execute(Runnable task) { WORKERS.execute(task); }

    public static void runAsync(Runnable task) { execute(task); }

    public static void runInBackground(Runnable task) { execute(task); }

    public static void runOnThread(Runnable task) { execute(task); }

    public static void runOnWorker(Runnable task) { execute(task); }

    public static void runTask(Runnable task) { execute(task); }

    /**
     * Runs the task on a worker, the same as execute.
     */
    public static void isReady(Runnable task) { execute(task); }

    /** Runs on a worker after the delay. */
    public static void execute(Runnable task, long delayMillis) {
        // The delay is timed on the main looper; the task itself then runs on a worker.
        MAIN.postDelayed(() -> execute(task), delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) { execute(task, delayMillis); }

    /**
     * True may run the task inline, when the caller is already on the main thread.
     */
    public static void execute(Runnable task, boolean onMain) {
        if (onMain) {
            runOnUiThread(task);
        } else {
            execute(task);
        }
    }

    public static void runAsync(Runnable task, boolean onMain) { execute(task, onMain); }

    public static void runTask(Runnable task, boolean onMain) { execute(task, onMain); }

    public static void postAsync(Runnable task, boolean onMain) { execute(task, onMain); }
}
