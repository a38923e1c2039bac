// Stand-in for the GDT SDK's retry policy of an APK download sized by its expected length.
package com.qq.e.comm.plugin.download.retry;

public class DownloadWrapper implements RetryPolicy {

    private final int expectedSize;

    public DownloadWrapper(int expectedSize) {
        this.expectedSize = expectedSize;
    }

    /**
     * The APK download handler runs its own retry pass, so this policy retries nothing.
     */
    @Override
    public boolean shouldRetry(int status) {
        return false;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public long getRetryInterval() {
        return 0L;
    }

    @Override
    public boolean isLimitReached() {
        return true;
    }
}
