// Stand-in for the Pangle event log's batching policy: idle flush delay and batch threshold.
package com.bytedance.sdk.component.eventlog.api;

public interface EventPolicy {
    default long getDelayMs() {
        return 200;
    }

    default int getFlushThreshold() {
        return 10;
    }
}
