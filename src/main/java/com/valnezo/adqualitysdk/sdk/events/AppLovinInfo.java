/*
 * Describes the AppLovin SDK to the event layer with four things: a name string, a function
 * string, the SDK class to look for, and an ad-unit bridge built from the function string. Both
 * strings come from a 16-round block decoder over pairs of ints. The static counters flowCounter
 * and flowMarker are rewritten on every call, and in getTargetClass and createBridge their parity
 * decides whether the method returns or throws. The result therefore depends on the order of
 * earlier calls. Decoding holds CipherUtil.lock because the round state lives in static fields of
 * CipherUtil.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.widget.ExpandableListView;

import com.applovin.sdk.AppLovinSdk;
import com.common.decrypt_string;

public final class AppLovinInfo extends SdkInfo {

    private static int flowCounter = 1;private static int flowMarker;private static int[] keySchedule = {};

    // Block cipher over pairs of ints, 16 rounds with the round keys reversed before and after each block
    private static String decrypt(int[] inflate, int length) {
        synchronized (CipherUtil.lock) {
            char[] state = new char[4];
            // Each int yields two chars, so length must not exceed twice inflate.length or the
            // final String constructor throws.
            char[] result = new char[inflate.length << 1];
            // Works on a copy so that reverseArray never reorders keySchedule itself; reversing
            // twice per block leaves the copy in order for the next block.
            int[] counter = keySchedule.clone();
            CipherUtil.roundA = 0;

            // Two ints are consumed per pass, index and index + 1, so inflate is read as an
            // even-length array.
            while (true) {
                int index = CipherUtil.roundA;
                if (index >= inflate.length) {
                    return new String(result, 0, length);
                }
                state[0] = (char) (inflate[index] >> 16);
                state[1] = (char) inflate[index];
                state[2] = (char) (inflate[index + 1] >> 16);
                index++;
                state[3] = (char) inflate[index];
                CipherUtil.roundC = (state[0] << 16) + state[1];
                CipherUtil.roundB = (state[2] << 16) + state[3];
                CipherUtil.reverseArray(counter);

                // In each round roundC is XORed with round key i, passed through tableMix and
                // XORed into roundB, then the halves swap.
                for (int i = 0; i < 16; i++) {
                    CipherUtil.roundB = CipherUtil.tableMix(CipherUtil.roundC ^= counter[i]) ^ CipherUtil.roundB;
                    int swap = CipherUtil.roundC;
                    CipherUtil.roundC = CipherUtil.roundB;
                    CipherUtil.roundB = swap;
                }

                // Undoes the swap from the last round, then XORs in keys 16 and 17, so the
                // schedule needs at least 18 entries.
                int swap = CipherUtil.roundC;
                CipherUtil.roundC = CipherUtil.roundB;
                CipherUtil.roundB = swap;
                CipherUtil.roundB = swap ^ counter[16];
                CipherUtil.roundC ^= counter[17];

                int left = CipherUtil.roundC;
                state[0] = (char) (left >>> 16);
                state[1] = (char) left;
                int right = CipherUtil.roundB;
                state[2] = (char) (right >>> 16);
                state[3] = (char) right;
                CipherUtil.reverseArray(counter);

                int position = CipherUtil.roundA;
                // The output offset is twice the int index, so the pair starting at roundA = 2
                // fills result[4] to result[7].
                result[position << 1] = state[0];
                result[(position << 1) + 1] = state[1];
                result[(position << 1) + 2] = state[2];
                result[(position << 1) + 3] = state[3];
                CipherUtil.roundA = position + 2;
            }
        }
    }

    @Override
    public final String getName() {
        int next = flowMarker + 71;
        flowCounter = next % 128;
        // Both packed positions have group 0, so the length is 13 when next is even and 28 when it
        // is odd.
        return decrypt(new int[]{},
                next % 2 == 0 ? 13 >> ExpandableListView.getPackedPositionGroup(1L)
                : ExpandableListView.getPackedPositionGroup(0L) + 28).intern();
    }


    @Override
    public final String getFunctions() {
        int next = flowMarker + 95;
        flowCounter = next % 128;
        String text;
        if (next % 2 == 0) {
            int rgb = Color.rgb(0, 1, 0);
            text = decrypt(new int[]{}, 16777224 >> rgb);
        } else {
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so this length works out to 8.
            int rgb = Color.rgb(0, 0, 0);
            text = decrypt(new int[]{}, rgb + 16777224);
        }
        return text.intern();
    }

    @Override
    public final Class getTargetClass() {
        // flowMarker is set twice and only the second value survives. With the starting
        // flowCounter of 1, next is 96, which is even, so AppLovinSdk.class is returned.
        int current = flowCounter;
        flowMarker = (current + 121) % 128;
        int next = current + 95;
        flowMarker = next % 128;
        if (next % 2 != 0) {
            throw null;
        } else
            return AppLovinSdk.class;
    }

    @Override
    public final AdUnitData createBridge() {
        // getFunctions runs before the parity check, so its counter update happens even when this
        // call then throws.
        AppLovinAdUnitData decoder = new AppLovinAdUnitData(getFunctions());
        int next = flowCounter + 43;
        flowMarker = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        } else
            return decoder;

    }


}
