// Stand-in for the Pangle ad SDK class LiveMetricsBuilder (members from its callers).
package com.bytedance.android.metrics;

public class LiveMetricsBuilder {
    public LiveMetricsBuilder() {
    }
    public Object roomId(long p0) { return null; }
}
