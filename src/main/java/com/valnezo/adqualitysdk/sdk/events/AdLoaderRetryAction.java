package com.valnezo.adqualitysdk.sdk.events;

/**
 * With rewards off, a retry is scheduled; with rewards on, a retry runs now, but only if the ad
 * has not loaded.
 */
public final class AdLoaderRetryAction extends BaseTask {
    private AdConfig.AdLoaderListener listener;

    public AdLoaderRetryAction(AdConfig.AdLoaderListener adLoaderListener) {
        this.listener = adLoaderListener;
    }

    @Override
    public final void run() {
        if (!this.listener.getAdResponse().getFeatureReader().isRewardEnabled()) {
            AdConfig.AdLoaderListener.getRetryController(this.listener).scheduleRetry();
        } else if (!this.listener.isLoaded()) {
            AdConfig.AdLoaderListener.getRetryController(this.listener).retryNow();
        }
    }
}
