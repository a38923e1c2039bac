// Stand-in for the Pangle ad SDK class LiveMetrics (members from its callers).
package com.bytedance.android.metrics;

public class LiveMetrics {
    public LiveMetrics() {
    }
}
