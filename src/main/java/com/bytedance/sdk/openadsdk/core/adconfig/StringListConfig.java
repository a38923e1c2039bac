/*
 * Reads a URL and a list of strings from a map. The URL is taken from one key by a cast to String,
 * and the items from another key whose String value is JSON array text parsed into items.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class StringListConfig {
    /**
     * This default lasts only when the first map read throws. A missing key makes map.get return
     * null, so url becomes null.
     */
    private String url = decrypt_string.decrypt(new int[]{51480});
    private List<String> items = new ArrayList<>();

    public StringListConfig(Map<String, Object> map) {
        String urlKey = decrypt_string.decrypt(new int[]{25797, 164, 176, 177, 170, 154, 177, 160, 182, 177, 154, 181, 164, 183, 164, 168});
        try {
            // A non-String value, or a null map, throws here. The constructor then returns early
            // with url at its default and items empty.
            url = (String) map.get(urlKey);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        String itemsKey = decrypt_string.decrypt(new int[]{25730, 227, 247, 246, 237, 221, 246, 231, 241, 246, 221, 234, 237, 241, 246, 241});
        try {
            String itemsKeyValue = (String) map.get(itemsKey);
            // Null or empty text keeps the initial empty list. Malformed JSON throws before items
            // is replaced, so the list also stays empty.
            if (TextUtils.isEmpty(itemsKeyValue)) {
                return;
            }
            JSONArray jsonArray = new JSONArray(itemsKeyValue);
            items = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                items.add(jsonArray.optString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in later calls.
     */
    public List<String> getItems() {
        return items;
    }

    public String getUrl() {
        return url;
    }
}
