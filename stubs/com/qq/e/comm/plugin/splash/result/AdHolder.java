// Stand-in for the GDT SDK's splash load result holder (hands the first result to its callback).
package com.qq.e.comm.plugin.splash.result;

import com.qq.e.comm.plugin.error.SdkException;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdHolder<T> {

    public volatile AdLoadCallback<T> callback;
    private final AtomicBoolean delivered = new AtomicBoolean(false);

    /** True until a result has been handed on. */
    public boolean isWaiting() {
        return !delivered.get();
    }

    public void onAdLoaded(T ad) {
        AdLoadCallback<T> cb = callback;
        if (cb != null && delivered.compareAndSet(false, true)) {
            cb.onAdLoaded(ad);
        }
    }

    public void onError(SdkException e) {
        AdLoadCallback<T> cb = callback;
        if (cb != null && delivered.compareAndSet(false, true)) {
            cb.onError(e);
        }
    }
}
