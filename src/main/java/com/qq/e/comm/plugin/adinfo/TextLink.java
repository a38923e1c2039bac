/*
 * Holds a title and subtitle that TextLinkParser reads from JSON; parseList builds one TextLink
 * for each object in a JSON array.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextLink {
    public String title;
    public String subtitle;

    public TextLink(JSONObject json) {
        TextLinkParser.populate(this, json);
    }

    public static List<TextLink> parseList(JSONObject json) {
        JSONArray array = json.optJSONArray(decrypt_string.decrypt(new int[]{19333, 232, 228, 241, 224, 247, 236, 228,
                233, 246}));
        // A missing or empty array returns null rather than an empty list, so callers must check
        // for null.
        if (array != null) {
            int length = array.length();
            if (length > 0) {
                List<TextLink> list = new ArrayList<>(length);
                for (int i = 0; i < length; i++) {
                    JSONObject item = array.optJSONObject(i);
                    // optJSONObject gives null for an entry that is not an object, and
                    // JSONObject.NULL.equals(null) is true, so such entries are skipped. The list
                    // can therefore be shorter than the array, or even empty.
                    if (!JSONObject.NULL.equals(item)) {
                        list.add(new TextLink(item));
                    }
                }
                return list;
            }
        }
        return null;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }
}
