/*
 * Turns a JSON array into a list of AdListParser objects, and separately checks whether an AdInfo3
 * has any children.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdListParser {
    /**
     * Returns one new AdListParser for each array element, in array order; a missing or empty
     * array gives an empty list, never null.
     */
    public static List<AdListParser> parseList(JSONObject json) {
        List<AdListParser> list = new ArrayList<>(4);
        JSONArray array = json.optJSONArray(decrypt_string.decrypt(new int[]{51856, 245, 252, 245, 253, 245, 254, 228,
                207, 227, 228, 226, 229, 243, 228, 229, 226, 245, 207, 243, 255, 254, 228, 245, 254, 228}));
        if (array != null && array.length() > 0) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                AdListParser adListParser = new AdListParser();
                JSONObject item = (JSONObject) array.opt(i);
                item.optString(decrypt_string.decrypt(new int[]{61706, 105, 101, 100, 126, 111, 100, 126}));
                item.optString(decrypt_string.decrypt(new int[]{45885, 84, 94, 82, 83, 98, 72, 79, 81}));
                list.add(adListParser);
            }
        }
        return list;
    }

    public static boolean hasItems(AdInfo3 adInfo3) {
        // True only when adInfo3 is non-null and getChildren returns a non-empty collection; a
        // null collection or a size of 0 gives false.
        return (adInfo3 == null || adInfo3.getChildren() == null || adInfo3.getChildren().size() <= 0) ? false : true;
    }
}
