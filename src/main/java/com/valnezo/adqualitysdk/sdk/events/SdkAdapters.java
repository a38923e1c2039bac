/*
 * Holds two adapters, each reporting a name, an alternate name, an imported SDK class and an
 * initializer built from the alternate name. MBridgeAdapter decodes pairs of ints with a 16-round
 * Feistel loop under the CipherUtil lock; MIntegralAdapter copies, expands, rotates, reverses and
 * shifts a slice of its char table under the ShiftState lock. Each adapter keeps its own pair of
 * static counters advanced modulo 128, and several methods throw on one parity of a sum, so
 * results depend on earlier calls.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;
import com.mbridge.msdk.MBridgeSDK;
import com.mintegral.msdk.MIntegralSDK;

public final class SdkAdapters {
    public SdkAdapters() {}

    public SdkAdapters(Context context) {
        context.getApplicationContext();
    }

    public static final class MBridgeAdapter extends AdCallback {
        private static int counter;
        private static int state = 1;

        private static final int[] XTEA_KEY = {};

        // Decodes pairs of ints with a 16-round Feistel network over the key schedule.
        private static String decodeString(int[] data, int byteLength) {
            synchronized (CipherUtil.lock) {
                // Cloned because reverseArray works in place; the schedule needs at least 18
                // entries, since indices up to 17 are read.
                int[] key = XTEA_KEY.clone();
                // Two chars per int, and ints are consumed in pairs, so data.length must be even
                // or data[idx + 1] throws.
                int len2 = data.length << 1;
                char[] out = new char[len2];

                CipherUtil.idx = 0;

                while (CipherUtil.idx < data.length) {
                    char[] parts = new char[4];

                    parts[0] = (char) (data[CipherUtil.idx] >> 16);
                    parts[1] = (char) data[CipherUtil.idx];

                    parts[2] = (char) (data[CipherUtil.idx + 1] >> 16);
                    parts[3] = (char) data[CipherUtil.idx + 1];

                    // Rejoining the two 16-bit halves restores each original int.
                    CipherUtil.mixed1 = (parts[0] << 16) + parts[1];
                    CipherUtil.mixed2 = (parts[2] << 16) + parts[3];

                    // Reversing before the rounds and again after them runs the schedule backwards
                    // for this block and leaves key in its original order for the next one.
                    CipherUtil.reverseArray(key);
                    for (int i = 0; i < 16; i++) {
                        // Each round XORs the left word with a round key, mixes it into the right
                        // word through tableMix, then swaps the words.
                        CipherUtil.mixed1 ^= key[i];

                        CipherUtil.mixed2 ^= CipherUtil.tableMix(CipherUtil.mixed1);

                        int temp = CipherUtil.mixed1;
                        CipherUtil.mixed1 = CipherUtil.mixed2;
                        CipherUtil.mixed2 = temp;
                    }
                    // Undoes the swap made by the last round before the final whitening with
                    // key[16] and key[17].
                    int temp = CipherUtil.mixed1;
                    CipherUtil.mixed1 = CipherUtil.mixed2;
                    CipherUtil.mixed2 = temp;

                    CipherUtil.mixed2 ^= key[16];
                    CipherUtil.mixed1 ^= key[17];

                    parts[0] = (char) (CipherUtil.mixed1 >>> 16);
                    parts[1] = (char) CipherUtil.mixed1;
                    parts[2] = (char) (CipherUtil.mixed2 >>> 16);
                    parts[3] = (char) CipherUtil.mixed2;

                    CipherUtil.reverseArray(key);

                    // Pair index idx fills chars 2*idx through 2*idx + 3, so the last pair ends
                    // exactly at the array's end.
                    out[CipherUtil.idx << 1] = parts[0];
                    out[(CipherUtil.idx << 1) + 1] = parts[1];
                    out[(CipherUtil.idx << 1) + 2] = parts[2];
                    out[(CipherUtil.idx << 1) + 3] = parts[3];

                    CipherUtil.idx += 2;
                }

                // byteLength trims the output and must not exceed 2 * data.length.
                return new String(out, 0, byteLength);
            }
        }

        @Override
        public String getName() {
            state = (counter + 61) % 128;
            // A double-tap timeout under 65536 ms shifts to 0, so the length is 27.
            String name = decodeString(new int[] {}, 27 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
            counter = (state + 83) % 128;
            return name;
        }

        @Override
        public String getAlternateName() {
            counter = (state + 95) % 128;
            // resolveSize(0, 0) is 0 in unspecified mode, so the length is 9.
            String name = decodeString(new int[] {}, 9 - (View.resolveSize(0, 0))).intern();
            int next = counter + 7;
            state = next % 128;
            // An even sum throws NullPointerException after counter and state have already
            // changed.
            if (next % 2 == 0) {
                throw null;
            }
            return name;
        }

        @Override
        public Class getSdkClass() {
            // state is set first and counter is derived from that new state.
            counter = ((state = (counter + 93) % 128) + 19) % 128;
            return MBridgeSDK.class;
        }

        @Override
        public WebBridge createInitializer() {
            // getAlternateName runs first and may throw; an odd sum here then throws after counter
            // is written.
            MintegralInits.MBridgeInit init = new MintegralInits.MBridgeInit(getAlternateName());
            int next = state + 31;
            counter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return init;
        }
    }

    public static final class MIntegralAdapter extends AdCallback {
        private static int decryptCounter = 1;
        private static int state;

        private static final char[] ENCRYPTED_DATA = {};

        // Rebuilds a string from a slice of ENCRYPTED_DATA: bit expansion, rotation, reversal and shift.
        private static String decryptString(boolean reverse, int[] params, String key) {
            byte[] keyBytes;
            
            if (key != null) {
                try {
                    keyBytes = key.getBytes(decrypt_string.decrypt(new int[] {}));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            } else {
                keyBytes = null;
            }
            
            // Shares ShiftState and its lock with the other char-table decoder, so the two never
            // interleave index updates.
            synchronized (ShiftState.lock) {
                int offset, len, shiftKey, rotationKey;
                try {
                    offset = params[0];
                    len = params[1];
                    shiftKey = params[1 + 1];
                    rotationKey = params[2 + 1];
                } catch (Throwable t) {
                    throw new IllegalMonitorStateException();
                }

                char[] input = ENCRYPTED_DATA;
                char[] result = new char[len];
                // offset + len must lie within ENCRYPTED_DATA or the copy throws.
                System.arraycopy(input, offset, result, 0, len);

                if (keyBytes != null) {
                    char prev = 0;
                    char[] temp = new char[len];
                    ShiftState.index = 0;
                    while (ShiftState.index < len) {
                        // keyBytes must be at least len long; a byte equal to 1 adds one to the
                        // doubled input before the previous output is subtracted.
                        if (keyBytes[ShiftState.index] == 1) {
                            temp[ShiftState.index] = (char) ((result[ShiftState.index] << 1) + 1 - prev);
                        } else {
                            temp[ShiftState.index] = (char) ((result[ShiftState.index] << 1) - prev);
                        }
                        prev = temp[ShiftState.index];
                        ShiftState.index++;
                    }
                    result = temp;
                }

                // Rotate must not exceed len; the first rotate chars end up at the tail.
                if (rotationKey > 0) {
                    int rotate = rotationKey;
                    char[] rotated = new char[len];
                    System.arraycopy(result, 0, rotated, 0, len);
                    int firstPartLen = len - rotate;
                    System.arraycopy(rotated, 0, result, firstPartLen, rotate);
                    System.arraycopy(rotated, rotate, result, 0, firstPartLen);
                }

                if (reverse) {
                    char[] reversed = new char[len];
                    ShiftState.index = 0;
                    while (ShiftState.index < len) {
                        reversed[ShiftState.index] = result[len - ShiftState.index - 1];
                        ShiftState.index++;
                    }
                    result = reversed;
                }

                // Each char drops by params[2], the same value as shiftKey, wrapping modulo 65536
                // below zero.
                if (shiftKey > 0) {
                    ShiftState.index = 0;
                    while (ShiftState.index < len) {
                        result[ShiftState.index] = (char) (result[ShiftState.index] - params[2]);
                        ShiftState.index++;
                    }
                }

                return new String(result);
            }
        }

        @Override
        public String getName() {
            // From decryptCounter 1, state becomes 84 and next is 155, odd, so the name is
            // returned and decryptCounter becomes 27.
            state = (decryptCounter + 83) % 128;
            String name = decryptString(true, new int[] {}, decrypt_string.decrypt(new int[] {})).intern();
            int next = state + 71;
            decryptCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return name;
        }

        @Override
        public String getAlternateName() {
            state = (decryptCounter + 11) % 128;
            String name = decryptString(false, new int[] {}, decrypt_string.decrypt(new int[] {})).intern();
            decryptCounter = (state + 103) % 128;
            return name;
        }

        @Override
        public Class getSdkClass() {
            int current = state;
            decryptCounter = (current + 41) % 128;
            // From the initial state 0 the sum is 11, odd, so the class is returned; an even sum
            // throws.
            int next = current + 11;
            decryptCounter = next % 128;
            if (next % 2 == 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[] {}));
            }
            return MIntegralSDK.class;
        }

        @Override
        public WebBridge createInitializer() {
            // getAlternateName runs first and updates decryptCounter, from which state is then
            // derived.
            MintegralInits.MIntegralInit init = new MintegralInits.MIntegralInit(getAlternateName());
            state = (decryptCounter + 81) % 128;
            return init;
        }

        // Rethrows a checked throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The erased cast lets the throwable propagate unchanged without a checked
            // declaration.
            throw (T) thrown;
        }
    }
}
