/*
 * Reads a slot description from a JSON object into plain fields and keeps one JSON array of option
 * objects. getValues turns that array into a list of strings by reading the same key from each
 * option object in order.
 */
package com.qq.e.comm.plugin.adconfig;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SlotInfo {
    private int level;
    private String description;
    private String hint;
    private int count;
    private String label;
    private JSONArray options;
    private int code;

    /**
     * With null json every field stays at its Java default, so code is 0. A non-null object
     * without that key gives -1 instead.
     */
    public SlotInfo(JSONObject json) {
        if (json != null) {
            this.code = json.optInt(decrypt_string.decrypt(new int[]{38055, 213, 194, 211}), -1);
            json.optString(decrypt_string.decrypt(new int[]{18927, 130, 156, 136}));
            this.label = json.optString(decrypt_string.decrypt(new int[]{52016, 64, 81, 73, 92, 95, 81, 84}));
            this.count = json.optInt(decrypt_string.decrypt(new int[]{1422, 235, 237, 254, 227}));
            json.optString(decrypt_string.decrypt(new int[]{55605, 69, 89, 84, 86, 80, 88, 80, 91, 65, 106, 92, 81}));
            this.level = json.optInt(decrypt_string.decrypt(new int[]{42403, 194, 199, 205, 198, 215, 252, 202, 199}));
            this.description = json.optString(decrypt_string.decrypt(new int[]{62164, 186, 161, 166, 184}));
            this.hint = json.optString(decrypt_string.decrypt(new int[]{40413, 177, 168, 175, 177}));
            json.optString(decrypt_string.decrypt(new int[]{60945, 99, 116, 96, 100, 116, 98, 101, 78, 120, 117}));
            this.options = json.optJSONArray(decrypt_string.decrypt(new int[]{5552, 212, 213, 196, 209, 217, 220, 195}));
        }
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * Returns the stored array itself, which is null when the key is missing or not an array.
     */
    public JSONArray getOptions() {
        return this.options;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Returns an empty list when options is null or empty; otherwise one string per element.
     * optString gives an empty string for any element that lacks the key.
     */
    public List<String> getValues() {
        ArrayList list = new ArrayList();
        if (this.options != null && this.options.length() > 0) {
            for (int i = 0; i < this.options.length(); i++) {
                list.add(this.options.optJSONObject(i).optString(decrypt_string.decrypt(new int[]{56492, 192, 217, 222, 192})));
            }
        }
        return list;
    }

    public String getHint() {
        return this.hint;
    }

    public String getLabel() {
        return this.label;
    }

    public int getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }
}
