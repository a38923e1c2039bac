// Stand-in for the Pangle ad SDK class EventCipher (members from its callers).
package com.bytedance.sdk.component.log.api;

public interface EventCipher {
    default com.bytedance.sdk.component.log.api.net.NetExecutor createNetExecutor() { return null; }
    default com.bytedance.sdk.component.log.api.CacheEntry createStatsEvent(org.json.JSONObject p0) { return null; }
    default String decrypt(String p0) { return null; }
    default String encrypt(String p0) { return null; }
    default String getAdEventTableName() { return null; }
    default String getDeviceId() { return null; }
    default java.util.concurrent.Executor getIoExecutor() { return null; }
    default com.bytedance.sdk.component.log.impl.LogMonitor getLogMonitor() { return null; }
    default int getMaxRetryCount() { return 0; }
    default com.bytedance.sdk.component.net.api.NetBody getNetBody() { return null; }
    default java.util.concurrent.Executor getReportExecutor() { return null; }
    default String getSdkName() { return null; }
    default boolean isBatchEnabled() { return false; }
    default boolean isDebug() { return false; }
    default boolean isDebugLogEnabled() { return false; }
    default boolean isEncryptEnabled() { return false; }
    default boolean isMonitorEnabled() { return false; }
    default boolean isNetworkAvailable(android.content.Context p0) { return false; }
    default boolean isRetryEnabled() { return false; }
    default void onFlush() {}
    default void onNetworkChanged(boolean p0) {}
    default void onUploadResult(boolean p0, int p1, String p2, String p3, long p4) {}
}
