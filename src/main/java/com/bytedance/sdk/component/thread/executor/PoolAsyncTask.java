/*
 * An AsyncTask base that, through executeOnPool, runs tasks on one shared ExecutorPool instead of
 * AsyncTask's default executors.
 */
package com.bytedance.sdk.component.thread.executor;

import android.os.AsyncTask;

import com.bytedance.sdk.component.ci.util.NamedThreadFactory;
import com.common.decrypt_string;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

public abstract class PoolAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result>{
    /**
     * Zero core threads, at most 20 workers and a SynchronousQueue, so each task needs an idle or
     * a new worker. If the optimize switch is on, configureThreads turns the 3 ms keep-alive into
     * 1 second, because 3 ms is 0 whole seconds and clampKeepAlive raises 0 to 1.
     */
    public static Executor THREAD_POOL = new ExecutorPool(0, 20,
            3L, TimeUnit.MILLISECONDS,
            new SynchronousQueue<Runnable>(), new NamedThreadFactory(decrypt_string.decrypt(new int[] {44174,222,207,253,247,224,237,218,239,253,229})));

    public AsyncTask<Params, Progress, Result> executeOnPool(Params... params) {
        return executeOnExecutor(THREAD_POOL, params);
    }
}
