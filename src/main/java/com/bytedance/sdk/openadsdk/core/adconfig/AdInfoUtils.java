/*
 * Holds range settings parsed from a response object, plus one integer read from each ad's JSON.
 * parseConfig fills the static switch mode, interval, threshold and the allow and deny range
 * lists. isInRange, getThreshold, getInterval and isSwitchOn then read that shared static state,
 * so until parseConfig has found its nested object they see 0, false and empty lists. Instances
 * carry only rangeType, which the constructor reads and writeToJson writes back, and getRangeType
 * reaches it through Config.getVideoInfo.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdInfoUtils {


    /**
     * Each entry is a two-element [low, high] pair with both ends inclusive. The list is static
     * and shared by every caller, and only parseConfig changes it.
     */
    private static final ArrayList<int[]> allowRanges = new ArrayList<int[]>();

    private static final ArrayList<int[]> denyRanges = new ArrayList<int[]>();

    /**
     * Stays 0 until parseConfig runs, and becomes 5 when the response omits its key.
     */
    private static int threshold;
    private static int interval;
    /**
     * isSwitchOn treats only the exact value 1 as on.
     */
    private static int switchMode;
    /**
     * The only per-instance field, so every Config can carry its own value.
     */
    private int rangeType;

    /**
     * Scans the deny list when deny is true and the allow list otherwise. With the default lists,
     * num 35 with deny true hits [30, 40] and returns true, while num 16 with deny false misses
     * [0, 15] and returns false. A pair whose low is above its high never matches, and an empty
     * list always gives false.
     */
    public static boolean isInRange(boolean deny, int num) {
        if (deny) {
            for (int[] range : denyRanges) {
                if (num >= range[0] && num <= range[1]) {
                    return true;
                }
            }
        } else {
            for (int[] range : allowRanges) {
                if (num >= range[0] && num <= range[1]) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int getThreshold() {
        return threshold;
    }

    public static int getInterval() {
        return interval;
    }


    /**
     * Gives 0 both for a null config and when getVideoInfo has no instance.
     */
    public static int getRangeType(Config config) {
        AdInfoUtils adInfoUtils = getConfig(config);
        if (adInfoUtils == null) {
            return 0;
        }
        return adInfoUtils.rangeType;
    }

    // The one value this class reads per ad; 0 when there is none.
    public static int getFlag(Config config) {
        return getRangeType(config);
    }

    public AdInfoUtils(JSONObject jsonObject) {
        // jsonObject is dereferenced directly, so it must not be null. optInt with default 0 turns
        // an absent or non-numeric value into 0.
        rangeType = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{20459, 130, 152, 180, 130, 133, 152,
                142, 153, 159, 180, 138, 143}), 0);
    }

    public void writeToJson(JSONObject jsonObject) {
        try {
            // A JSONException from put is swallowed, which leaves jsonObject without the entry.
            jsonObject.put(com.common.decrypt_string.decrypt(new int[]{323, 42, 48, 28, 42, 45, 48, 38, 49, 55, 28, 34,
                    39}), rangeType);
        } catch (JSONException ignored) {

        }
    }

    private static AdInfoUtils getConfig(Config config) {
        if (config == null) {
            return null;
        }
        return config.getVideoInfo();
    }

    public static boolean isSwitchOn() {
        return switchMode == 1;
    }


    /**
     * Returns with nothing changed when the nested object is absent. The fields are read in order,
     * each in its own try, so an exception in one step returns before the later steps and those
     * keep their earlier values.
     */
    public static void parseConfig(JSONObject responseJson) {
        JSONObject adInfo = responseJson.optJSONObject(com.common.decrypt_string.decrypt(new int[]{29762, 35, 50, 50,
                29, 33, 45, 47, 47, 45, 44, 29, 33, 45, 44, 36, 43, 37}));
        if (adInfo == null) return;


        try {
            // Without a default, optInt gives 0 for a missing key, which leaves the switch off.
            switchMode = adInfo.optInt(com.common.decrypt_string.decrypt(new int[]{12786, 155, 156, 129, 151, 128, 134,
                    173, 147, 150, 173, 145, 157, 156, 134, 128, 157, 158}));
        } catch (Exception e) {
            return;
        }
        try {
            // Falls back to 2 when the key is missing or not numeric.
            interval = adInfo.optInt(com.common.decrypt_string.decrypt(new int[]{54978, 171, 172, 177, 167, 176, 182,
                    157, 163, 166, 157, 176, 167, 179, 157, 172, 183, 175}), 2);
        } catch (Exception e) {
            return;
        }
        try {
            // Falls back to 5 when the key is missing or not numeric.
            threshold = adInfo.optInt(com.common.decrypt_string.decrypt(new int[]{4329, 128, 135, 154, 140, 155, 157,
                    182, 136, 141, 182, 157, 134, 136, 154, 157, 182, 132, 136, 145, 182, 157, 128, 132, 140}), 5);
        } catch (Exception e) {
            return;
        }
        try {
            JSONArray allowJson = adInfo.optJSONArray(com.common.decrypt_string.decrypt(new int[]{25625, 112, 119, 106,
                    124, 107, 109, 70, 120, 125, 70, 105, 109, 70, 106, 113, 118, 110, 70, 109, 112, 116, 124}));
            // The list is cleared on every call. A non-empty array supplies the ranges; otherwise
            // the default [0, 15] is used.
            if (allowJson != null && allowJson.length() > 0) {
                allowRanges.clear();
                // Entries that are not two-element arrays are skipped, so [[1,5],[7],[9,12]]
                // yields two ranges. A non-numeric bound becomes 0 through optInt. If every entry
                // is skipped, the list ends up empty and the default is not restored.
                for (int i = 0; i < allowJson.length(); i++) {
                    JSONArray range = allowJson.optJSONArray(i);
                    if (range == null || range.length() != 2)
                        continue;
                    allowRanges.add(new int[]{
                        range.optInt(0),
                        range.optInt(1),
                    });
                }
            } else {
                allowRanges.clear();
                allowRanges.add(new int[]{
                    0,
                    15
                });
            }

            // Parsed exactly like the allow list, including the skipping of malformed pairs.
            JSONArray denyJson = adInfo.optJSONArray(com.common.decrypt_string.decrypt(new int[]{57374, 119, 112, 109,
                    123, 108, 106, 65, 127, 122, 65, 104, 122, 65, 109, 118, 113, 105, 65, 106, 119, 115, 123}));
            if (denyJson != null && denyJson.length() > 0) {
                denyRanges.clear();
                for (int i = 0; i < denyJson.length(); i++) {
                    JSONArray range = denyJson.optJSONArray(i);
                    if (range == null || range.length() != 2)
                        continue;
                    denyRanges.add(new int[]{
                        range.optInt(0),
                        range.optInt(1),
                    });
                }
            } else {
                denyRanges.clear();
                // The default deny ranges are 0 to 3 and 30 to 40, both inclusive. They
                // replace the entries already present, as for the allow list.
                denyRanges.add(new int[]{
                    0,
                    3
                });
                denyRanges.add(new int[]{
                    30,
                    40
                });
            }
        } catch (Exception e) {
            return;
        }
    }

}
