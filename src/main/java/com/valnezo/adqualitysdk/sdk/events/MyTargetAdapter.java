/*
 * Reports a name, an alternate name, the imported SDK manager class and a NativeBindings factory
 * built from the alternate name. decodeString builds each name char by char under the SharedState2
 * lock, starting from a given char and walking backwards through REFERENCE_TABLE, or
 * ENCRYPTED_DATA when that table is null. Callers compute its arguments partly from Android
 * framework calls. counter and state are static counters advanced modulo 128; getAlternateName and
 * getSdkClass throw on one parity of a sum.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.my.target.common.MyTargetManager;

public final class MyTargetAdapter extends AdCallback {
    private static int state;
    private static int counter = 1;

    /**
     * Read only when REFERENCE_TABLE is null.
     */
    private static short[] ENCRYPTED_DATA;

    private static final byte[] REFERENCE_TABLE = {};

    /**
     * Added to lenOffset to give the output length.
     */
    private static final int BASE = 47;

    private static final int OFFSET_A = 2034834784;

    private static final int OFFSET_B = -1199171301;

    // Each output char is the previous one plus a table entry mixed with the key byte.
    private static String decodeString(byte direction, short scale, int lenOffset, int posOffset, int baseOffset) {
        String result;
        synchronized (SharedState2.lock) {
            StringBuilder sb = new StringBuilder();

            int computedLen = BASE + lenOffset;
            // A computed length of -1 (lenOffset -48) means the length is instead read from the
            // table at posOffset + OFFSET_B, and the walk starts one entry later to skip it.
            boolean edgeCase = computedLen == -1;

            int len = computedLen;
            if (edgeCase) {
                if (REFERENCE_TABLE != null) {
                    len = (byte) (BASE + REFERENCE_TABLE[posOffset + OFFSET_B]);
                } else {
                    len = (short) (BASE + ENCRYPTED_DATA[posOffset + OFFSET_B]);
                }
            }

            // A length of zero or less returns an empty string.
            if (len > 0) {
                // The walk makes len - 1 reads, from this index down to posOffset + OFFSET_B (plus
                // one in the edge case).
                SharedState2.pendingIndex = posOffset + len - 2 + OFFSET_B + (edgeCase ? 1 : 0);
                SharedState2.pendingByte = direction;

                // The first char comes straight from baseOffset plus OFFSET_A; only later chars
                // use the table.
                SharedState2.keyChar = (char) (baseOffset + OFFSET_A);
                sb.append(SharedState2.keyChar);
                SharedState2.pendingChar = SharedState2.keyChar;

                SharedState2.keyIndex = 1;
                while (SharedState2.keyIndex < len) {
                    try {
                        if (REFERENCE_TABLE != null) {
                            // Each char is the previous char plus (entry + scale) narrowed and
                            // XORed with direction, e.g. previous 100, entry 3, scale 0, direction
                            // -67 gives 100 + (3 ^ -67) = 100 - 66 = 34.
                            SharedState2.keyChar = (char) (SharedState2.pendingChar
                                    + (((byte) (REFERENCE_TABLE[SharedState2.pendingIndex--] + scale)) ^ SharedState2.pendingByte));
                        } else {
                            SharedState2.keyChar = (char) (SharedState2.pendingChar
                                    + (((short) (ENCRYPTED_DATA[SharedState2.pendingIndex--] + scale)) ^ SharedState2.pendingByte));
                        }
                    } catch (Throwable t) {
                        // An index outside the table surfaces as IllegalMonitorStateException.
                        throw new IllegalMonitorStateException();
                    }

                    sb.append(SharedState2.keyChar);
                    SharedState2.pendingChar = SharedState2.keyChar;
                    SharedState2.keyIndex++;
                }
            }
            
            result = sb.toString();
        }

        return result;
    }

    @Override
    public String getName() {
        counter = (state + 21) % 128;
        // combineMeasuredStates(0, 0) is 0 and getPackedPositionChild(0L) is -1, so direction is
        // -67 and scale is 0.
        byte direction = (byte) (-67 - View.combineMeasuredStates(0, 0));
        short scale = (short) (ExpandableListView.getPackedPositionChild(0L) + 1);
        long threadTime = SystemClock.currentThreadTimeMillis();
        String encrypted = decrypt_string.decrypt(new int[] {});
        // For a non-negative thread time the comparison term is 1, so lenOffset is -11 and the
        // length 47 - 11 = 36.
        String decrypted = decodeString(
                direction,
                scale,
                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 12,
                1199171301 - TextUtils.indexOf(encrypted, encrypted, 0),
                (ViewConfiguration.getWindowTouchSlop() >> 8) - 2034834685
        );
        decrypted = decrypted.intern();
        counter = (state + 95) % 128;

        return decrypted;
    }

    @Override
    public String getAlternateName() {
        state = (counter + 37) % 128;
        String encrypted = decrypt_string.decrypt(new int[] {});
        String decrypted = decodeString(
                (byte) (TextUtils.indexOf(encrypted, '0') - 59),
                (short) Color.argb(0, 0, 0, 0),
                TextUtils.indexOf(encrypted, '0', 0, 0) - 38,
                1199171335 - MotionEvent.axisFromString(encrypted),
                -2034834676 - MotionEvent.axisFromString(encrypted)
        );
        decrypted = decrypted.intern();
        // From the initial counter 1, state becomes 38 and next is 6, even, so the name is
        // returned; an odd sum throws NullPointerException.
        int next = counter + 5;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return decrypted;
    }

    @Override
    public Class getSdkClass() {
        // From the initial state 0 the sum is 9, odd, so the class is returned; an even sum
        // throws.
        int next = state + 9;
        counter = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[] {}));
        }
        return MyTargetManager.class;
    }

    @Override
    public AdUnitData createFactory() {
        // getAlternateName runs first and may throw before counter is updated.
        NativeBindings init = new NativeBindings(getAlternateName());
        counter = (state + 1) % 128;
        return init;
    }
}
