// Stand-in for the Pangle video cache's fetcher holder.
package com.bykv.vk.openvk.component.video.cache.proxy.net;

import com.bykv.vk.openvk.component.video.net.response.Fetcher;
import com.bykv.vk.openvk.component.video.net.response.HttpFetcher;

public class FetcherProvider {
    private static final FetcherProvider INSTANCE = new FetcherProvider();
    private volatile Fetcher fetcher;

    public static FetcherProvider getInstance() {
        return INSTANCE;
    }

    public Fetcher getFetcher() {
        Fetcher f = fetcher;
        if (f == null) {
            synchronized (this) {
                if (fetcher == null) {
                    fetcher = new HttpFetcher();
                }
                f = fetcher;
            }
        }
        return f;
    }

    public void setFetcher(Fetcher fetcher) {
        this.fetcher = fetcher;
    }
}
