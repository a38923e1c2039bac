/*
 * A JsonHolder with two levels of fields. Common fields sit at the top level of the JSON. Grouped
 * fields sit in nested objects, reached as container key, then groupKey, then fieldKey. Reads
 * return null when any level is missing, and putInGroup creates missing levels as it writes.
 */
package com.qq.e.comm.plugin.core.data;

import com.common.decrypt_string;
import com.qq.e.comm.util.GDTLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfig extends JsonHolder {

    public JsonConfig() {
        super();
    }

    public JsonConfig(String json) {
        super(json);
    }

    /**
     * 获取通用字段中的fieldKey
     */
    public Object get(final String fieldKey) {
        // opt returns null for a missing key.
        return json.opt(fieldKey);
    }

    /**
     * 获取对应group中的fieldKey
     */
    public Object getFromGroup(final String fieldKey, final String groupKey) {
        JSONObject group = json.optJSONObject(decrypt_string.decrypt(new int[]{14192, 0, 3}));
        JSONObject subGroup = null;
        if (group != null) {
            subGroup = group.optJSONObject(groupKey);
        }
        // Null when the container is absent, the group is absent, or the field is absent.
        return subGroup != null ? subGroup.opt(fieldKey) : null;
    }

    /**
     * 将value放入当通用字段中
     */
    public void put(final String fieldKey, final Object value) {
        try {
            // putOpt stores nothing when the key or value is null, so put(key, null) keeps any
            // existing value. A JSONException, such as for a non-finite number, is logged and the
            // value is dropped.
            json.putOpt(fieldKey, value);
        } catch (JSONException e) {
            GDTLogger.d(decrypt_string.decrypt(new int[]{12704, 229, 216, 195, 197, 208, 212, 201, 207, 206, 128, 215, 200, 201, 204, 197, 128, 213, 208, 196, 193, 212, 197, 128, 211, 197, 212, 212, 201, 206, 199}));
        }
    }

    /**
     * 将value放入对应groupKey中的fieldKey
     * 如果value为null，则fieldKey里面的所有内容都将被清楚
     */
    public void putInGroup(final String fieldKey, final Object value,
                           final String groupKey) {
        final String containerKey = decrypt_string.decrypt(new int[]{21582, 62, 61});
        try {
            JSONObject group = json.optJSONObject(containerKey);
            // Missing levels are created even when value is null. For example, putInGroup("a",
            // null, "g") on an empty object leaves an empty "g" object inside the container.
            if (group == null) {
                group = new JSONObject();
                json.putOpt(containerKey, group);
            }
            JSONObject subGroup = group.optJSONObject(groupKey);
            if (subGroup == null) {
                subGroup = new JSONObject();
                group.putOpt(groupKey, subGroup);
            }
            // Unlike put, a null value here removes the field from the group.
            if (value == null) {
                subGroup.remove(fieldKey);
            } else {
                subGroup.putOpt(fieldKey, value);
            }
        } catch (JSONException e) {
            GDTLogger.d(decrypt_string.decrypt(new int[]{18188, 73, 116, 111, 105, 124, 120, 101, 99, 98, 44, 123, 100, 101, 96, 105, 44, 121, 124, 104, 109, 120, 105, 44, 127, 105, 120, 120, 101, 98, 107}));
        }
    }
}
