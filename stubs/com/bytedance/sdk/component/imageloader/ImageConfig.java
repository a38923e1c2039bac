// Stand-in for the Pangle image loader's engine settings: the cache, the worker pool and the host's network fetcher.
package com.bytedance.sdk.component.imageloader;

import java.util.concurrent.ExecutorService;

public class ImageConfig {
    private final DiskCache diskCache;
    private final ExecutorService executor;
    private final com.bytedance.sdk.component.image.HttpCaller httpCaller;

    public ImageConfig(DiskCache diskCache, ExecutorService executor) {
        this(diskCache, executor, null);
    }

    public ImageConfig(DiskCache diskCache, ExecutorService executor, com.bytedance.sdk.component.image.HttpCaller httpCaller) {
        this.diskCache = diskCache;
        this.executor = executor;
        this.httpCaller = httpCaller;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public com.bytedance.sdk.component.image.HttpCaller getHttpCaller() {
        return httpCaller;
    }
}
