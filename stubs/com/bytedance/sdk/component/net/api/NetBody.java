// Stand-in for the Pangle SDK's NetBody.
package com.bytedance.sdk.component.net.api;

public interface NetBody {
    default Object getBodyInfo() {
        return null;
    }

    default void onResult(int errorCode, java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> entries) {
    }

    default com.bytedance.sdk.component.net.upload.exec.RequestExecutor createRequestExecutor() { return null; }
    default org.json.JSONObject getHeaderParams() { return null; }
    default byte[] encodeWithArmor(org.json.JSONObject body, int version) { return null; }
    default String getIdentifier() { return null; }
    default int getBatchSize() { return 0; }
    default org.json.JSONObject buildRequestBody(java.util.List<com.bytedance.sdk.component.net.upload.CacheEntry> entries, boolean obfuscate) { return null; }
    default byte[] encodeBody(org.json.JSONObject body, int version) { return null; }
    default boolean isDebug() { return false; }
    default String getChannel() { return null; }
    default void onUploadFinished(int state, java.util.List<com.bytedance.sdk.component.net.upload.CacheEntry> logs) {}
    default boolean isUploadEnabled() { return false; }
    default org.json.JSONObject wrapBody(org.json.JSONObject body) { return body; }
    default int getEncryptVersion() { return 0; }
    default String getUploadUrl() { return null; }
    default long getUploadInterval() { return 0; }
}
