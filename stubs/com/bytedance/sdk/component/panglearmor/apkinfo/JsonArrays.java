// Stand-in for the Pangle SDK's JSON helper: a list of texts as a JSON array.
package com.bytedance.sdk.component.panglearmor.apkinfo;

import java.util.List;

import org.json.JSONArray;

public class JsonArrays {
    public static JSONArray toJson(List<String> values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (String v : values) {
                array.put(v);
            }
        }
        return array;
    }
}
