/*
 * Immutable record of optional extra ad details tagged with a source code. It is built either from
 * an explicit title and description or from a JSON object. Only the JSON constructor fills extra,
 * content and count. hasValidFlag reports whether count or content was actually supplied.
 */
package com.qq.e.comm.plugin.adinfo;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONObject;

public class AdExtraInfo {
    public final int src;
    public final String title;
    public final String desc;
    public final String extra;
    public final String content;
    public final Integer count;

    public AdExtraInfo(int src) {
        this(src, null, null);
    }

    public AdExtraInfo(int src, String title, String desc) {
        this.src = src;
        this.title = title;
        this.desc = desc;
        this.extra = null;
        this.content = null;
        this.count = null;
    }

    /**
     * A null json is swapped for an empty object. In that case every string field becomes the
     * empty string from optString, and count stays null.
     */
    public AdExtraInfo(int src, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        this.src = src;
        this.title = json.optString(decrypt_string.decrypt(new int[]{57794, 161, 174, 171, 161, 169, 171, 166}));
        this.desc = json.optString(decrypt_string.decrypt(new int[]{1707, 207, 216, 223, 199, 194, 197, 192}));
        this.extra = json.optString(decrypt_string.decrypt(new int[]{581, 35, 40, 38, 53, 45, 42, 43, 32}));
        this.content = json.optString(decrypt_string.decrypt(new int[]{40627, 196, 203, 236, 192, 208, 219, 214, 222, 214, 236, 215, 192, 199, 223, 218, 221, 216}));
        String countKey = decrypt_string.decrypt(new int[]{41269, 66, 77, 106, 70, 86, 93, 80, 88, 80, 106, 80, 71, 71, 90, 71});
        // count is null only when the key is absent. A present but non-numeric value becomes 0
        // through optInt, which still makes hasValidFlag return true.
        this.count = json.has(countKey) ? Integer.valueOf(json.optInt(countKey)) : null;
    }

    public boolean hasValidFlag() {
        return this.count != null || !TextUtils.isEmpty(this.content);
    }
}
