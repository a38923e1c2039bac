// Stand-in for the Pangle ad SDK class ImageConfigBuilder (members from its callers).
package com.bytedance.sdk.component.image.impl.config;

public class ImageConfigBuilder {
    public ImageConfigBuilder() {
    }
    public Object setCacheFactory(com.bytedance.sdk.component.ci.cache.CacheFactory p0) { this.vCacheFactory = p0; return null; }
    private com.bytedance.sdk.component.ci.cache.CacheFactory vCacheFactory;
}
