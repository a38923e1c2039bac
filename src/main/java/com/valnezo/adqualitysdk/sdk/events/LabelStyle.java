/*
 * Reads four strings and a boolean from a JSONObject once in the constructor, each under a key
 * produced by the private decodeText, and exposes them through getters; AdConfig2.getRules builds
 * the instance. A null object leaves the strings null and enabled false. decodeText serializes on
 * XorState's lock and shares its scratch fields with AdConfig2's decoder, but uses this class's
 * own key.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import org.json.JSONObject;

// 从 JSON 对象读取的四个字符串字段和一个布尔开关。
public final class LabelStyle {
    private static int stateIndex = 1;
    /**
     * key is XORed, through its low 16 bits, into every char that decodeText produces.
     */
    private static long key = 4877835772717127964L;
    private static int stateCounter;
    private String label;
    private String hint;
    private String iconUrl;
    private String tint;
    private boolean enabled;

    public LabelStyle(JSONObject obj) {
        // obj 为 null 时所有字段保持默认值
        if (obj == null) {
            return;
        }
        int labelSeed = 41843 - (ViewConfiguration.getLongPressTimeout() >> 16);
        // optString yields an empty string for an absent key, so label, hint, iconUrl and tint are
        // never null when obj is given.
        this.label = obj.optString(decodeText(decrypt_string.decrypt(new int[]{58060, 113575, 71889, 130391, 86521,
                79468, 101002, 93968}), labelSeed).intern());
        int hintSeed = (ViewConfiguration.getLongPressTimeout() >> 16) + 9127;
        this.hint = obj.optString(decodeText(decrypt_string.decrypt(new int[]{43374, 126993, 119738, 112465, 105194,
                97921, 82527}), hintSeed).intern());
        int iconSeed = 9719 - Color.red(0);
        this.iconUrl = obj.optString(decodeText(decrypt_string.decrypt(new int[]{7567, 83190, 90396, 69385, 79108,
                119598}), iconSeed).intern());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        String tintKey = decrypt_string.decrypt(new int[]{52867, 104424, 122477, 66771, 84780, 111018, 129033, 77410});
        String flag = decrypt_string.decrypt(new int[]{51737, 103280, 119595, 70618, 86615, 102921, 119456, 69977,
                86511, 102823, 118835});
        String lengthProbe = decrypt_string.decrypt(new int[]{65345});
        this.tint = obj.optString(decodeText(tintKey,
                18839 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern());
        // optBoolean yields false when the key is absent or its value cannot be read as a boolean.
        this.enabled = obj.optBoolean(decodeText(flag, 16477 - TextUtils.getTrimmedLength(lengthProbe)).intern());
    }

    /**
     * Same scheme as AdConfig2's decoder: each char is XORed with seed times its position and with
     * key, so at position 0 only key applies.
     */
    private static String decodeText(String input, int seed) {
        char[] inputChars = input != null ? input.toCharArray() : null;
        synchronized (XorState.lock) {
            XorState.seed = seed;
            char[] outputChars = new char[inputChars.length];
            XorState.cursor = 0;
            while (XorState.cursor < inputChars.length) {
                int cursor = XorState.cursor;
                outputChars[cursor] = (char) (inputChars[cursor] ^ XorState.seed * cursor ^ key);
                XorState.cursor++;
            }
            return new String(outputChars);
        }
    }

    /**
     * Returns label, or null when the style was built from a null object.
     */
    public final String getLabel() {
        int index = stateIndex + 5;
        int counter = index % 128;
        stateCounter = counter;
        if (index % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{30017, 37, 40, 55, 40, 37, 36, 97, 35, 56,
                    97, 59, 36, 51, 46}));
        }
        String result = this.label;
        counter += 67;
        stateIndex = counter % 128;
        return result;
    }

    /**
     * Returns iconUrl, read with the same defaults as the other strings.
     */
    public final String getIconUrl() {
        int index = stateIndex + 43;
        int counter = index % 128;
        stateCounter = counter;
        if (index % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{47747, 231, 234, 245, 234, 231, 230, 163,
                    225, 250, 163, 249, 230, 241, 236}));
        }
        String result = this.iconUrl;
        counter += 41;
        stateIndex = counter % 128;
        return result;
    }

    /**
     * Returns hint read in the constructor.
     */
    public final String getHint() {
        int index = stateIndex + 71;
        stateCounter = index % 128;
        if (index % 2 != 0) {
            throw null;
        }
        return this.hint;
    }

    /**
     * Returns the flag, false when obj was null or the key absent.
     */
    public final boolean isEnabled() {
        int index = stateCounter + 71;
        int counter = index % 128;
        stateIndex = counter;
        if (index % 2 == 0) {
            throw null;
        }
        boolean result = this.enabled;
        counter += 77;
        stateCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns tint read in the constructor.
     */
    public final String getTint() {
        int index = stateCounter + 1;
        stateIndex = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
        return this.tint;
    }
}
