// Stand-in for the GDT SDK's elapsed-time threshold callback.
package com.qq.e.comm.plugin.util.timing;

public interface ThresholdCallback {

    void onProgress(long elapsed);

    long getThreshold();

    void onThresholdReached(long elapsed);
}
