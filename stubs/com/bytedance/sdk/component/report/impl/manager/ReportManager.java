// Stand-in for the Pangle SDK's ReportManager.
package com.bytedance.sdk.component.report.impl.manager;

public class ReportManager {
    public static com.bykv.vk.openvk.component.video.cache.CacheLoader getInstance(com.bytedance.sdk.component.eventlog.api.LoaderContext a0) {
        return null;
    }
}
