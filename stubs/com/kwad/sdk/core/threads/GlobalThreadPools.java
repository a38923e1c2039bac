// Stand-in for the Kuaishou ad SDK class GlobalThreadPools (members from its callers).
package com.kwad.sdk.core.threads;

public class GlobalThreadPools {
    public GlobalThreadPools() {
    }
    public static com.kwad.sdk.core.threads.GlobalThreadPools.DefaultExecutor getDefaultExecutor() { return null; }
    public static class DefaultExecutor {
        public DefaultExecutor() {
        }
        public void submit(java.lang.Runnable p0) {}
    }
}
