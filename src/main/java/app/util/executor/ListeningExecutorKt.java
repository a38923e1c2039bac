/*
 * Static forwarders to Guava ListeningExecutorService.submit that return the resulting future
 * under the raw Future type.
 */
package app.util.executor;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.ParametricNullness;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class ListeningExecutorKt {
 
    public static Future submitCallable(ListeningExecutorService executor, Callable callable) {
        return executor.submit(callable);
    }
 
    /**
     * The returned future yields the given result once the runnable finishes.
     */
    public static Future submitRunnableWithResult(ListeningExecutorService executor, @ParametricNullness  Runnable runnable, Object result) {
        return executor.submit(runnable, result);
    }
 
    /**
     * The returned future yields null when the runnable finishes.
     */
    public static Future submitRunnable(ListeningExecutorService executor, Runnable runnable) {
        return executor.submit(runnable);
    }
 
}
