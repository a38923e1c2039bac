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
    public void saveTemplate(String templateId, String version, String value) {
        if (templateId != null && value != null) templates.put(templateId + "_" + version, value);
    }
    // The saved template parsed, or null when none is saved or it is not JSON.
    public JSONObject getTemplate(String templateId, String templateVersion) {
        String body = templates.get(templateId + "_" + templateVersion);
        if (body == null) return null;
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            return null;
        }
    }
}
