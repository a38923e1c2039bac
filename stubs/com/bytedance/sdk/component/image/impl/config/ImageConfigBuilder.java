// Stand-in for the Pangle ad SDK class ImageConfigBuilder (members from its callers).
package com.bytedance.sdk.component.image.impl.config;

import java.util.concurrent.ExecutorService;

import com.bytedance.sdk.component.imageloader.ImageConfig;

public class ImageConfigBuilder {
    public ImageConfigBuilder() {
    }
    public ImageConfigBuilder setCacheFactory(com.bytedance.sdk.component.ci.cache.CacheFactory cacheFactory) { this.vCacheFactory = cacheFactory; return this; }
    public ImageConfigBuilder setTaskRunner(ExecutorService taskRunner) { this.vTaskRunner = taskRunner; return this; }
    public ImageConfigBuilder setHttpCaller(com.bytedance.sdk.component.image.HttpCaller httpCaller) { this.vHttpCaller = httpCaller; return this; }
    // The image engine's config: the cache limits, the worker pool and the network fetcher.
    public ImageConfig build() { return new ImageConfig(vCacheFactory, vTaskRunner, vHttpCaller); }
    private com.bytedance.sdk.component.ci.cache.CacheFactory vCacheFactory;
    private ExecutorService vTaskRunner;
    private com.bytedance.sdk.component.image.HttpCaller vHttpCaller;
}
