// Stand-in for the Pangle image loader's engine settings.
package com.bytedance.sdk.component.imageloader;

import java.util.concurrent.ExecutorService;

public class ImageConfig {
    private final DiskCache diskCache;
    private final ExecutorService executor;

    public ImageConfig(DiskCache diskCache, ExecutorService executor) {
        this.diskCache = diskCache;
        this.executor = executor;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
