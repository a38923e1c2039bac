/*
 * Reads feature flags and counts for one ad response. The boolean flags come from the response
 * JSON, looked up under keys that decodeText builds at run time. The counts and key lists are
 * passed through from the wrapped AdResponseData. Each public method first advances the two static
 * counters, and their parity decides whether the call returns or throws. Results therefore depend
 * on the order of earlier calls across all instances. decodeText is shared by both flag readers
 * and takes a common lock for its scratch index.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.List;

import org.json.JSONObject;

public final class AdFeatureReader extends BaseAdDataReader {
    /**
     * stateIndex and counter are rolling state shared by every instance; each method sets one from
     * the other plus a constant, modulo 128.
     */
    private static int stateIndex = 1;
    private static int counter;
    /**
     * Four key chars mixed into every round of decodeText, two per half-update.
     */
    private static char keyCharA = '\u3e24';
    private static char keyCharB = '\ub07e';
    private static char keyCharC = '\u5384';
    private static char keyCharD = '\u5958';

    public AdFeatureReader(AdResponseData adResponseData) {
        setAdData(adResponseData);
    }

    // Decodes an obfuscated string two chars at a time with 16 rounds of a TEA-like cipher.
    private static String decodeText(String input, int length) {
        // A null input gives a null array, so chars.length below throws NullPointerException.
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        // The lock serializes use of the static CipherUtils.counter, which serves as the loop
        // index here.
        synchronized (CipherUtils.lock) {
            char[] out = new char[chars.length];
            CipherUtils.counter = 0;

            char[] pair = new char[2];
            // Works on pairs, so the input must have an even length; an odd length reads past the
            // end at chars[counter + 1].
            while (CipherUtils.counter < chars.length) {
                pair[0] = chars[CipherUtils.counter];
                pair[1] = chars[CipherUtils.counter + 1];

                int sum = 0xE370;
                int roundsLeft = 16;
                while (roundsLeft-- > 0) {
                    // Char casts wrap every step to 16 bits, and each half of the pair is updated
                    // from the other in turn.
                    pair[1] = (char) (pair[1] - ((((pair[0] << 4) + keyCharB) ^ (pair[0] + sum)) ^ ((pair[0] >>> 5) + keyCharA)));
                    pair[0] = (char) (pair[0] - ((((pair[1] << 4) + keyCharD) ^ (pair[1] + sum)) ^ ((pair[1] >>> 5) + keyCharC)));
                    sum -= 0x9E37;
                }

                out[CipherUtils.counter] = pair[0];
                out[CipherUtils.counter + 1] = pair[1];
                CipherUtils.counter += 2;
            }

            // Keeps only the first length chars, which can drop the padding char of the last pair;
            // length must not exceed the input length.
            return new String(out, 0, length);
        }
    }

    public final boolean isAdFeatureEnabled() {
        stateIndex = (counter + 11) % 128;
        JSONObject object = getJsonObject();
        int length = TextUtils.getOffsetAfter(decrypt_string.decrypt(new int[]{27189}), 0) + 4;
        // optBoolean yields true when the key is missing, so the feature counts as enabled by
        // default.
        boolean result = object.optBoolean(decodeText(decrypt_string.decrypt(new int[]{23680, 74594, 79258, 96983, 73996}), length).intern(), true);
        stateIndex = (counter + 9) % 128;
        return result;
    }

    public final int getPrimaryCount() {
        int next = counter + 23;
        stateIndex = next % 128;
        // From the initial counter of 0, next is 23 (odd), so the count is returned; an even value
        // throws NullPointerException after the read.
        if (next % 2 == 0) {
            AdResponseData adData = getAdData();
            adData.getPrimaryCount();
            throw null;
        }
        int primaryCount = getAdData().getPrimaryCount();
        int after = counter + 109;
        stateIndex = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return primaryCount;
    }

    public final int getSecondaryCount() {
        stateIndex = (counter + 109) % 128;
        int secondaryCount = getAdData().getSecondaryCount();
        // Unlike the other getters, this one rewrites counter from stateIndex; from counter 0,
        // stateIndex becomes 109 and counter becomes 52.
        counter = (stateIndex + 71) % 128;
        return secondaryCount;
    }

    public final List<String> getItemIds() {
        int next = counter + 91;
        stateIndex = next % 128;
        AdResponseData adData = getAdData();
        // Reads the same list as getItemKeys but with its own parity rule; from counter 0, 91 is
        // odd and the list is returned.
        if (next % 2 == 0) {
            adData.getItemKeys();
            throw null;
        }
        return adData.getItemKeys();
    }

    public final List<String> getItemKeys() {
        int next = stateIndex + 123;
        counter = next % 128;
        String decrypt = decrypt_string.decrypt(new int[]{11387, 31, 18, 13, 18, 31, 30, 91, 25, 2, 91, 1, 30, 9, 20});
        // An odd stateIndex + 123 throws ArithmeticException carrying the decoded message. From
        // stateIndex 1, next is 124, so counter becomes 124, after is 153 (odd), and the list is
        // returned.
        if (next % 2 != 0) {
            getAdData().getItemKeys();
            throw new ArithmeticException(decrypt);
        }
        List<String> itemKeys = getAdData().getItemKeys();
        int after = counter + 29;
        stateIndex = after % 128;
        if (after % 2 == 0) {
            throw new ArithmeticException(decrypt);
        }
        return itemKeys;
    }

    public final boolean isRewardEnabled() {
        int next = counter + 59;
        stateIndex = next % 128;
        String probe = decrypt_string.decrypt(new int[]{391});
        JSONObject object;
        int length;
        // Both branches read the same JSON; only the formula for the decoded key length differs by
        // parity.
        if (next % 2 == 0) {
            object = getJsonObject();
            length = TextUtils.indexOf(probe, '\u0019', 0, 0) + 3;
        } else {
            object = getJsonObject();
            length = TextUtils.indexOf(probe, '0', 0, 0) + 5;
        }
        // Defaults to true when the key is absent.
        return object.optBoolean(decodeText(decrypt_string.decrypt(new int[]{46904, 116954, 122402, 107781, 125904}), length).intern(), true);
    }

}
