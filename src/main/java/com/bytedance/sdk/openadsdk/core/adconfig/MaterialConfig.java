/*
 * Reads a nested node from an ad's JSON into a URL and an integer type. The static helpers answer
 * questions about a Config by fetching its MaterialConfig through fromAd, and toJson writes the
 * node back under a root object.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONObject;

public class MaterialConfig {
    private String url;
    private int type;

    public MaterialConfig(JSONObject obj) {
        if (obj == null) return;

        // If this node is missing, url stays null and type stays 0, so hasUrl reports false for
        // the ad.
        JSONObject node = obj.optJSONObject(decrypt_string.decrypt(new int[]{42941, 222, 209, 210, 200, 217, 226,
                218, 220, 208, 216, 226, 212, 211, 219, 210}));
        if (node != null) {
            url = node.optString(decrypt_string.decrypt(new int[]{50687, 156, 147, 144, 138, 155, 160, 152, 158, 146,
                    154, 160, 138, 141, 147}));

            type = node.optInt(decrypt_string.decrypt(new int[]{61868, 207, 192, 195, 217, 200, 243, 203, 205, 193, 201,
                    243, 216, 213, 220, 201}));
        }
    }

    private static MaterialConfig fromAd(Config ad) {
        if (ad == null) return null;

        return ad.getMaterialConfig();
    }

    public static String getUrl(Config ad) {
        MaterialConfig mr = fromAd(ad);
        // A null ad, or an ad without a material config, gets this fixed fallback string instead
        // of null.
        return mr == null ? decrypt_string.decrypt(new int[]{20128}) : mr.url;
    }

    private static int getType(Config ad) {
        MaterialConfig mr = fromAd(ad);
        return mr == null ? 0 : mr.type;
    }

    public static boolean hasUrl(Config ad) {
        MaterialConfig mr = fromAd(ad);
        return mr != null && !TextUtils.isEmpty(mr.url);
    }

    /**
     * Both checks need a non-empty url, so an ad with type 0 but no url counts as neither none nor
     * type one.
     */
    public static boolean isNone(Config ad) {
        return hasUrl(ad) && getType(ad) == 0;
    }

    public static boolean isTypeOne(Config ad) {
        return hasUrl(ad) && getType(ad) == 1;
    }

    /**
     * A failing put is printed and swallowed; if it happens before the last put, root is left
     * without the node.
     */
    public void toJson(JSONObject root) {
        JSONObject obj = new JSONObject();

        try {
            obj.put(decrypt_string.decrypt(new int[]{48193, 34, 45, 46, 52, 37, 30, 38, 32, 44, 36, 30, 52, 51, 45}),
                    url);

            obj.put(decrypt_string.decrypt(new int[]{434, 209, 222, 221, 199, 214, 237, 213, 211, 223, 215, 237, 198,
                            203, 194, 215}),
                    type);

            root.put(decrypt_string.decrypt(new int[]{14832, 147, 156, 159, 133, 148, 175, 151, 145, 157, 149, 175,
                            153, 158, 150, 159}),
                    obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
