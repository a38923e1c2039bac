// Stand-in for the ad quality SDK's feed retrier: a retry loads the page again through its loader.
package com.valnezo.adqualitysdk.sdk.events;

public final class FeedRetrier {
    public final FeedLoader loader;

    public FeedRetrier(FeedLoader loader) {
        this.loader = loader;
    }
}
