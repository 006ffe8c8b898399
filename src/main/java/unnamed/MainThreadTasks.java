package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class MainThreadTasks {

    private static final String TAG = "k74";
    private static final Map<String, Runnable> tasks = new HashMap<>();
    private static Handler mainHandler;

    private MainThreadTasks() {}

    public static void cancelAll() {
        for (Runnable runnable : tasks.values()) {
            removeCallbacks2(runnable);
        }
        tasks.clear();
    }

    public static void post2(final Runnable runnable) {
        if (runnable == null) { return; }
        getHandler().post(runnable);
    }

    public static Map<String, Runnable> getTasks() {
        return new HashMap<>(tasks);
    }

    public static void postRepeated(final Runnable runnable, final long delay, final int count, final long interval) {
        scheduleRepeat(runnable, delay, count, interval, null);
    }

    public static void removeCallbacks2(final Runnable runnable) {
        if (runnable == null) { return; }
        getHandler().removeCallbacks(runnable);
    }

    public static void rescheduleTask(final String taskId, final long newDelay) {
        final Runnable runnable = tasks.get(taskId);
        if (runnable != null) {
            removeCallbacks2(runnable);
            postDelayed2(runnable, newDelay);
        }
    }

    public static boolean removeTask(final String taskId) {
        if (taskId == null) { return false; }
        try {
            tasks.remove(taskId);
            return true;
        } catch (Exception e) {
            ErrorLogger.log(TAG, e, "remove");
            return false;
        }
    }

    public static Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void scheduleRepeat(final Runnable runnable, final long delay, final int count, final long interval, final MainThreadTasks.RepeatListener listener) {
        if (runnable == null) { return; }
        Runnable repeatRunnable = new Runnable() {
            private int repeatCount;

            @Override
            public void run() {
                if (repeatCount < count) {
                    repeatCount++;
                    if (runnable != null) {
                        try {
                            runnable.run();
                        } catch (Exception e) {
                        }
                    }
                    if (repeatCount < count) {
                        getHandler().postDelayed(this, interval);
                    }
                }
                if (repeatCount >= count && listener != null) {
                    listener.onRepeat(delay, count, interval);
                }
            }
        };

        getHandler().postDelayed(repeatRunnable, delay);
    }

    public static void postDelayed2(final Runnable runnable, final long delay) {
        if (runnable == null) { return; }
        getHandler().postDelayed(runnable, delay);
    }

    public static boolean hasTask(final String taskId) {
        return tasks.containsKey(taskId);
    }

    public static void cancelTask(final String taskId) {
        final Runnable runnable = tasks.get(taskId);
        if (runnable != null) {
            removeCallbacks2(runnable);
        }
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static boolean putTask(final String id, final Runnable runnable) {
        if (id == null || runnable == null) { return false; }
        try {
            tasks.put(id, runnable);
            return true;
        } catch (Exception e) {
            ErrorLogger.log(TAG, e, "put");
            return false;
        }
    }

    public interface RepeatListener {
        void onRepeat(long delay, int count, long interval);
    }
}
