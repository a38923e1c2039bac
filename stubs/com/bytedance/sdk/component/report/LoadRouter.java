// Stand-in for the Pangle SDK's LoadRouter.
package com.bytedance.sdk.component.report;

public class LoadRouter {
    public static com.bykv.vk.openvk.component.video.cache.CacheLoader getInstance(com.bytedance.sdk.component.eventlog.api.LoaderContext a0) {
        return null;
    }
}
