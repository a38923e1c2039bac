/*
 * Parses one resource entry: its URL, method, timeout and headers, plus three lists of rules that
 * each pair a key with a condition string. Rule keys are read with the same field name as the
 * entry's own URL, which is how ConfigGroup resolves a rule to another entry stored under that
 * URL. The main rule list comes from either an array or a single object; the other two come from
 * two arrays inside one nested object.
 */
package com.bytedance.sdk.component.offline.config;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResourceConfig {

    /**
     * Read by ConfigGroup.getMatchedItems.
     */
    private List<RuleItem> mainItems = new ArrayList<>();

    /**
     * Rules from the first nested array; ConfigGroup.filterItems filters them.
     */
    private final List<RuleItem> items = new ArrayList<>();

    /**
     * Rules from the second nested array; ConfigGroup.getLazyItems filters them.
     */
    private final List<RuleItem> extraItems = new ArrayList<>();

    private String url;
    private final Map<String,String> headers = new HashMap<>();
    private String method;

    private int timeout;


    public ResourceConfig(JSONObject object){
        parse(object);
    }

    public List<RuleItem> getItems(){
        return items;
    }

    public String getMethod(){
        return method;
    }

    public List<RuleItem> getMainItems(){
        return mainItems;
    }

    public List<RuleItem> getExtraItems(){
        return extraItems;
    }

    public String getUrl(){
        return url;
    }

    public Map<String,String> getHeaders(){
        return headers;
    }
    /**
     * A null object leaves url and method null and every list empty. Missing string fields become
     * empty strings and a missing timeout becomes 0, the optString and optInt defaults. Each call
     * adds to the lists and header map without clearing them, so parsing twice appends the rules
     * again, while url, method and timeout are overwritten.
     */
    public void parse(JSONObject object){
        if (object == null){
            return;
        }
        url = object.optString(decrypt_string.decrypt(new int[]{48542, 240, 255, 243, 251}));
        timeout = object.optInt(decrypt_string.decrypt(new int[]{13620, 93, 90, 80, 81, 76}));
        method = object.optString(decrypt_string.decrypt(new int[]{11204, 183, 167, 172, 161, 169, 161}));
        JSONObject headersObj = object.optJSONObject(decrypt_string.decrypt(new int[]{7739, 75, 90, 73, 90, 86, 72}));
        // A missing headers object is replaced by an empty one, so no headers are added and the
        // rule lists after it are still filled.
        if (headersObj == null) headersObj = new JSONObject();
        Iterator<String> headerKeys = headersObj.keys();
        while (headerKeys.hasNext()) {
            String key = headerKeys.next();
            headers.put(key, headersObj.optString(key));
        }
        String mainItemKey = decrypt_string.decrypt(new int[]{26863, 129, 138, 151, 155});
        // The array form is tried first; only when the field is not an array is it read as one
        // object giving a single rule. If it is neither, the list stays empty, and array elements
        // that are not objects are skipped.
        JSONArray itemsArray = object.optJSONArray(mainItemKey);
        if (itemsArray != null) {
            for (int i = 0; i < itemsArray.length() ; i++) {
                JSONObject json = itemsArray.optJSONObject(i);
                if (json != null){
                    mainItems.add(new RuleItem(json.optString(decrypt_string.decrypt(new int[]{48542, 240, 255, 243, 251})),json.optString(decrypt_string.decrypt(new int[]{17947, 120, 116, 117, 127, 114, 111, 114, 116, 117}))));
                }
            }
        } else {
            JSONObject itemsObj = object.optJSONObject(mainItemKey);
            if (itemsObj != null){
                mainItems.add(new RuleItem(itemsObj.optString(decrypt_string.decrypt(new int[]{48542, 240, 255, 243, 251})),itemsObj.optString(decrypt_string.decrypt(new int[]{17947, 120, 116, 117, 127, 114, 111, 114, 116, 117}))));
            }
        }

        JSONObject behaviorObj = object.optJSONObject(decrypt_string.decrypt(new int[]{18890, 169, 171, 166, 166, 168, 171, 169, 161}));
        // A missing nested object or array is replaced by an empty one, so both lists simply stay
        // empty.
        if (behaviorObj == null) behaviorObj = new JSONObject();
        JSONArray enterArray = behaviorObj.optJSONArray(decrypt_string.decrypt(new int[]{20667, 200, 206, 216, 216, 222, 200, 200}));
        if (enterArray == null) enterArray = new JSONArray();
        for (int i = 0; i < enterArray.length() ; i++) {
            JSONObject json = enterArray.optJSONObject(i);
            if (json != null) {
                RuleItem item = new RuleItem(json.optString(decrypt_string.decrypt(new int[]{48542, 240, 255, 243, 251})), json.optString(decrypt_string.decrypt(new int[]{17947, 120, 116, 117, 127, 114, 111, 114, 116, 117})));
                items.add(item);
            }
        }
        JSONArray thenArray = behaviorObj.optJSONArray(decrypt_string.decrypt(new int[]{39316, 242, 245, 253, 248}));
        if (thenArray == null) thenArray = new JSONArray();
        for (int i = 0; i < thenArray.length() ; i++) {
            JSONObject json = thenArray.optJSONObject(i);
            if (json != null) {
                RuleItem item = new RuleItem(json.optString(decrypt_string.decrypt(new int[]{48542, 240, 255, 243, 251})), json.optString(decrypt_string.decrypt(new int[]{17947, 120, 116, 117, 127, 114, 111, 114, 116, 117})));
                extraItems.add(item);
            }
        }
    }

    /**
     * The key names a target entry's URL and the value holds the condition string that
     * ConfigGroup.matchCondition evaluates; both are empty strings when their fields are absent.
     */
    public static class RuleItem{
        private String key;
        private String value;

        public RuleItem(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }
    }
}
