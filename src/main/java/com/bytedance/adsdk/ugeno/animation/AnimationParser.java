/*
 * Turns JSON animation settings into a LottieConfig and maps its strings to Android animation
 * values. parseInfo reads the scalar settings and hands the keyframe array to parseKeyframes.
 * LottieHelper later passes the stored strings through parseRepeatMode, createInterpolator and
 * toRepeatCount when it builds the animator.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.text.TextUtils;
import android.util.Pair;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.adsdk.ugeno.util.ArrayMerger;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnimationParser {
    public static int parseRepeatMode(String repeatMode) {
        // Dereferences the argument first, so a null mode throws NullPointerException before any
        // comparison.
        repeatMode.hashCode();
        // Returns 2 (ValueAnimator.REVERSE) only for the second literal; the first literal and
        // every other string give 1 (ValueAnimator.RESTART).
        return !repeatMode.equals(decrypt_string.decrypt(new int[]{29886, 208, 209, 204, 211, 223, 210})) ? !repeatMode.equals(decrypt_string.decrypt(new int[]{29010, 51, 62, 38, 55, 32, 60, 51, 38, 55})) ? 1 : 2 : 1;
    }

    public static Interpolator createInterpolator(String name) {
        name.hashCode();
        // The first three literals select the accelerate, accelerate-decelerate and decelerate
        // interpolators. The fourth literal and any unmatched name both give a LinearInterpolator,
        // and each call returns a new instance.
        return !name.equals(decrypt_string.decrypt(new int[]{48649, 108, 104, 122, 108, 86, 96, 103})) ? !name.equals(decrypt_string.decrypt(new int[]{21512, 109, 105, 123, 109, 87, 97, 102, 87, 103, 125, 124})) ? !name.equals(decrypt_string.decrypt(new int[]{22631, 2, 6, 20, 2, 56, 8, 18, 19})) ? !name.equals(decrypt_string.decrypt(new int[]{33534, 146, 151, 144, 155, 159, 140})) ? new LinearInterpolator() : new LinearInterpolator() : new DecelerateInterpolator() : new AccelerateDecelerateInterpolator() : new AccelerateInterpolator();
    }

    public static LottieConfig parseInfo(JSONObject json) {
        if (json == null) {
            return null;
        }
        LottieConfig lottieConfig = new LottieConfig();
        // Missing keys take org.json defaults: 0 for the long and int settings, an empty string
        // for the string settings, and null for values.
        lottieConfig.setStartDelay(json.optLong(decrypt_string.decrypt(new int[]{37187, 39, 38, 47, 34, 58})));
        lottieConfig.setDuration(json.optLong(decrypt_string.decrypt(new int[]{48094, 186, 171, 172, 191, 170, 183, 177, 176})));
        lottieConfig.setRepeatCount(json.optInt(decrypt_string.decrypt(new int[]{57361, 97, 125, 112, 104, 82, 126, 100, 127, 101})));
        lottieConfig.setRepeatMode(json.optString(decrypt_string.decrypt(new int[]{7080, 216, 196, 201, 209, 236, 193, 218, 205, 203, 220, 193, 199, 198})));
        lottieConfig.setTarget(json.optString(decrypt_string.decrypt(new int[]{47773, 233, 239, 252, 243, 238, 251, 242, 239, 240, 210, 239, 244, 250, 244, 243})));
        // Only the interpolator has an explicit fallback name, so createInterpolator always
        // receives a non-null string from a parsed config.
        lottieConfig.setInterpolator(json.optString(decrypt_string.decrypt(new int[]{56789, 161, 188, 184, 188, 187, 178, 147, 160, 187, 182, 161, 188, 186, 187}), decrypt_string.decrypt(new int[]{20090, 22, 19, 20, 31, 27, 8})));
        lottieConfig.setValues(json.optJSONObject(decrypt_string.decrypt(new int[]{49427, 118, 117, 117, 118, 112, 103})));
        lottieConfig.setKeyframes(parseKeyframes(json.optJSONArray(decrypt_string.decrypt(new int[]{42837, 62, 48, 44, 51, 39, 52, 56, 48, 38}))));
        return lottieConfig;
    }

    public static float[] parsePoint(String text) {
        float[] point = {0.0f, 0.0f};
        JSONArray array = ArrayMerger.parseArray(text, (JSONArray) null);
        // The parsed array must hold exactly two entries; otherwise the point stays at (0, 0). A
        // non-numeric entry becomes NaN through optDouble.
        if (array != null && array.length() == 2) {
            point[0] = (float) array.optDouble(0);
            point[1] = (float) array.optDouble(1);
        }
        return point;
    }

    public static Map<String, TreeMap<Float, String>> parseKeyframes(JSONArray frames) {
        // A null or empty array yields null, not an empty map, so callers must check for null.
        if (frames == null || frames.length() <= 0) {
            return null;
        }
        HashMap map = new HashMap();
        for (int i = 0; i < frames.length(); i++) {
            JSONObject frame = frames.optJSONObject(i);
            if (frame != null) {
                String timeKey = decrypt_string.decrypt(new int[]{39547, 20, 29, 29, 8, 30, 15});
                // A frame without the time key gets NaN, which Float ordering places after every
                // real time, and such frames overwrite each other.
                float time = (float) frame.optDouble(timeKey);
                Iterator<String> keys = frame.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    TreeMap treeMap = (TreeMap) map.get(next);
                    // Every key except the time key is treated as a property. For frames [{time 0,
                    // a "0"}, {time 1, a "1", b "5"}] the result is a → {0.0 → "0", 1.0 → "1"} and
                    // b → {1.0 → "5"}.
                    if (!TextUtils.equals(next, timeKey)) {
                        if (!map.containsKey(next) || treeMap == null) {
                            TreeMap newValues = new TreeMap();
                            new Pair(Float.valueOf(time), frame.optString(next));
                            newValues.put(Float.valueOf(time), frame.optString(next));
                            map.put(next, newValues);
                        } else {
                            // TreeMap keeps each property's values sorted by time whatever order
                            // the frames arrive in; a repeated time for the same property keeps
                            // the later frame's value.
                            treeMap.put(Float.valueOf(time), frame.optString(next));
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * Converts a total play count into ValueAnimator's count of extra repeats. Negative gives -1
     * (ValueAnimator.INFINITE), 3 gives 2, 1 gives 0, and 0 is mapped to 1.
     */
    public static int toRepeatCount(int count) {
        if (count < 0) {
            return -1;
        }
        return count == 0 ? 1 : count - 1;
    }
}
