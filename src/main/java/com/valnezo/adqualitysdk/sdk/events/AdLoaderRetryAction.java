/*
 * Task that checks the reward flag of the listener's ad response. If the flag is off, it schedules
 * a retry; otherwise it retries at once, but only when the listener has not loaded yet.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class AdLoaderRetryAction extends BaseTask {
    private AdLoaderListener listener;

    public AdLoaderRetryAction(AdLoaderListener adLoaderListener) {
        this.listener = adLoaderListener;
    }

    @Override
    public final void run() {
        if (!this.listener.getAdResponse().getFeatureReader().isRewardEnabled()) {
            AdLoaderListener.getRetryController(this.listener).scheduleRetry();
        } else if (!this.listener.isLoaded()) {
            AdLoaderListener.getRetryController(this.listener).retryNow();
        }
    }
}
