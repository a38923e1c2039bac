/*
 * Describes the Amazon DTB SDK with four things: a name string, a function string, DTBAdRequest as
 * the class to look for, and a DtbAdUnitData bridge built from the function string. Both strings
 * pass through a key-stream decoder driven by mKey. The static flowCounter and flowMarker decide
 * by parity whether getName, getTargetClass and createBridge return or throw.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

import com.amazon.device.ads.DTBAdRequest;
import com.common.decrypt_string;

public final class DtbInfo extends SdkInfo {
    private static int flowCounter = 1;
    private static long mKey = 2000707303426420125L;
    private static int flowMarker;

    private static String decrypt(String obfuscated, int i) {
        char[] base;


        // A null input stays null here rather than becoming an empty array.
        base = (char[]) (obfuscated != null ? obfuscated.toCharArray() : obfuscated);



        synchronized (CharPermuter.lock) {
            // Permutes while holding CharPermuter.lock, because counterA and counterB are static
            // fields shared by every caller.
            char[] result1 = CharPermuter.permute(mKey, base, i);
            CharPermuter.counterB = 4;

            // The first four chars only seed the key stream and are cut from the result
            while (CharPermuter.counterB < result1.length) {
                int key = CharPermuter.counterB - 4;
                CharPermuter.counterA = key;
                // The char at index k is XORed with result1[k % 4] and with (k - 4) * mKey cut to
                // a char; for example, index 6 uses result1[2] and 2 * mKey.
                result1[CharPermuter.counterB] = (char) (int) (result1[CharPermuter.counterB] ^ result1[CharPermuter.counterB % 4] ^ CharPermuter.counterA * mKey);
                CharPermuter.counterB++;
            }

            return new String(result1, 4, result1.length - 4);
        }
    }

    @Override
    public final String getName() {
        flowCounter = (flowMarker + 59) % 128;
        // Any fling velocity below 65536 shifts down to 0, giving 1.
        int targetLength = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        String text = decrypt(decrypt_string.decrypt(new int[]{}), targetLength).intern();
        int next = flowMarker + 123;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return text;
    }

    @Override
    public final String getFunctions() {
        flowMarker = (flowCounter + 125) % 128;
        // Format 0 has no known bit depth, so getBitsPerPixel returns -1 and this value is 1.
        int targetLength1 = -ImageFormat.getBitsPerPixel(0);
        return decrypt(decrypt_string.decrypt(new int[]{}), targetLength1).intern();
    }

    @Override
    public final Class getTargetClass() {
        int next = flowCounter + 63;
        flowMarker = next % 128;
        // Returns only when flowCounter is odd.
        if (next % 2 != 0) {
            throw null;
        } else
            return DTBAdRequest.class;
    }

    @Override
    public final AdUnitData createBridge() {
        DtbAdUnitData decoder = new DtbAdUnitData(getFunctions());
        int next = flowCounter + 41;
        flowMarker = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        } else
            return decoder;
    }
}
