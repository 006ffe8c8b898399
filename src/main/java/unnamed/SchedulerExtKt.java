package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SchedulerExtKt {

    public static ScheduledFuture scheduleRunnable(ScheduledExecutor receiver, Runnable code, long delay, TimeUnit unit) {
        return receiver.schedule_3(code, delay, unit);
    }

    public static ScheduledFuture scheduleWithFixedDelay(ScheduledExecutor receiver, Runnable code, long delay, long interval, TimeUnit unit) {
        return receiver.scheduleWithFixedDelay_2(code, delay, interval, unit);
    }

    public static ScheduledFuture scheduleAtFixedRate(ScheduledExecutor receiver, Runnable code, long delay, long initialDelay, TimeUnit unit) {
        return receiver.scheduleAtFixedRate_2(code, delay, initialDelay, unit);
    }

    public static ScheduledFuture scheduleCallable(ScheduledExecutor receiver, Callable code, long delay, TimeUnit unit) {
        return receiver.schedule_2(code, delay, unit);
    }
}
