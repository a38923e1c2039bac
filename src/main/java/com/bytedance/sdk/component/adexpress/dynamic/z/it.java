/*
 * Builds an it from a JSONObject: a list of u entries and three strings. The list comes from a
 * field whose value is JSON array text. Each element of that array holds an int and a further JSON
 * object that is stored as text and is parsed again.
 */
package com.bytedance.sdk.component.adexpress.dynamic.z;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class it {

    /**
     * One parsed array entry: u is the element's int field (0 when absent), and f is the object
     * parsed from the element's string field.
     */
    public static class u {
        public int u;
        public JSONObject f;
    }

    public List<u> u;
    public String f;
    public String z;
    public String it;

    /**
     * Returns null only for null input. Otherwise it always returns an object whose three strings
     * fall back to empty through optString.
     */
    public static it u(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        it info = new it();

        String str = jsonObject.optString(decrypt_string.decrypt(new int[]{37628, 159, 137, 143, 136, 147, 145, 163, 159, 147, 145, 140, 147, 146, 153, 146, 136, 143}));
        List<u> items = new ArrayList<>();
        try {
            // A missing list field gives an empty string, which the JSONArray constructor rejects
            // with JSONException, so the list stays empty. A failure partway through keeps the
            // entries added before it, and the code after the catch still runs.
            JSONArray array = new JSONArray(str);

            for(int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                // Elements that are not JSON objects are skipped rather than added as empty
                // entries.
                if (obj == null) {
                    continue;
                }
                u item = new u();
                item.u = obj.optInt(decrypt_string.decrypt(new int[]{14605, 100, 105}));
                // A missing or malformed nested field makes this constructor throw, and that ends
                // the whole loop, not just this element.
                item.f = new JSONObject(obj.optString(decrypt_string.decrypt(new int[]{51121, 210, 222, 220, 193, 222, 223, 212, 223, 197, 253, 208, 200, 222, 196, 197})));
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        info.u = items;
        info.f = jsonObject.optString(decrypt_string.decrypt(new int[]{58012, 248, 245, 250, 250, 195, 248, 253, 232, 253}));
        info.z = jsonObject.optString(decrypt_string.decrypt(new int[]{33900, 31, 24, 21, 0, 9, 51, 8, 5, 10, 10}));
        info.it = jsonObject.optString(decrypt_string.decrypt(new int[]{45265, 165, 176, 182, 142, 181, 184, 183, 183}));
        return info;
    }
}
