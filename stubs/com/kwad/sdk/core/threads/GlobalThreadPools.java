// Stand-in for the Kuaishou ad SDK class GlobalThreadPools (members from its callers).
package com.kwad.sdk.core.threads;

public class GlobalThreadPools {
    public GlobalThreadPools() {
    }
    private static final com.kwad.sdk.core.threads.GlobalThreadPools.DefaultExecutor DEFAULT = new com.kwad.sdk.core.threads.GlobalThreadPools.DefaultExecutor();
    public static com.kwad.sdk.core.threads.GlobalThreadPools.DefaultExecutor getDefaultExecutor() { return DEFAULT; }
    public static class DefaultExecutor {
        public DefaultExecutor() {
        }
        private final java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newCachedThreadPool();
        public void submit(java.lang.Runnable task) { pool.execute(task); }
    }
}
