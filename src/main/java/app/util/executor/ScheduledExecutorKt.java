/*
 * Static forwarders to a Guava ListeningScheduledExecutorService, returning its futures under the
 * raw ScheduledFuture type.
 */
package app.util.executor;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorKt {
 
    /**
     * The delay is counted from the end of one run to the start of the next. If any run throws,
     * later runs are suppressed.
     */
    public static ScheduledFuture scheduleWithFixedDelay(ListeningScheduledExecutorService executor, Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return executor.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }
 
    /**
     * The period is counted between start times. A run that overruns delays the next one rather
     * than overlapping it, and a thrown exception stops later runs.
     */
    public static ScheduledFuture scheduleAtFixedRate(ListeningScheduledExecutorService executor, Runnable command, long initialDelay, long period, TimeUnit unit) {
        return executor.scheduleAtFixedRate(command, initialDelay, period, unit);
    }
 
    /**
     * The future yields the callable's value once it has run after the delay.
     */
    public static ScheduledFuture scheduleCallable(ListeningScheduledExecutorService executor, Callable callable, long delay, TimeUnit unit) {
        return executor.schedule(callable, delay, unit);
    }
 
    public static ScheduledFuture scheduleRunnable(ListeningScheduledExecutorService executor, Runnable command, long delay, TimeUnit unit) {
        return executor.schedule(command, delay, unit);
    }
 
}
