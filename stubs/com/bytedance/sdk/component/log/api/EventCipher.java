// Stand-in for the Pangle ad SDK class EventCipher (members from its callers).
package com.bytedance.sdk.component.log.api;

public interface EventCipher {
    default com.bytedance.sdk.component.log.api.net.NetExecutor createNetExecutor() { return null; }
    default com.bytedance.sdk.component.log.api.CacheEntry createStatsEvent(org.json.JSONObject json) { return null; }
    default String decrypt(String text) { return null; }
    default String encrypt(String text) { return null; }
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
    default boolean isNetworkAvailable(android.content.Context context) { return false; }
    default boolean isRetryEnabled() { return false; }
    default void onFlush() {}
    default void onNetworkChanged(boolean connected) {}
    default void onUploadResult(boolean success, int code, String message, String url, long time) {}
}
