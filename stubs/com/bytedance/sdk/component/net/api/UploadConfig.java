// Stand-in for the Pangle SDK's UploadConfig.
package com.bytedance.sdk.component.net.api;

public class UploadConfig {
    private boolean backupEnabled;

    private int version;

    private Object singleUrl;

    private Object batchUrl;

    private Object backupUrl;

    public org.json.JSONObject buildBody(java.util.List<com.bytedance.sdk.component.net.api.LogEvent> a0, boolean a1) {
        return null;
    }

    public byte[] encode(org.json.JSONObject a0, int a1) {
        return null;
    }

    public byte[] encodeSingle(org.json.JSONObject a0, int a1) {
        return null;
    }

    public Object getBackupUrl() {
        return backupUrl;
    }

    public Object getBatchUrl() {
        return batchUrl;
    }

    public static org.json.JSONObject getSecurityConfig() {
        return null;
    }

    public Object getSingleUrl() {
        return singleUrl;
    }

    public int getVersion() {
        return version;
    }

    public boolean isBackupEnabled() {
        return backupEnabled;
    }

    public com.bytedance.sdk.component.net.api.http.RequestBuilder newRequest() {
        return null;
    }

    public org.json.JSONObject wrap(org.json.JSONObject a0) {
        return null;
    }
}
