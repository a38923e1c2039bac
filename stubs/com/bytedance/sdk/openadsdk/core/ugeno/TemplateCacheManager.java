// Stand-in for the Pangle ad SDK class TemplateCacheManager: template bodies kept by id and version.
package com.bytedance.sdk.openadsdk.core.ugeno;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateCacheManager {
    private static final TemplateCacheManager INSTANCE = new TemplateCacheManager();
    private final Map<String, String> templates = new ConcurrentHashMap<>();
    public TemplateCacheManager() {
    }
    public static TemplateCacheManager getInstance() { return INSTANCE; }
    public void saveTemplate(String p0, String p1, String p2) {
        if (p0 != null && p2 != null) templates.put(p0 + "_" + p1, p2);
    }
    // The saved template parsed, or null when none is saved or it is not JSON.
    public JSONObject getTemplate(String p0, String p1) {
        String body = templates.get(p0 + "_" + p1);
        if (body == null) return null;
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            return null;
        }
    }
}
