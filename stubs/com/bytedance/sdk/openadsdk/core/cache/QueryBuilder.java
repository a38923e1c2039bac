// Stand-in for the Pangle ad SDK class QueryBuilder (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class QueryBuilder<T0, T1> {
    public QueryBuilder() {
    }
    public Object append(String p0, Object p1) { return null; }
    public Object append(String p0, String p1) { return null; }
    public Object append(String p0, com.ss.android.download.api.download.DownloadModel p1) { return null; }
    public Object append(String p0, long p1) { return null; }
    public com.bytedance.sdk.openadsdk.core.cache.QueryBuilder put(String p0, Integer p1) { return null; }
    public com.bytedance.sdk.openadsdk.core.cache.QueryBuilder put(String p0, String p1) { return null; }
    public com.bytedance.sdk.openadsdk.core.cache.QueryBuilder put(String p0, android.app.Activity p1) { return null; }
    public com.bytedance.sdk.openadsdk.core.cache.QueryBuilder put(String p0, android.content.Context p1) { return null; }
    public com.bytedance.sdk.openadsdk.core.cache.QueryBuilder put(String p0, boolean p1) { return null; }
    public void put(String p0, com.bytedance.sdk.openadsdk.core.deeplink.handler.jump.download.callback.ItemClickListener p1) {}
    public void remove(String p0) {}
    public Object with(String p0, Object p1) { return null; }
    public com.bytedance.sdk.openadsdk.core.cache.QueryBuilder<String,Object> with(String p0, String p1) { return null; }
}
