/*
 * Flattens a JSONObject into a one-level HashMap whose keys join parent and child names with a
 * separator. flatten must run before hasKey or getValue, which only read the map. Three top-level
 * keys get special handling: one array of objects is expanded per index, one string is parsed as
 * JSON and expanded by per-key rules (one sub-object goes on to flattenNested), and other
 * top-level objects are expanded one level. Scalars and arrays under any other key are stored as
 * they are. A later put under an identical joined key replaces the earlier value.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFlattener {
    /**
     * Source object, read only by flatten.
     */
    private JSONObject json;
    /**
     * Flattened results. Stored values are whatever JSONObject.opt returned, so they can be nested
     * JSONObject or JSONArray instances.
     */
    private HashMap<String, Object> values = new HashMap<>();

    public JsonFlattener(JSONObject json) {
        this.json = json;
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    /**
     * A missing key and a key stored with null both give null; use hasKey to tell them apart.
     */
    public Object getValue(String key) {
        return values.containsKey(key) ? values.get(key) : null;
    }

    // Copies nested values into a flat map under keys joined with a separator
    public void flatten() {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            // Expands an array of objects under this key into entries keyed by key, index and item
            // key. For example, element 2 with item key k is stored under key, 2 and k joined by
            // the separator. A non-array value for this key is not stored, and elements that are
            // not objects are skipped.
            if (TextUtils.equals(decrypt_string.decrypt(new int[]{53917,
                    244,
                    240,
                    252,
                    250,
                    248}), key)) {
                if (value instanceof JSONArray) {
                    for (int i = 0; i < ((JSONArray) value).length(); i++) {
                        JSONObject item = ((JSONArray) value).optJSONObject(i);
                        if (item != null) {
                            Iterator<String> itemKeys = item.keys();
                            while (itemKeys.hasNext()) {
                                String itemKey = itemKeys.next();
                                Object itemValue = item.opt(itemKey);
                                values.put(key + decrypt_string.decrypt(new int[]{58418,
                                        28}) + i + decrypt_string.decrypt(new int[]{58418,
                                        28}) + itemKey, itemValue);
                            }
                        }
                    }
                }
            } else if (TextUtils.equals(decrypt_string.decrypt(new int[]{65010,
                    150,
                    139,
                    156,
                    147,
                    159,
                    155,
                    145,
                    173,
                    145,
                    128,
                    151,
                    147,
                    134,
                    155,
                    132,
                    151}), key)) {
                // This key's value is read only when it is a String, which is parsed as JSON. Any
                // other type is dropped. A parse failure only prints the stack trace, and nothing
                // is stored for the key.
                if (value instanceof String) {
                    try {
                        JSONObject actionObj = new JSONObject((String) value);
                        Iterator<String> actionKeys = actionObj.keys();
                        while (actionKeys.hasNext()) {
                            String actionKey = actionKeys.next();
                            Object actionValue = actionObj.opt(actionKey);
                            // Arrays are expanded to one entry per element, keyed by key, sub-key
                            // and index. Two sub-keys are excluded; their arrays fail every later
                            // test and are stored whole by the final else.
                            if (actionValue instanceof JSONArray && !TextUtils.equals(actionKey, decrypt_string.decrypt(new int[]{46915,
                                    48,
                                    43,
                                    44,
                                    49,
                                    55,
                                    28,
                                    51,
                                    43,
                                    49,
                                    34,
                                    48,
                                    38}))
                                    && !TextUtils.equals(actionKey,
                                    decrypt_string.decrypt(new int[]{13857,
                                            77,
                                            78,
                                            79,
                                            70,
                                            126,
                                            81,
                                            73,
                                            83,
                                            64,
                                            82,
                                            68}))) {
                                for (int i = 0; i < ((JSONArray) actionValue).length(); i++) {
                                    values.put(key + decrypt_string.decrypt(new int[]{58418, 28}) + actionKey + decrypt_string.decrypt(new int[]{58418, 28}) + i,
                                            ((JSONArray) actionValue).opt(i));
                                }
                            } else if (actionValue instanceof JSONObject && TextUtils.equals(actionKey,
                                    decrypt_string.decrypt(new int[]{20369,
                                            242,
                                            254,
                                            228,
                                            225,
                                            254,
                                            255}))) {
                                Iterator<String> nestedKeys = ((JSONObject) actionValue).keys();
                                while (nestedKeys.hasNext()) {
                                    String nestedKey = nestedKeys.next();
                                    Object nestedValue = ((JSONObject) actionValue).opt(nestedKey);
                                    values.put(key + decrypt_string.decrypt(new int[]{58418, 28}) + actionKey + decrypt_string.decrypt(new int[]{58418, 28}) + nestedKey, nestedValue);
                                }
                            } else if (actionValue instanceof JSONObject && TextUtils.equals(actionKey,
                                    decrypt_string.decrypt(new int[]{40515,
                                            47,
                                            42,
                                            53,
                                            38,
                                            28,
                                            49,
                                            44,
                                            44,
                                            46,
                                            28,
                                            39,
                                            34,
                                            55,
                                            34}))) {
                                flattenNested(key, actionKey, actionValue);
                            } else {
                                // Scalars and unnamed sub-objects are stored whole under key and
                                // sub-key.
                                values.put(key + decrypt_string.decrypt(new int[]{58418, 28}) + actionKey, actionValue);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (value instanceof JSONObject) {
                if (value != null) {
                    Iterator<String> nestedKeys = ((JSONObject) value).keys();
                    while (nestedKeys.hasNext()) {
                        String nestedKey = nestedKeys.next();
                        Object nestedValue = ((JSONObject) value).opt(nestedKey);
                        values.put(key + decrypt_string.decrypt(new int[]{58418, 28}) +
                                nestedKey, nestedValue);
                    }
                }
            } else {
                // Scalars and arrays under ordinary keys keep the original key unchanged.
                values.put(key, value);
                if (value instanceof String) {
                    values.put(key, value);
                }
            }
        }
    }

    /**
     * The caller passes only a JSONObject, so the cast holds. Keys join prefix, key and nested key
     * with a separator from this method's own constant.
     */
    private void flattenNested(String prefix, String key, Object value) {
        JSONObject nestedJson = (JSONObject) value;
        Iterator<String> keys = nestedJson.keys();
        while (keys.hasNext()) {
            String nestedKey = keys.next();
            Object nestedValue = nestedJson.opt(nestedKey);
            // One named array is expanded per element, adding the index and the item key to the
            // name. Every other nested value, including other arrays, is stored whole.
            if (nestedValue instanceof JSONArray && TextUtils.equals(nestedKey,
                    decrypt_string.decrypt(new int[]{59266,
                            242,
                            240,
                            237,
                            230,
                            247,
                            225,
                            246,
                            221,
                            235,
                            236,
                            228,
                            237,
                            241}))) {
                for (int i = 0; i < ((JSONArray) nestedValue).length(); i++) {
                    JSONObject item = ((JSONArray) nestedValue).optJSONObject(i);
                    // Elements that are not JSON objects make optJSONObject yield null and are
                    // skipped, still using up an index.
                    if (item == null) continue;
                    Iterator<String> itemKeys = item.keys();
                    while (itemKeys.hasNext()) {
                        String itemKey = itemKeys.next();
                        Object itemValue = item.opt(itemKey);
                        values.put(prefix + decrypt_string.decrypt(new int[]{42827, 101}) + key + decrypt_string.decrypt(new int[]{42827, 101}) + nestedKey + decrypt_string.decrypt(new int[]{42827, 101}) + i + decrypt_string.decrypt(new int[]{42827, 101}) + itemKey, itemValue);
                    }
                }
            } else {
                values.put(prefix + decrypt_string.decrypt(new int[]{42827, 101}) + key + decrypt_string.decrypt(new int[]{42827, 101}) + nestedKey, nestedValue);
            }
        }
    }
}
