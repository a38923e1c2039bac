/*
 * Describes one SDK to the event layer: nativeClass gives IronSourceAdQuality, getVersion and
 * getDisplayName decode fixed strings, and createInfo wraps the version in a VersionBridge. All
 * decoding goes through decode, which xors each char with a value based on its position and with
 * the shared key.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.text.AndroidCharacter;

import com.common.decrypt_string;
import com.valnezo.adqualitysdk.sdk.IronSourceAdQuality;

public final class QualityInfo extends AdCallback {
    // Control-flow counters, updated along most paths.
    private static int flowCheck;
    private static int flowCounter = 1;
    /**
     * 64-bit key xored into every decoded char; only its low 16 bits survive the cast to char.
     */
    private static long key = 157260195039371603L;

    // Decodes an obfuscated string literal with a position-dependent xor.
    private static String decode(String source, int step) {
        // Each output char is the source char xor (step times index) xor key. It is computed under
        // XorDecodeState.lock because step and index live in that shared state. At index 0 the
        // step term is 0, so only the key changes that char. A null source fails when the output
        // array is sized.
        char[] chars = source != null ? source.toCharArray() : null;
        synchronized (XorDecodeState.lock) {
            XorDecodeState.step = step;
            char[] decoded = new char[chars.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < chars.length) {
                int i = XorDecodeState.index;
                decoded[i] = (char) (int) (chars[i] ^ XorDecodeState.step * i ^ key);
                XorDecodeState.index++;
            }
            return new String(decoded);
        }
    }

    @Override
    public final Class nativeClass() {
        int i = flowCounter + 41;
        flowCheck = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final String getVersion() {
        flowCounter = (flowCheck + 121) % 128;
        int step = 28919 - AndroidCharacter.getMirror('0');
        String version = decode(decrypt_string.decrypt(new int[]{48327, 122357, 109879, 81003, 102322, 73440, 126486,
                96588, 116864, 89032, 76554, 113206, 66927, 103587, 92155, 128768}), step).intern();
        flowCheck = (flowCounter + 59) % 128;
        return version;
    }

    /**
     * Calls getVersion each time, so each VersionBridge gets a freshly decoded version string.
     */
    @Override
    public final WebBridge createInfo() {
        VersionBridge bridge = new VersionBridge(getVersion());
        int i = flowCheck + 53;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{15918, 74, 71, 88, 71, 74, 75, 14, 76, 87,
                    14, 84, 75, 92, 65}));
        }
        return bridge;
    }

    /**
     * PointF.length(0, 0) is 0, so the sign term is 0 and the xor step passed to decode is 52627.
     */
    @Override
    public final String getDisplayName() {
        flowCheck = (flowCounter + 89) % 128;
        float length = PointF.length(0.0F, 0.0F);
        String name = decode(decrypt_string.decrypt(new int[]{53544, 110616, 97671, 76592, 121068, 99934, 111574,
                90470, 77584, 122000, 100927, 112560, 91480, 70396, 114793, 101983, 113543, 92463, 71369, 115800,
                127475, 114539, 93469, 72365, 116791, 128448, 107332, 86270, 73428, 117788, 129464, 108330, 87192,
                66130, 118778, 130450, 109324, 88196, 67115, 78812, 123244, 110304, 89237, 68132, 79790, 124270,
                103129, 82032, 69098, 80770, 125228, 104116}),
                52627 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
        flowCounter = (flowCheck + 119) % 128;
        return name;
    }
}
