/*
 * Wraps a Downloadable so that start is repeated, with a sleep between attempts, while a
 * RetryPolicy allows it. Most calls go straight to the delegate. Status, error message and extras
 * are widened with retry data, and the download time is measured around the whole retry loop
 * rather than one attempt.
 */
package com.qq.e.comm.plugin.download.retry;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.download.DownloadConfig2;
import com.qq.e.comm.plugin.download.Downloadable;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrapper around a Downloadable that repeats start according to a RetryPolicy; everything except
 * the task id, flags, details and timing is passed to the delegate.
 */
public class RetryingTask implements Downloadable{

    private final Downloadable delegate;
    private final RetryPolicy retryPolicy;
    /**
     * Stays -1 until start has finished at least once.
     */
    private long elapsedTime = -1;
    /**
     * Bits ORed into the delegate's status by getStatus. They are set only when the retry limit is
     * hit and never cleared here, so a later start still reports them.
     */
    private int retryFlags;
    /**
     * Appended to every error message; start swaps it for another text when it gives up at the
     * retry limit.
     */
    private String suffix = decrypt_string.decrypt(new int[]{64575});

    public RetryingTask(Downloadable delegate, RetryPolicy retryPolicy) {
        this.delegate = delegate;
        this.retryPolicy = retryPolicy;
    }


    @Override
    public String getErrorMessage() {
        return delegate.getErrorMessage()+decrypt_string.decrypt(new int[]{55330, 43})+suffix;
    }

    @Override
    public void setProgressListener(DownloadConfig2 defaultListener) {
        delegate.setProgressListener(defaultListener);
    }

    @Override
    public int getStatus() {
        return delegate.getStatus()|retryFlags;
    }

    @Override
    public Map<String, Object> getExtras() {
        // A new map is built on each call: the policy's count and interval, plus the delegate's
        // own extras nested under a third key.
        Map<String,Object> map = new HashMap<String, Object>();
        map.put(decrypt_string.decrypt(new int[]{39875, 177, 166, 183, 177, 186, 128, 172, 182, 173, 183}), retryPolicy.getRetryCount());
        map.put(decrypt_string.decrypt(new int[]{37298, 192, 215, 198, 192, 203, 251, 220, 198, 215, 192, 196, 211, 222}), retryPolicy.getRetryInterval());
        Map<String, Object> details = delegate.getExtras();
        map.put( decrypt_string.decrypt(new int[]{35394, 33, 45, 48, 39}), details);
        return map;
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public long getTotalLength() {
        return delegate.getTotalLength();
    }

    @Override
    public Map<String, Object> getExtrasMap() {
        return delegate.getExtrasMap();
    }

    @Override
    public long getDownloadTime() {
        return elapsedTime;
    }

    // Runs the delegate until it succeeds; gives up with false when the policy declines a retry or its limit is reached.
    @Override
    public boolean start() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            do {
                result = delegate.start();
                // The policy is consulted after every attempt, using the combined status. When it
                // declines, start ends with false at once, without sleeping.
                if (retryPolicy.shouldRetry(getStatus())) {
                    try {
                        // The sleep comes before the limit check, so the last permitted wait is
                        // spent even when start then gives up.
                        Thread.sleep(retryPolicy.getRetryInterval());
                    } catch (InterruptedException e) {
                    }
                    if (retryPolicy.isLimitReached()) {
                        retryFlags = 67108864;
                        suffix = decrypt_string.decrypt(new int[]{27440, 126, 85, 68, 71, 95, 66, 91, 115, 88, 81, 94, 87, 85, 84, 113, 94, 84, 96, 81, 69, 67, 85, 116, 95, 71, 94, 92, 95, 81, 84, 100, 81, 67, 91});
                        return false;
                    }
                } else {
                    return false;
                }
            } while(!result);
        } finally {
            // Runs on every exit, including the early returns and exceptions, so getDownloadTime
            // covers all attempts and sleeps of the latest start call.
            elapsedTime = System.currentTimeMillis() - startTime;
        }
        return result;
    }

    @Override
    public String getContentType() {
        return delegate.getContentType();
    }

    @Override
    public int getThreadCount() {
        return delegate.getThreadCount();
    }

    @Override
    public long getDownloadedLength() {
        return delegate.getDownloadedLength();
    }

    @Override
    public void pause() {
        delegate.pause();
    }
}
