/*
 * Supplies a session id for one ad response. It returns the JSON value under a decoded key if
 * present. Otherwise it returns an id generated at construction from a decoded prefix and a random
 * UUID with one decoded substring replaced. decodeText permutes the input with the static key
 * seed, then treats the first four resulting chars as a key. It XORs the remaining chars with that
 * key and with a position-scaled seed.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.util.UUID;

import org.json.JSONObject;

public final class SessionIdProvider extends BaseAdDataReader {
    private static int sequenceCounter;
    private static int sequenceIndex = 1;
    private static long keySeed = 2075124712864497594L;
    private final String sessionId;

    public SessionIdProvider(AdResponseData adResponseData) {
        // The id is built once here, so each instance keeps the same fallback id for its lifetime.
        this.sessionId = new StringBuilder().append(decodeText(decrypt_string.decrypt(new int[]{17584, 89637, 89686, 75890, 113506, 97213}), KeyEvent.normalizeMetaState(0)).intern()).append(UUID.randomUUID().toString().replace(decodeText(decrypt_string.decrypt(new int[]{33266, 91044, 91017, 66396, 89901, 125494}), ViewConfiguration.getTouchSlop() >> 8).intern(), decrypt_string.decrypt(new int[]{8806}))).toString();
        setAdData(adResponseData);
    }

    // Decodes an obfuscated string; the first four chars of the permuted data act as the key.
    private static String decodeText(String str, int seed) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        // The lock guards the static PackageNameProbe counters used as loop indexes.
        synchronized (PackageNameProbe.lock) {
            char[] data = PackageNameProbe.permuteChars(keySeed, chars, seed);
            PackageNameProbe.counterB = 4;
            while (true) {
                int i = PackageNameProbe.counterB;
                if (i >= data.length) {
                    // The output drops the four key chars; data shorter than four chars gives a
                    // negative count, and the String constructor throws.
                    return new String(data, 4, data.length - 4);
                }
                PackageNameProbe.counterA = i - 4;
                int index = PackageNameProbe.counterB;
                data[index] = (char) (data[index] ^ (((long) PackageNameProbe.counterA) * keySeed) ^ ((long) data[index % 4]));
                PackageNameProbe.counterB = index + 1;
            }
        }
    }

    public final String getSessionId() {
        sequenceIndex = (sequenceCounter + 121) % 128;
        JSONObject jsonObject = getJsonObject();
        // resolveSizeAndState(0, 0, 0) gives 0 as the seed; optString falls back to the generated
        // id when the key is absent.
        String result = jsonObject.optString(decodeText(decrypt_string.decrypt(new int[]{37086, 81402, 81296, 74133, 73286, 123741, 105543, 125210}), View.resolveSizeAndState(0, 0, 0)).intern(), this.sessionId);
        sequenceIndex = (sequenceCounter + 3) % 128;
        return result;
    }
}
