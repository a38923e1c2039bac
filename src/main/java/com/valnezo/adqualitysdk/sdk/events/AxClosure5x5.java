/*
 * Follow-up that AxClosure5 passes to fetchAd. When the loader reports it is ready, it schedules
 * AxClosure5x5x1 after the retry delay; otherwise it does nothing.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class AxClosure5x5 extends BaseTask {
    public final AxClosure5 parent;

    public AxClosure5x5(AxClosure5 parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (AdQualityLoader.isReady(this.parent.adLoader)) {
            EventQueue.postDelayedOnMainThread(new AxClosure5x5x1(this), AdFilterRegistry.getInstance().getRetryDelay());
        }
    }
}
