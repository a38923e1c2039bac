/*
 * Reads settings from the ad JSON. getRootObject finds a nested object under a decoded key, and
 * getJsonValue looks up any key inside it. getStringSetting reads a string from the top-level JSON
 * under another decoded key. Keys come from decodeString, which runs a four-slot mixing state over
 * one seed string and XORs the result into another. The two static sequence counters advance on
 * every call, and their parity picks a branch or makes a call throw.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;

import com.common.decrypt_string;

import org.json.JSONObject;

public final class JsonSettingsReader extends BaseAdDataReader {
    private static int sequenceCounter = 1;
    private static int sequenceIndex;
    /**
     * keySeed, keyA and keyB are folded into every char that decodeString produces.
     */
    private static long keySeed;
    private static int keyA = 1532859845;
    private static char keyB;

    // Decodes an obfuscated string with a mixing state seeded from the given strings.
    private static String decodeString(int shiftA, char shiftB, String stateSeedA, String stateSeedB, String stateSeedC) {
        // stateSeedA seeds the state, stateSeedB supplies the encoded chars and fixes the output
        // length, and stateSeedC seeds the control values.
        char[] buf = (char[]) (stateSeedA != null ? stateSeedA.toCharArray() : stateSeedA);
        char[] bControl = (char[]) (stateSeedB != null ? stateSeedB.toCharArray() : stateSeedB);
        char[] aControl = (char[]) (stateSeedC != null ? stateSeedC.toCharArray() : stateSeedC);
        synchronized (StringDecoderState.lock) {
            // The clones leave the caller's arrays unchanged; both must hold at least four chars,
            // since every index is taken modulo 4.
            char[] control = aControl.clone();
            char[] state = buf.clone();
            state[0] = (char)(state[0] ^ shiftB);
            control[2] = (char)(control[2] + shiftA);
            char[] decoded = new char[bControl.length];
            StringDecoderState.counter = 0;
            while (StringDecoderState.counter < decoded.length) {
                int currentCounter = StringDecoderState.counter;
                int idx3 = (currentCounter + 2) % 4;
                // The remainder mod 65535 becomes the next state slot and a quotient becomes the
                // next control slot, so each output char depends on all earlier steps.
                int mixA = (state[currentCounter % 4] * 32718 + control[idx3]) % 65535;
                StringDecoderState.mixValue = (char)mixA;
                int idx4 = (currentCounter + 3) % 4;
                int mixB = (state[idx4] * 32718 + control[idx3]) / 65535;
                control[idx4] = (char)mixB;
                state[idx4] = (char)mixA;
                decoded[currentCounter] = (char)(bControl[currentCounter] ^ mixA ^ keySeed ^ keyA ^ keyB);
                StringDecoderState.counter++;
            }
            return new String(decoded);
        }
    }

    public final Object getJsonValue(String key) {
        // From the initial sequenceCounter of 1, next is 92 (even), so the lookup proceeds; an odd
        // value throws NullPointerException.
        int next = sequenceCounter + 91;
        sequenceIndex = next % 128;
        if (next % 2 != 0) {
            getRootObject();
            throw null;
        }
        JSONObject root = getRootObject();
        // Returns null when the nested object is absent; opt also returns null for a missing key.
        if (root == null) {
            return null;
        }
        Object value = root.opt(key);
        sequenceIndex = (sequenceCounter + 45) % 128;
        return value;
    }

    public final JSONObject getRootObject() {
        int next = sequenceIndex + 119;
        sequenceCounter = next % 128;
        String b1 = decrypt_string.decrypt(new int[]{12686, 142, 142, 142, 142});
        String decoded = decrypt_string.decrypt(new int[]{1629, 111543, 112552, 78395, 72155, 106781, 88815});
        String a1 = decrypt_string.decrypt(new int[]{57576, 67429, 96036, 101192, 73197});
        String a2 = decrypt_string.decrypt(new int[]{28045});
        char c;
        JSONObject jsonObject;
        long now;
        String converted;
        int shift;
        String key;
        if ((next % 2 == 0 ? 'A' : '(') == 'A') {
            jsonObject = getJsonObject();
            now = SystemClock.currentThreadTimeMillis();
            // Thread CPU time is never below zero, so shift is 1 in this branch and 0 in the
            // other.
            shift = now < -1 ? -1 : now == -1 ? 0 : 1;
            c = (char)('\u00f4' >>> TextUtils.getOffsetAfter(a2, 1));
            key = a1;
            converted = b1;
        } else {
            jsonObject = getJsonObject();
            now = SystemClock.currentThreadTimeMillis();
            shift = 1 - (now < -1 ? -1 : now == -1 ? 0 : 1);
            c = (char)(1387 - TextUtils.getOffsetAfter(a2, 0));
            key = a1;
            converted = b1;
        }
        // optJSONObject yields null when the key is missing or does not hold an object.
        return jsonObject.optJSONObject(decodeString(shift, c, key, decoded, converted).intern());
    }

    public final String getStringSetting() {
        sequenceIndex = (sequenceCounter + 19) % 128;
        JSONObject rootObject = getJsonObject();
        // complexToFraction of zero data is 0, so shift is 0.
        float shiftBase = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int shift = shiftBase > 0 ? 1 : shiftBase == 0 ? 0 : -1;
        String c1 = decrypt_string.decrypt(new int[]{7990});
        String b = decrypt_string.decrypt(new int[]{52348, 70339, 103772, 85653, 69920});
        String a = decrypt_string.decrypt(new int[]{56833, 80472, 96626, 80750});
        String decoded = decrypt_string.decrypt(new int[]{19176, 232, 232, 232, 232});
        char c = (char)(23681 - c1.lastIndexOf(48));
        // optString returns an empty string when the key is missing.
        String result = rootObject.optString(decodeString(-380034850 - shift, c, b, a, decoded).intern());
        sequenceCounter = (sequenceIndex + 51) % 128;
        return result;
    }
}
