/*
 * Collects Runnable and Executor pairs under the instance lock until run() is first called, then
 * dispatches them once, in the order they were added. run() sets isWorking, so any later run()
 * returns immediately. Every later execute() then hands its task straight to its executor instead
 * of queuing it. Each dispatch goes through executeSafely, which logs a RuntimeException from an
 * executor instead of letting it end the loop.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.concurrent.GuardedBy;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

@javax.annotation.ParametersAreNonnullByDefault
@GwtIncompatible
public final class SerialExecutor {
    private static final Logger LOG = Logger.getLogger(SerialExecutor.class.getName());
    @CheckForNull
    @GuardedBy("this")
    private QueuedTask queueHead;
    @GuardedBy("this")
    private boolean isWorking;

    /**
     * Only exceptions thrown by executor.execute itself are caught; with a direct executor, that
     * includes the task's own failure.
     */
    private static void executeSafely(Runnable command, Executor executor) {
        try {
            executor.execute(command);
        } catch (RuntimeException e) {
            Logger logger = LOG;
            Level level = Level.SEVERE;
            String valueOf = String.valueOf(command);
            String valueOf2 = String.valueOf(executor);
            // 57 is the combined length of the two fixed phrases appended below.
            StringBuilder sb = new StringBuilder(valueOf.length() + 57 + valueOf2.length());
            sb.append("RuntimeException while executing runnable ");
            sb.append(valueOf);
            sb.append(" with executor ");
            sb.append(valueOf2);
            logger.log(level, sb.toString(), e);
        }
    }

    public void execute(Runnable task, Executor executor) {
        Preconditions.checkNotNull(task, "Runnable was null.");
        Preconditions.checkNotNull(executor, "Executor was null.");
        synchronized (this) {
            if (!this.isWorking) {
                // Prepending keeps this O(1) but stores tasks newest first.
                this.queueHead = new QueuedTask(task, executor, this.queueHead);
                return;
            }
        }
        // Runs outside the synchronized block, so the executor is never called while this lock is
        // held.
        executeSafely(task, executor);
    }

    public void run() {
        QueuedTask queuedTask;
        QueuedTask next;
        synchronized (this) {
            if (this.isWorking) {
                return;
            }
            this.isWorking = true;
            queuedTask = this.queueHead;
            next = null;
            // Detaching the list under the lock lets the loops below walk it without holding the
            // lock.
            this.queueHead = null;
        }
        // reverse the stack so tasks run in the order they were added
        while (queuedTask != null) {
            // Example: adding A, B, C leaves the list as C, B, A; this loop rebuilds it in next as
            // A, B, C.
            QueuedTask nextTask = queuedTask.next;
            queuedTask.next = next;
            next = queuedTask;
            queuedTask = nextTask;
        }
        // Each task goes to its own executor; a failed dispatch is logged and the loop continues.
        while (next != null) {
            executeSafely(next.task, next.executor);
            next = next.next;
        }
    }

    public static final class QueuedTask {
        public final Runnable task;
        public final Executor executor;
        @CheckForNull
        public QueuedTask next;

        public QueuedTask(Runnable task, Executor executor, @CheckForNull QueuedTask next) {
            this.task = task;
            this.executor = executor;
            this.next = next;
        }
    }
}
