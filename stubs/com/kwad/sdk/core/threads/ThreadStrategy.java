// Stand-in for the Kuaishou ad SDK class ThreadStrategy (members from its callers).
package com.kwad.sdk.core.threads;

public class ThreadStrategy extends com.kwad.sdk.core.response.base.ParsableModel {
    public long interval;
    public int strategyType;
    public int threshold;
    public ThreadStrategy() {
    }
}
