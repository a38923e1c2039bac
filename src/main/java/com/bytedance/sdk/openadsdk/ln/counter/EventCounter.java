/*
 * Keeps in-memory tallies of named events, grouped first by an ad id and then by a per-config
 * device item value, and renders them as nested JSON. countEvent is the only public entry point.
 * It drops empty categories and returns early when a ReportSwitch service exists and is disabled.
 * Otherwise it resolves the two grouping keys from the Config, maps the category string to an
 * index from 0 to 10, and calls the matching private helper, which hands a fixed counter label to
 * increment. All tallies live in the static counts map, and toJson reads it without clearing it,
 * so each snapshot holds every event counted since the class was loaded.
 */
package com.bytedance.sdk.openadsdk.ln.counter;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.action.ReportSwitch;
import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventCounter {

    /**
     * The map has three levels: the ad id string, then the device item value, then the counter
     * label chosen by a helper, mapped to how many times that triple was seen. Because it is
     * static, every caller in the process shares it, and nothing in this class removes entries.
     */
    private static Map<String, Map<String, Map<String, Integer>>> counts = new HashMap<>();

    /**
     * Like every count helper below, this passes both grouping keys through unchanged and differs
     * only in the counter label it gives to increment; decrypt_string.decrypt builds the label
     * again on each call.
     */
    private static void countCiEvent(String tCategory, String tSubCategory) {
        increment(tCategory, tSubCategory, decrypt_string.decrypt(new int[]{7380, 178, 164, 161, 139, 183}));
    }

    private static void countDEvent(String tCategory, String tSubCategory) {
        increment(tCategory, tSubCategory, decrypt_string.decrypt(new int[]{5464, 52, 46, 59, 7, 59}));
    }

    private static void countDrEvent(String tCategory, String tSubCategory) {
        increment(tCategory, tSubCategory, decrypt_string.decrypt(new int[]{32395, 231, 253, 248, 254, 212, 232}));
    }

    private static void countFEvent(String tCategory, String tSubCategory) {
        increment(tCategory, tSubCategory, decrypt_string.decrypt(new int[]{19102, 238, 237, 193, 253}));
    }

    private static void countItEvent(String tCategory, String tSubCategory) {
        increment(tCategory, tSubCategory, decrypt_string.decrypt(new int[]{32507, 157, 148, 164, 152}));
    }

    private static void countLbEvent(String tCategory, String tSubCategory) {
        increment(tCategory, tSubCategory, decrypt_string.decrypt(new int[]{30480, 124, 102, 99, 79, 115}));
    }

    private static void countLnEvent(String tCategory, String tSubCategory) {
        increment(tCategory, tSubCategory, decrypt_string.decrypt(new int[]{41660, 218, 222, 227, 223}));
    }

    private static void countOeEvent(String tCategory, String tSubCategory) {
        increment(tCategory, tSubCategory, decrypt_string.decrypt(new int[]{7271, 11, 17, 2, 56, 4}));
    }

    private static void countXEvent(String tCategory, String tSubCategory) {
        increment(tCategory, tSubCategory, decrypt_string.decrypt(new int[]{25323, 155, 142, 180, 136}));
    }

    private static void countZEvent(String tCategory, String tSubCategory) {
        increment(tCategory, tSubCategory, decrypt_string.decrypt(new int[]{17640, 142, 152, 132, 183, 139}));
    }

    /**
     * This helper is reached for index 10 and follows the same pattern as the helpers above,
     * despite its different name.
     */
    private static void countKey(String tCategory, String tSubCategory) {
        increment(tCategory, tSubCategory, decrypt_string.decrypt(new int[]{22542, 125, 102, 97, 121, 81, 109}));
    }


    /**
     * Records one occurrence of tCategory for tConfig. Nothing is counted when the category is
     * null or empty, when the report switch reports disabled, or when the category matches none of
     * the eleven known names. A missing ReportSwitch service (null) does not block counting.
     */
    public static void countEvent(String tCategory, Config tConfig) {
        if (TextUtils.isEmpty(tCategory)) {
            return;
        }
        ReportSwitch tReportSwitch = AutoService.get(ReportSwitch.class);
        if (tReportSwitch != null && !tReportSwitch.isEnabled()) {
            return;
        }
        try {
            // The id is fetched only when tConfig is an AdInfo2. Otherwise null goes through
            // String.valueOf and the outer key becomes the text "null", so configs of every other
            // type share that one bucket.
            String tKey = String.valueOf(tConfig instanceof AdInfo2 ? AdIdUtils.getAdId((AdInfo2) tConfig) : null);
            String tSource = decrypt_string.decrypt(new int[]{8278, 123, 103});
            // The value read under this fixed item name becomes the second-level key in counts.
            String tValue = DeviceInfo2.getItemValue(tConfig, tSource);
            // The category names are encrypted, so match on the hash first and confirm with equals.
            int tIndex = -1;
            // Different strings can share a hash, so a case sets tIndex only after equals confirms
            // the exact text. A colliding string keeps -1, falls to the default branch of the
            // second switch, and is not counted.
            switch (tCategory.hashCode()) {
                case -2093321865:
                    if (tCategory.equals(decrypt_string.decrypt(new int[]{56652, 32, 35, 45, 40, 19, 58, 37, 40, 41, 35, 19, 47, 45,
                            34, 47, 41, 32}))) {
                        tIndex = 1;
                    }
                    break;
                case -1643912491:
                    if (tCategory.equals(decrypt_string.decrypt(new int[]{28287, 25, 26, 26, 27, 32, 16, 9, 26, 13}))) {
                        tIndex = 8;
                    }
                    break;
                case -1643892427:
                    if (tCategory.equals(decrypt_string.decrypt(new int[]{7823, 233, 234, 234, 235, 208, 255, 227, 238, 246}))) {
                        tIndex = 5;
                    }
                    break;
                case 3529469:
                    if (tCategory.equals(decrypt_string.decrypt(new int[]{45859, 80, 75, 76, 84}))) {
                        tIndex = 10;
                    }
                    break;
                case 211925867:
                    if (tCategory.equals(decrypt_string.decrypt(new int[]{42870, 26, 25, 23, 18, 41, 0, 31, 18, 19,
                            25, 41, 19, 4, 4, 25, 4}))) {
                        tIndex = 3;
                    }
                    break;
                case 224898501:
                    if (tCategory.equals(decrypt_string.decrypt(new int[]{14378, 70, 69, 75, 78, 117, 92, 67, 78,
                            79, 69, 117, 89, 94, 75, 88, 94}))) {
                        tIndex = 0;
                    }
                    break;
                case 566194974:
                    if (tCategory.equals(decrypt_string.decrypt(new int[]{23724, 202, 201, 201, 200,
                            243, 206, 222, 201, 205, 199}))) {
                        tIndex = 6;
                    }
                    break;
                case 578633749:
                    if (tCategory.equals(decrypt_string.decrypt(new int[]{63119, 233, 234, 234, 235, 208,
                            255, 238, 250, 252, 234}))) {
                        tIndex = 7;
                    }
                    break;
                case 1409113254:
                    if (tCategory.equals(decrypt_string.decrypt(new int[]{65511, 139, 136, 134, 131,
                            184, 145, 142, 131, 130, 136, 184, 148, 146, 132, 132, 130, 148,
                            148}))) {
                        tIndex = 2;
                    }
                    break;
                case 1912965437:
                    if (tCategory.equals(decrypt_string.decrypt(new int[]{63871, 15, 19, 30, 6,
                            32, 26, 13, 13, 16, 13}))) {
                        tIndex = 9;
                    }
                    break;
                case 1925938071:
                    if (tCategory.equals(decrypt_string.decrypt(new int[]{40884, 196, 216,
                            213, 205, 235, 199, 192, 213, 198, 192}))) {
                        tIndex = 4;
                    }
                    break;
                default:
                    break;
            }
            // Each index maps to exactly one helper and returns straight away. These numbers are
            // the only link between the two switches, so a new category needs a matching hash
            // case, index and helper.
            switch (tIndex) {
                case 0:
                    countLbEvent(tKey, tValue);
                    return;
                case 1:
                    countDEvent(tKey, tValue);
                    return;
                case 2:
                    countDrEvent(tKey, tValue);
                    return;
                case 3:
                    countOeEvent(tKey, tValue);
                    return;
                case 4:
                    countFEvent(tKey, tValue);
                    return;
                case 5:
                    countZEvent(tKey, tValue);
                    return;
                case 6:
                    countLnEvent(tKey, tValue);
                    return;
                case 7:
                    countCiEvent(tKey, tValue);
                    return;
                case 8:
                    countItEvent(tKey, tValue);
                    return;
                case 9:
                    countXEvent(tKey, tValue);
                    return;
                case 10:
                    countKey(tKey, tValue);
                    return;
                default:
                    break;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Creates the inner maps on first use, then bumps the count. Example: the first call with (a,
     * b, k) stores 1 at counts[a][b][k]; a second identical call reads 1 and stores 2. Past
     * Integer.MAX_VALUE the addition wraps to a negative number.
     */
    private static void increment(String category, String subCategory, String key) {
        Map<String, Map<String, Integer>> tMap1 = counts.get(category);
        if (tMap1 == null) {
            tMap1 = new HashMap();
            counts.put(category, tMap1);
        }
        Map<String, Integer> tMap2 = tMap1.get(subCategory);
        if (tMap2 == null) {
            tMap2 = new HashMap<>();
            tMap1.put(subCategory, tMap2);
        }
        Integer tValue = tMap2.get(key);
        if (tValue == null) {
            tMap2.put(key, 1);
        } else {
            tMap2.put(key, Integer.valueOf(tValue.intValue() + 1));
        }
    }

    /**
     * Copies counts into a JSONObject of the same three-level shape, for example {a:{b:{k:2}}}. An
     * empty map gives {}, and a null inner map becomes an empty object in its place. Key order
     * follows HashMap iteration. If any put throws, the catch ends the walk and the object built
     * so far is returned.
     */
    public static JSONObject toJson() {
        JSONObject tObject = new JSONObject();
        if (counts.isEmpty()) {
            return tObject;
        }
        try {
            for (Map.Entry<String, Map<String, Map<String, Integer>>> tItem1 : counts.entrySet()) {
                String tKey1 = tItem1.getKey();
                Map<String, Map<String, Integer>> tMap1 = tItem1.getValue();
                JSONObject tObject1 = new JSONObject();
                if (tMap1 != null) {
                    for (Map.Entry<String, Map<String, Integer>> tItem2 : tMap1.entrySet()) {
                        String tKey2 = tItem2.getKey();
                        Map<String, Integer> tMap3 = tItem2.getValue();
                        JSONObject tObject2 = new JSONObject();
                        if (tMap3 != null) {
                            for (Map.Entry<String, Integer> tItem3 : tMap3.entrySet()) {
                                tObject2.put(tItem3.getKey(), tItem3.getValue());
                            }
                        }
                        tObject1.put(tKey2, tObject2);
                    }
                }
                tObject.put(tKey1, tObject1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tObject;
    }

}
