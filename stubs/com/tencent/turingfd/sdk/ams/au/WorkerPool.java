// Stand-in for the Turing risk SDK's worker thread pool.
package com.tencent.turingfd.sdk.ams.au;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkerPool {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
}
