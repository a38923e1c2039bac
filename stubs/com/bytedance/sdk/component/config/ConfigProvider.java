// Stand-in for the Pangle SDK's ConfigProvider.
package com.bytedance.sdk.component.config;

public class ConfigProvider {
    public static com.bykv.vk.openvk.component.video.cache.CacheLoader getInstance() {
        return null;
    }
}
