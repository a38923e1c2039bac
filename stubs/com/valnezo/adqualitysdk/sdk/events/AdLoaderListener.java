// Stand-in for the ad quality SDK's listener of one ad load, with the retry controller of that load.
package com.valnezo.adqualitysdk.sdk.events;

public final class AdLoaderListener {
    public interface RetryController {
        void scheduleRetry();

        void retryNow();
    }

    private final AdResponseData adResponse;
    private final RetryController retryController;
    private boolean loaded;

    public AdLoaderListener(AdResponseData adResponse, RetryController retryController) {
        this.adResponse = adResponse;
        this.retryController = retryController;
    }

    public AdResponseData getAdResponse() {
        return adResponse;
    }

    public synchronized boolean isLoaded() {
        return loaded;
    }

    public synchronized void onLoaded() {
        loaded = true;
    }

    public static RetryController getRetryController(AdLoaderListener listener) {
        return listener.retryController;
    }
}
