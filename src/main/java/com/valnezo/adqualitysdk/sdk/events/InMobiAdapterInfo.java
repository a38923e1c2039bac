/*
 * Describes the InMobi library to AdCallback: the name and version are decoded at call time by
 * decode from strings produced by decrypt_string.decrypt. getSdkClass returns InMobiSdk, and
 * createFactory wraps the version in an AdTypeResolver. decode runs a four-slot generator seeded
 * from a key string and a table string, and XORs each data char with the generator's output and
 * with the static seed, lastChar and xorKey. The static state and position are stepped modulo 128
 * on each call and are shared by all callers.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.common.decrypt_string;
import com.inmobi.sdk.InMobiSdk;

public final class InMobiAdapterInfo extends AdCallback {
    private static int position;
    private static int state;
    /**
     * seed is set to 0 and no method here assigns lastChar, so both leave the XOR in decode
     * unchanged, and xorKey is the only fixed term that alters the output.
     */
    private static int lastChar;
    private static long seed;
    private static char xorKey;

    static {
        state = 1;
        seed = 0L;
        xorKey = 0xcfd8;
    }

    // Decodes the data string with a generator seeded by the key and table strings.
    private static String decode(int shift, char key, String keyText, String data, String tableText) {
        char[] table = tableText != null ? tableText.toCharArray() : null;
        char[] input = data != null ? data.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        synchronized (StringDecoderState.lock) {
            // The generator works on copies of the key and table chars: key is XORed into mixer
            // slot 0 and shift is added to carry slot 2. Both strings need at least 4 chars,
            // because the loop indexes slots 0 to 3.
            char[] mixer = keyChars.clone();
            char[] carry = table.clone();
            try {
                mixer[0] = (char) (key ^ mixer[0]);
                carry[2] += (char) shift;
            } catch (Throwable e) {
                throw new IllegalMonitorStateException();
            }
            int length = input.length;
            char[] output = new char[length];
            StringDecoderState.counter = 0;
            while (StringDecoderState.counter < length) {
                int pos = StringDecoderState.counter;
                int next = (pos + 2) % 4;
                int last = (pos + 3) % 4;
                // At position pos the generator reads mixer[pos % 4] and carry[(pos + 2) % 4] and
                // writes slot (pos + 3) % 4 of both arrays, so the slots act as a ring. For
                // example, at pos 0 the symbol is (mixer[0] * 32718 + carry[2]) % 65535, and it is
                // stored in mixer[3].
                char symbol = StringDecoderState.symbol = (char) ((mixer[pos % 4] * 32718 + carry[next]) % 65535);
                // carry is computed from mixer[last] before the next line overwrites that slot
                // with the symbol, so these two lines cannot be swapped.
                carry[last] = (char) ((mixer[last] * 32718 + carry[next]) / 65535);
                mixer[last] = symbol;
                // The output char is the input char XORed with the new symbol and the three static
                // terms, and the cast keeps only the low 16 bits of the long result.
                output[pos] = (char) (int) (input[pos] ^ mixer[last] ^ seed ^ lastChar ^ xorKey);
                StringDecoderState.counter = pos + 1;
            }
            return new String(output);
        }
    }

    @Override
    public final String getSdkName() {
        position = (state + 5) % 128;
        // shift is KeyEvent.normalizeMetaState(0), which is 0 for an empty meta state, and the key
        // char is one more than the axis id that MotionEvent.axisFromString returns for a decoded
        // label.
        String result = decode(KeyEvent.normalizeMetaState(0),
                (char) (MotionEvent.axisFromString(decrypt_string.decrypt(new int[]{54316})) + 1),
                decrypt_string.decrypt(new int[]{29700, 116621, 105615, 94915, 105523}),
                decrypt_string.decrypt(new int[]{21710, 86954, 92057, 69981, 100331, 99998, 79532, 126998, 91785,
                        125616, 86590, 108439, 109891, 102397, 92052, 96045, 81918, 75953, 98142, 111227, 108841, 73842,
                        127122, 110499, 127532}),
                decrypt_string.decrypt(new int[]{32328, 72, 72, 72, 72})).intern();
        state = (position + 77) % 128;
        return result;
    }

    @Override
    public final String getSdkVersion() {
        state = (position + 29) % 128;
        String str = decrypt_string.decrypt(new int[]{16217});
        String result = decode(TextUtils.getOffsetAfter(str, 0), (char) (TextUtils.lastIndexOf(str, '0', 0, 0) + 23584),
                decrypt_string.decrypt(new int[]{39797, 78901, 72016, 99448, 117033}),
                decrypt_string.decrypt(new int[]{36293, 78470, 81070, 113158, 75882, 83411, 93974}),
                decrypt_string.decrypt(new int[]{43281, 17, 17, 17, 17})).intern();
        int step = position + 95;
        state = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{5047, 211, 222, 193, 222, 211, 210, 151, 213,
                    206, 151, 205, 210, 197, 216}));
        }
        return result;
    }

    @Override
    public final Class getSdkClass() {
        int base = position;
        state = (base + 63) % 128;
        state = (base + 11) % 128;
        return InMobiSdk.class;
    }

    @Override
    public final AdUnitData createFactory() {
        // Building the factory calls getSdkVersion first, which advances state and may throw
        // before this method sets state from position.
        AdTypeResolver adapter = new AdTypeResolver(getSdkVersion());
        state = (position + 73) % 128;
        return adapter;
    }
}
