/*
 * Parses an ad's request settings from two nested JSON nodes into sizes, rate, count, mode,
 * threshold and two flags. Static getters take a Config and fall back to fixed values when the ad
 * or its RequestConfig is null. Width and height are forced to at least 10, and getMode combines
 * mode, height and the ad's video duration. toJson writes the first node's fields back into a root
 * object.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestConfig {
    private int width, height;
    private int rate, threshold;
    private boolean hasUrl;
    private int count;
    private boolean enabled;

    private int mode;

    public RequestConfig(JSONObject obj) {
        // With a null object, width and height stay 0, which getWidth and getHeight turn into 10.
        if (obj == null) return;

        JSONObject node = obj.optJSONObject(decrypt_string.decrypt(new int[]{10075, 41, 62, 44, 58, 41, 63, 4, 63,
                41, 58, 44}));
        if (node != null) {
            width = node.optInt(decrypt_string.decrypt(new int[]{12217, 212, 216, 193, 230, 221, 203, 216, 206, 230,
                    201, 213, 216, 192, 230, 205, 208, 212, 220}), 10);

            height = node.optInt(decrypt_string.decrypt(new int[]{37546, 206, 216, 203, 221, 245, 216, 207, 221, 203,
                    216, 206, 207, 206, 245, 218, 198, 203, 211, 245, 222, 195, 199, 207}), 10);

            rate = node.optInt(decrypt_string.decrypt(new int[]{55069, 110, 118, 116, 109, 66, 127, 105, 115, 66, 113,
                    120, 123, 105, 66, 110, 105, 100, 113, 120}), 0);

            count = node.optInt(decrypt_string.decrypt(new int[]{18033, 2, 26, 24, 1, 46, 19, 5, 31, 46, 3, 24, 22, 25,
                    5, 46, 2, 5, 8, 29, 20}), 0);

            enabled = node.optBoolean(decrypt_string.decrypt(new int[]{53528, 121, 109, 108, 119, 71, 107, 116, 113,
                    124, 125}), false);

            mode = node.optInt(decrypt_string.decrypt(new int[]{54167, 228, 255, 248, 224, 200, 227, 254, 250, 242, 200,
                    227, 238, 231, 242}), 0);

            threshold = node.optInt(decrypt_string.decrypt(new int[]{35843, 119, 106, 115, 92, 119, 106, 110, 102}), 0);

        } else {
            width = 10;
            height = 10;
        }

        // This separate node only feeds hasUrl, which is true only when its string field is
        // non-empty; if the node is absent, hasUrl stays false.
        node = obj.optJSONObject(decrypt_string.decrypt(new int[]{62185, 142, 155, 134, 156, 153, 182, 128, 135, 143,
                134}));

        if (node != null) {
            hasUrl = !TextUtils.isEmpty(node.optString(decrypt_string.decrypt(new int[]{20273, 86, 67, 94, 68, 65, 110,
                    88, 85})));
        }
    }

    public static int getCount(Config ad) {
        RequestConfig req = fromAd(ad);
        return req == null ? 0 : req.count;
    }

    public static int getHeight(Config ad) {
        RequestConfig req = fromAd(ad);
        if (req == null) return 10;

        // Non-positive values, whether from the JSON or from a null constructor argument, also
        // fall back to 10; for example a stored height of -5 returns 10.
        return req.height > 0 ? req.height : 10;
    }

    static public int getWidth(Config ad) {
        RequestConfig req = fromAd(ad);
        if (req == null) return 10;

        return req.width > 0 ? req.width : 10;
    }

    public static boolean hasUrl(Config ad) {
        RequestConfig req = fromAd(ad);
        return req != null && req.hasUrl;
    }

    public static boolean isEnabled(Config ad) {
        RequestConfig req = fromAd(ad);
        return req != null && req.enabled;
    }

    /**
     * hasUrl is not written because it comes from the other node. A failing put is printed, and
     * root then lacks the node.
     */
    public void toJson(JSONObject root) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(decrypt_string.decrypt(new int[]{38310, 203, 199, 222, 249, 194, 212, 199, 209, 249, 214, 202,
                            199, 223, 249, 210, 207, 203, 195}),
                    width);

            obj.put(decrypt_string.decrypt(new int[]{44561, 117, 99, 112, 102, 78, 99, 116, 102, 112, 99, 117, 116,
                            117, 78, 97, 125, 112, 104, 78, 101, 120, 124, 116}),
                    height);

            obj.put(decrypt_string.decrypt(new int[]{22287, 124, 100, 102, 127, 80, 109, 123, 97, 80, 99, 106, 105,
                            123, 80, 124, 123, 118, 99, 106}),
                    rate);

            obj.put(decrypt_string.decrypt(new int[]{21573, 54, 46, 44, 53, 26, 39, 49, 43, 26, 55, 44, 34, 45, 49,
                            26, 54, 49, 60, 41, 32}),
                    count);

            obj.put(decrypt_string.decrypt(new int[]{9206, 151, 131, 130, 153, 169, 133, 154, 159, 146, 147}),
                    enabled);

            obj.put(decrypt_string.decrypt(new int[]{3036, 175, 180, 179, 171, 131, 168, 181, 177, 185, 131, 168,
                            165, 172, 185}),
                    mode);

            obj.put(decrypt_string.decrypt(new int[]{61748, 64, 93, 68, 107, 64, 93, 89, 81}),
                    threshold);

            root.put(decrypt_string.decrypt(new int[]{36719, 29, 10, 24, 14, 29, 11, 48, 11, 29, 14, 24}),
                    obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static RequestConfig fromAd(Config ad) {
        if (ad == null) {
            return null;
        }
        return ad.getRequestConfig();
    }

    public static int getRate(Config ad) {
        RequestConfig req = fromAd(ad);
        return req == null ? 0 : req.rate;
    }

    /**
     * With mode 1, a duration of 75 and a height of 20 give 60, while a duration of 15 and a
     * height of 20 give 20. Other modes return getHeight directly, with no cap.
     */
    public static int getMode(Config ad) {
        RequestConfig req = fromAd(ad);
        if (req == null) {
            return 10;
        }
        if (req.mode == 1) {
            // the larger of the ad's duration and the height value, capped at 60
            int videoWidth = (int) Math.max(AdEndCardUtils.getVideoDuration((AdInfo2) ad), getHeight(ad));
            return Math.min(videoWidth, 60);
        }
        return getHeight(ad);
    }

    /**
     * A null config gives 25, but a config whose node lacks the field gives 0.
     */
    public static int getThreshold(Config ad) {
        RequestConfig req = fromAd(ad);
        return req == null ? 25 : req.threshold;
    }

    // 0 shows the skip control once everything is played, 1 the finished text.
    public static int getCompleteType(Config ad) {
        // Reads the same mode field that getMode tests for 1, but falls back to 0 instead of 10
        // when there is no config.
        RequestConfig req = fromAd(ad);
        return req == null ? 0 : req.mode;
    }
}
