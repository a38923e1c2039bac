// Stand-in for the GDT SDK's download retry policy contract.
package com.qq.e.comm.plugin.download.retry;

public interface RetryPolicy {
    int getRetryCount();

    long getRetryInterval();

    boolean shouldRetry(int status);

    boolean isLimitReached();
}
