/*
 * Looks up template JSON by id in TemplateJsonStore, takes a nested object out of it, and either
 * returns a string from it or merges its entries with caller-supplied data. Resource URLs are
 * built either from a given domain plus a fixed path segment or by UrlHelper, depending on
 * AdContextHolder.useResourceDomain. Merging follows two rules: copyMissingKeys only adds keys the
 * target lacks, while mergeJsonObjects lets later arguments overwrite earlier ones.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.TemplateJsonStore;
import com.bytedance.sdk.component.adexpress.AdContextHolder;
import com.common.decrypt_string;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 处理辅助类
 */
public class DynamicJsonHelper {

    /**
     * With the domain flag on, the result is dynamicHttpResDomain, then a fixed decoded path
     * segment, then the name; otherwise UrlHelper builds it from the name alone and the domain
     * argument is ignored.
     */
    public static String buildResourceUrl(String url, String dynamicHttpResDomain) {
        if (AdContextHolder.useResourceDomain()) {
            // append the default suffix when the name has no extension
            if (url.indexOf(46) < 0) {
                url = url + decrypt_string.decrypt(new int[]{10612, 90, 4, 26, 19});
            }
            return dynamicHttpResDomain + decrypt_string.decrypt(new int[]{48824, 203, 204, 217, 204, 209, 219, 151, 209, 213, 217, 223, 221, 203, 151}) + url;
        } else {
            return UrlHelper.buildUrl(url);
        }
    }

    /**
     * Returns null when the template or its nested object is missing; otherwise optString returns
     * an empty string for an absent key rather than null.
     */
    public static String getTemplateVersion(String templateID) {
        JSONObject template = TemplateJsonStore.getTemplate(templateID);
        if (template == null) return null;
        JSONObject app = template.optJSONObject(decrypt_string.decrypt(new int[]{55806, 136, 159, 146, 139, 155, 141}));
        if (app == null) return null;
        return app.optString(decrypt_string.decrypt(new int[]{12427, 239, 234, 255, 234}));
    }

    /**
     * Reads the caller-named key from the template's nested object, with the same null and
     * missing-key behaviour as getTemplateVersion.
     */
    public static String getTemplateField(String templateId, String field) {
        JSONObject template = TemplateJsonStore.getTemplate(templateId);
        if (template == null) return null;
        JSONObject app = template.optJSONObject(decrypt_string.decrypt(new int[]{30260, 66, 85, 88, 65, 81, 71}));
        if (app == null) return null;
        return app.optString(field);
    }

    /**
     * Only element 0 is inspected, so a null or empty array, or a first element that is not an
     * object, yields null.
     */
    public static JSONObject getFirstTemplateObject(JSONArray json) {
        if (json != null && json.length() > 0) {
            JSONObject temple = json.optJSONObject(0);
            if (temple == null) return null;
            return temple.optJSONObject(decrypt_string.decrypt(new int[]{40261, 51, 36, 41, 48, 32, 54}));
        }
        return null;
    }

    /**
     * Keys already present in need_data keep their values; only keys it lacks are copied from the
     * template's nested object.
     */
    public static void mergeTemplateData(String id, JSONObject need_data) {
        JSONObject template = TemplateJsonStore.getTemplate(id);
        if (template == null) return;
        if (need_data == null) need_data = new JSONObject();
        JSONObject model = template.optJSONObject(decrypt_string.decrypt(new int[]{29744, 70, 81, 92, 69, 85, 67}));
        if (model == null) return;
        copyMissingKeys(model, need_data);
    }

    /**
     * Because later arguments win in mergeJsonObjects, need_data overrides the template's nested
     * object, which overrides extra_data; for example extra {a:1}, model {a:2,b:3}, need {b:4}
     * gives {a:2,b:4}.
     */
    public static JSONObject resolveTemplateData(String id, JSONObject need_data, JSONObject extra_data) {
        JSONObject template = TemplateJsonStore.getTemplate(id);
        if (template == null) return null;
        if (need_data == null) need_data = new JSONObject();
        JSONObject model = template.optJSONObject(decrypt_string.decrypt(new int[]{38249, 29, 1, 12, 4, 12, 63, 8, 5, 28, 12, 26}));
        return mergeJsonObjects(extra_data, model, need_data);
    }

    /**
     * Mutates target in place and never overwrites an existing key.
     */
    private static void copyMissingKeys(JSONObject source, JSONObject target) {
        if (target == null) target = new JSONObject();
        if (source == null) return;
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!target.has(key)) {
                try {
                    target.put(key, source.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns a new object; inputs are only read and null arguments are skipped.
     */
    public static JSONObject mergeJsonObjects(JSONObject... objects) {
        JSONObject merged = new JSONObject();
        for (JSONObject obj : objects) {
            if (obj != null) {
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    try {
                        merged.put(key, obj.opt(key));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return merged;
    }
}
