// Stand-in for the Kuaishou ad SDK class ThreadConfig (members from its callers).
package com.kwad.sdk.core.threads;

public class ThreadConfig extends com.kwad.sdk.core.response.base.ParsableModel {
    public int activeCount;
    public long averageWaitTime;
    public int corePoolSize;
    public int currentPoolSize;
    public long interval;
    public int maxPoolSize;
    public long passTimestamp;
    public java.lang.String poolName;
    public int queueSize;
    public int reportCount;
    public long taskCount;
    public ThreadConfig() {
    }
}
