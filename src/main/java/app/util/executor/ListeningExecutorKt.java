package app.util.executor;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.ParametricNullness;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Static helpers forwarding to submit, returning the future unchanged.
 */
public final class ListeningExecutorKt {
 
    public static Future submitCallable(ListeningExecutorService $this$submit_u24default, Callable callable) {
        Future future = $this$submit_u24default.submit(callable);
        return future;
    }
 
    /**
     * The future yields the given result once the runnable completes.
     */
    public static Future submitRunnableWithResult(ListeningExecutorService $this$submit_u24default, @ParametricNullness  Runnable runnable, Object result) {
        Future future = $this$submit_u24default.submit(runnable, result);
        return future;
    }
 
    /**
     * The future yields null after the runnable completes normally.
     */
    public static Future submitRunnable(ListeningExecutorService $this$submit_u24default, Runnable runnable) {
        Future future = $this$submit_u24default.submit(runnable);
        return future;
    }
 
}
