/*
 * Describes the Maio library to AdCallback: getSdkName and getSdkVersion decode strings from
 * decrypt_string.decrypt output with the local decrypt. decrypt adds a key to each char, subtracts
 * the static offset, then rotates and optionally reverses the chars. getSdkClass returns MaioAds,
 * and createAdapter wraps the version in a MaioAdapter. The static state and index are stepped
 * modulo 128 on each call and are shared by all callers.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.KeyEvent;

import com.common.decrypt_string;

import jp.maio.sdk.android.MaioAds;

public final class MaioAdapterInfo extends AdCallback {
    /**
     * offset is subtracted from every char after the key is added, so the net shift per char in
     * decrypt is key - offset.
     */
    private static int offset;
    private static int index;
    private static int state;

    static {
        offset = 54;
        index = 0;
        state = 1;
    }

    @Override
    public final String getSdkName() {
        state = (index + 39) % 128;
        // The key here is 148 - Color.alpha(0), and alpha of 0 is 0, so the key is 148 and each
        // name char gains 148 - 54 = 94 before rotation.
        String name = decrypt(
                13 - (android.os.Process.myTid() >> 22),
                27 - KeyEvent.getDeadChar(0, 0),
                148 - Color.alpha(0),
                decrypt_string.decrypt(new int[]{43708, 186, 168, 173, 183, 186, 87404, 87379, 191, 183, 173, 87391,
                        186, 169, 176, 174, 87404, 179, 191, 183, 173, 87404, 169, 186, 177, 87404, 191, 172}),
                false);
        name = name.intern();
        int step = state + 11;
        index = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return name;
    }

    @Override
    public final String getSdkVersion() {
        int step = state + 81;
        index = step % 128;
        int parity = step % 2;
        String encodedVersion = decrypt_string.decrypt(new int[]{55714, 162, 164, 166, 75354});
        int shift;
        int length;
        int key;
        if (parity != 0) {
            float fraction = TypedValue.complexToFraction(1, 1.0F, 0.0F);
            shift = 5 / (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            length = KeyEvent.normalizeMetaState(0) + 2;
            float minVolume = AudioTrack.getMinVolume();
            key = 27548 >> (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        } else {
            // On this branch complexToFraction(0, 0, 0) is 0 and AudioTrack.getMinVolume() is 0.0,
            // so shift is 2, length is 4 and key is 159; each char gains 159 - 54 = 105, and then
            // the first two chars rotate to the end.
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            shift = 2 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            length = KeyEvent.normalizeMetaState(0) + 4;
            float minVolume = AudioTrack.getMinVolume();
            key = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 159;
        }

        String version = decrypt(shift, length, key, encodedVersion, false).intern();
        index = (state + 21) % 128;
        return version;
    }

    @Override
    public final Class getSdkClass() {
        int base = state;
        int step = base + 89;
        index = step % 128;
        if (step % 2 != 0) {
            Class<MaioAds> c = MaioAds.class;
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{51683, 135, 138, 149, 138, 135, 134, 195,
                    129, 154, 195, 153, 134, 145, 140}));
        }

        Class<MaioAds> c = MaioAds.class;
        base += 19;
        index = base % 128;
        if (base % 2 != 0) {
            throw null;
        }
        return c;
    }

    @Override
    public final WebBridge createAdapter() {
        // Building the adapter calls getSdkVersion, which steps index before state is recomputed
        // from it here.
        MaioAdapter adapter = new MaioAdapter(getSdkVersion());
        state = (index + 45) % 128;
        return adapter;
    }

    // Shifts each char by the key, rotates by the shift count and optionally reverses.
    private static String decrypt(int shift, int length, int key, String str, boolean reverse) {
        char[] chars = str != null ? str.toCharArray() : null;
        // AdInfoCache.cursor, value and shift are static fields shared beyond this class, so the
        // whole decode holds AdInfoCache.lock.
        synchronized (AdInfoCache.lock) {
            // out is sized by length, not by str, so only the first length chars of str are read;
            // a shorter str throws ArrayIndexOutOfBoundsException.
            char[] out = new char[length];
            AdInfoCache.cursor = 0;
            while (AdInfoCache.cursor < length) {
                AdInfoCache.value = chars[AdInfoCache.cursor];
                // key is added and offset subtracted in two separate char stores, each wrapping
                // modulo 65536; with key 148, a char of 100 becomes 100 + 148 - 54 = 194.
                out[AdInfoCache.cursor] = (char) (AdInfoCache.value + key);
                out[AdInfoCache.cursor] -= offset;
                AdInfoCache.cursor = AdInfoCache.cursor + 1;
            }

            // The rotation moves the first shift chars to the end, so with length 4 and shift 2,
            // as in getSdkVersion, wxyz becomes yzwx; a shift larger than length throws.
            if (shift > 0) {
                AdInfoCache.shift = shift;
                char[] tmp = new char[length];
                System.arraycopy(out, 0, tmp, 0, length);
                System.arraycopy(tmp, 0, out, length - AdInfoCache.shift, AdInfoCache.shift);
                System.arraycopy(tmp, AdInfoCache.shift, out, 0, length - AdInfoCache.shift);
            }

            if (reverse) {
                char[] reversed = new char[length];
                AdInfoCache.cursor = 0;
                while (AdInfoCache.cursor < length) {
                    reversed[AdInfoCache.cursor] = out[length - AdInfoCache.cursor - 1];
                    AdInfoCache.cursor = AdInfoCache.cursor + 1;
                }
                out = reversed;
            }

            return new String(out);
        }
    }
}
