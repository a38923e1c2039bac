/*
 * Runnable base class whose run calls doWork only while the shared cancelled flag is still false.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/***
 * 可取消的执行任务
 * 在 run->doWork 前检查
 */
public abstract class CancelableTask implements Runnable {
    public AtomicBoolean cancelled = new AtomicBoolean(false);

    public void cancel() {
        this.cancelled.set(true);
    }

    public boolean isCancelled() {
        return this.cancelled.get();
    }

    @Override
    public void run() {
        // Cancellation is checked once, before doWork, so a task already inside doWork keeps
        // running after cancel().
        if (isCancelled()) {
            return;
        }
        doWork();
    }

    public abstract void doWork();
}
