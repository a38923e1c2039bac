// Stand-in for the Pangle event log's upload settings: the host's urls, events sent as plain JSON.
package com.bytedance.sdk.component.net.api;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.net.api.http.RequestBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class UploadConfig {
    private final String batchUrl;
    private final String singleUrl;
    private final String backupUrl;

    public UploadConfig(String batchUrl, String singleUrl, String backupUrl) {
        this.batchUrl = batchUrl;
        this.singleUrl = singleUrl;
        this.backupUrl = backupUrl;
    }

    public JSONObject buildBody(List<CacheEntry> events, boolean flagged) {
        JSONArray array = new JSONArray();
        for (CacheEntry event : events) {
            array.put(event.getJson());
        }
        JSONObject body = new JSONObject();
        try {
            body.put("events", array);
        } catch (Exception ignored) {
        }
        return body;
    }

    // No binary encoding: callers fall back to the JSON form.
    public byte[] encode(JSONObject body, int version) {
        return null;
    }

    public byte[] encodeSingle(JSONObject body, int version) {
        return null;
    }

    public JSONObject wrap(JSONObject body) {
        return body;
    }

    public String getBatchUrl() {
        return batchUrl;
    }

    public String getSingleUrl() {
        return singleUrl;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    public boolean isBackupEnabled() {
        return backupUrl != null;
    }

    public int getVersion() {
        return 0;
    }

    public JSONObject getSecurityConfig() {
        return null;
    }

    public RequestBuilder newRequest() {
        return new RequestBuilder();
    }
}
