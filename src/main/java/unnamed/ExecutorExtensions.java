package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Static forms of the {@link TaskExecutor} submit methods.
 */
public final class ExecutorExtensions {
    public static Future submitRunnable(TaskExecutor receiver, Runnable task) {
        return receiver.submit(task);
    }

    public static Future submitCallable(TaskExecutor receiver, Callable task) {
        return receiver.submit(task);
    }

    public static Future submitRunnable(TaskExecutor receiver, Runnable task, Object result) {
        return receiver.submit(task, result);
    }
}
