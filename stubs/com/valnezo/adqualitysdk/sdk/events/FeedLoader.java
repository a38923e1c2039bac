// Stand-in for the ad quality SDK's feed loader: pages of stored entries, read by its load task.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class FeedLoader {
    public interface FeedCallback {
        void onFeedLoaded(List records);
    }

    private final FeedStore store;
    private final String name;
    private final FeedCallback callback;

    public FeedLoader(FeedStore store, String name, FeedCallback callback) {
        this.store = store;
        this.name = name;
        this.callback = callback;
    }

    // Reads the page on the worker thread; the callback gets the records on the main thread.
    public void load(int page) {
        EventQueue.runOffMainThread(new FeedLoadTask(this, page, callback));
    }

    public static FeedStore getStore(FeedLoader loader) {
        return loader.store;
    }

    public static String buildKey(FeedLoader loader, String suffix) {
        return loader.name + suffix;
    }

    public static String getErrorTag(FeedLoader loader) {
        return loader.name;
    }
}
