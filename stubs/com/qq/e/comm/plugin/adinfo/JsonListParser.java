// Stand-in for the GDT SDK's JSON array to list helper.
package com.qq.e.comm.plugin.adinfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonListParser {

    /**
     * Null for a null array; entries that are not numbers are skipped.
     */
    public static List<Integer> parseIntList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<Integer> list = new ArrayList<Integer>(array.length());
        for (int i = 0; i < array.length(); i++) {
            Object value = array.opt(i);
            if (value instanceof Number) {
                list.add(((Number) value).intValue());
            }
        }
        return list;
    }

    /**
     * Null for a null array; null entries are skipped.
     */
    public static List<String> parseStringList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<String>(array.length());
        for (int i = 0; i < array.length(); i++) {
            Object value = array.opt(i);
            if (value != null && value != JSONObject.NULL) {
                list.add(value.toString());
            }
        }
        return list;
    }
}
