/*
 * Implements AdCallback by returning a package name and a class name, each rebuilt at call time by
 * decrypt_string and then a per-character XOR. It also returns the GDTAdSdk class and a
 * GdtClassRegistry built from the decoded class name. Each method steps the shared static counters
 * modulo 128.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.common.decrypt_string;
import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtAdapter extends AdCallback {
    /**
     * Static counters shared by every instance and stepped mod 128 in each method, so they stay in
     * 0..127.
     */
    private static int callCounter = 1;
    private static long xorKey = 5719860758020762456L;
    private static int stateIndex;

    @Override
    public final String getSdkPackage() {
        int next = callCounter + 49;
        stateIndex = next % 128;
        String b = decrypt_string.decrypt(new int[]{52824});
        // lastIndexOf returns -1 when the character is absent, so the shift depends on the parity
        // of next and on the decoded text.
        int shift = next % 2 != 0 ? TextUtils.lastIndexOf(b, '8') + 11395 : 10956 - TextUtils.lastIndexOf(b, '0');
        return xorDecode(decrypt_string.decrypt(new int[]{59463, 115580, 125373, 104168, 82774, 92250, 71023, 115711, 225,
                103769, 82505, 94066, 71101, 115438, 126808, 103492, 82301, 94113, 70883, 114962, 126541, 105321, 82365,
                93871, 72499, 114787, 126286, 105356, 82148, 93472, 72258, 116594}), shift).intern();
    }

    @Override
    public final String getSdkClassName() {
        int v = ((stateIndex + 117) % 128);
        callCounter = v;
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String encoded = decrypt_string.decrypt(
                new int[]{722, 76286, 94204, 107970, 130000, 78243, 96187, 101772});
        // The signum of the timeout is -1, 0 or 1, so the shift is 17937, 17938 or 17939.
        String s = xorDecode(encoded, (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 17938).intern();
        // The net effect is that stateIndex becomes (stateIndex + 124) mod 128; for example, 10
        // gives 127 and then 6.
        stateIndex = ((callCounter + 7) % 128);
        return s;
    }

    @Override
    public final Class getSdkClass() {
        int next = stateIndex + 41;
        callCounter = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{47017, 205, 192, 223, 192, 205, 204, 137,
                    203, 208, 137, 211, 204, 219, 198}));
        }
        return GDTAdSdk.class;
    }

    @Override
    public final AdUnitData createFactory() {
        // Calling getSdkClassName here also advances both counters before this method's own step.
        GdtClassRegistry dispatcher = new GdtClassRegistry(getSdkClassName());
        int next = callCounter + 89;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).getClass();
        }
        return dispatcher;
    }

    // XORs each character with its index times the shift and with the class key.
    private static String xorDecode(String encoded, int index) {
        // A null input leaves chars null, so chars.length below throws NullPointerException.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (XorState.lock) {
            XorState.shift = index;
            int length = chars.length;
            char[] charTable = new char[length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                char op = chars[XorState.index];
                // The shift*index term grows with position, so equal input chars decode to
                // different outputs. The XOR with the long key is cut to its low 16 bits by the
                // casts.
                charTable[XorState.index] = (char) (int) (op ^ (XorState.shift * XorState.index) ^ xorKey);
                XorState.index++;
            }
            return new String(charTable);
        }
    }

}
