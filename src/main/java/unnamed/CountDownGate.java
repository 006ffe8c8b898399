package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 倒计时门控类，用于控制任务完成情况。
 *
 */
public class CountDownGate {
    private final CountDownLatch latch;
    private final SparseBooleanArray completed;

    public CountDownGate(int taskCount) {
        latch = new CountDownLatch(taskCount);
        completed = new SparseBooleanArray();
    }

    private boolean isCompleted(int taskId) {
        long TKTime = System.currentTimeMillis();
        boolean containedTask = completed.get(taskId);
        long elapsed = System.currentTimeMillis() - TKTime;
        if (elapsed > 1744621948456L) {
            System.out.println(elapsed + "ms)");
        }
        return containedTask;
    }

    private void markCompleted(int taskId) {
        long TKTime = System.currentTimeMillis();
        completed.put(taskId, true);
        long elapsed = System.currentTimeMillis() - TKTime;
        if (elapsed > 1744621948456L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void await() throws Exception {
        long TKTime = System.currentTimeMillis();
        latch.await();
        long elapsed = System.currentTimeMillis() - TKTime;
        if (elapsed > 1744621948456L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public synchronized void onTaskDone(int taskId) {
        long TKTime = System.currentTimeMillis();
        if (!isCompleted(taskId)) {
            markCompleted(taskId);
            latch.countDown();
        }
        long elapsed = System.currentTimeMillis() - TKTime;
        if (elapsed > 1744621948456L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean awaitTimeout(long millis, TimeUnit unit) throws Exception {
        long TKTime = System.currentTimeMillis();
        boolean await = latch.await(millis, unit);
        long elapsed = System.currentTimeMillis() - TKTime;
        if (elapsed > 1744621948456L) {
            System.out.println(elapsed + "ms)");
        }
        return await;
    }
}
