/*
 * Reports the Tapjoy network to the ad-quality layer. Its name and version are decoded from
 * strings returned by decrypt_string.decrypt through a pair-substitution cipher over sPairTable,
 * viewed as a square of side sBase. It also supplies the Tapjoy class and, through createFactory,
 * a TapjoyBridge holding the version. The cipher's scratch values sit in Constants' static fields,
 * so decoding holds Constants.lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.common.decrypt_string;
import com.tapjoy.Tapjoy;

public final class TapjoyAdapter extends AdCallback {
    private static int sStateG = 1;
    private static int sStateH;
    private static char[] sPairTable = {};
    private static char sBase = 4;

    // Pair substitution over a square table of side sBase; equal pairs and an odd last char are only shifted.
    private static String decodePairs(byte shift, String input, int length) {
        char[] inputChars = input != null ? input.toCharArray() : null;
        String decoded;

        synchronized (Constants.lock) {
            char[] mapper = sPairTable;
            char base = sBase;
            // The result is sized by length, not by the input. The input must therefore hold at
            // least length chars.
            char[] result = new char[length];
            try {
                // With an odd length, the last char is only shifted and the loop handles the even
                // prefix. If this read fails, including on null input, it surfaces as
                // IllegalMonitorStateException.
                if (length % 2 != 0) {
                    length--;
                    result[length] = (char) (inputChars[length] - shift);
                }
            } catch (Throwable th) {
                throw new IllegalMonitorStateException();
            }
            if (length > 1) {
                Constants.length = 0;
                while (Constants.length < length) {
                    Constants.delimiter = inputChars[Constants.length];
                    Constants.separator = inputChars[Constants.length + 1];
                    // A pair of equal chars is not substituted; both chars are just lowered by
                    // shift.
                    if (Constants.delimiter == Constants.separator) {
                        result[Constants.length] = (char) (Constants.delimiter - shift);
                        result[Constants.length + 1] = (char) (Constants.separator - shift);
                    } else {
                        // Each char is split into a row (char / base) and a column (char % base).
                        // For example, with base 4, char 6 gives row 1, column 2.
                        Constants.cursor = Constants.delimiter / base;
                        Constants.offset = Constants.delimiter % base;
                        Constants.stride = Constants.separator / base;
                        Constants.counter = Constants.separator % base;
                        // When both chars share a column, each row moves back one with wraparound.
                        // With base 4, row 0 becomes (0 + 4 - 1) % 4 = 3.
                        if (Constants.offset == Constants.counter) {
                            Constants.cursor = (Constants.cursor + base) - 1;
                            Constants.cursor %= base;
                            Constants.stride = (Constants.stride + base) - 1;
                            Constants.stride %= base;
                            result[Constants.length] = mapper[(Constants.cursor * base) + Constants.offset];
                            result[Constants.length + 1] = mapper[(Constants.stride * base) + Constants.counter];
                        } else if (Constants.cursor == Constants.stride) {
                            Constants.offset = (Constants.offset + base) - 1;
                            Constants.offset %= base;
                            Constants.counter = (Constants.counter + base) - 1;
                            Constants.counter %= base;
                            result[Constants.length] = mapper[(Constants.cursor * base) + Constants.offset];
                            result[Constants.length + 1] = mapper[(Constants.stride * base) + Constants.counter];
                        } else {
                            result[Constants.length] = mapper[(Constants.cursor * base) + Constants.counter];
                            result[Constants.length + 1] = mapper[(Constants.stride * base) + Constants.offset];
                        }
                    }
                    Constants.length += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    @Override
    public final String getNetworkName() {
        int next = sStateH + 27;
        sStateG = next % 128;
        String data = decrypt_string.decrypt(new int[]{});
        byte shift;
        int length;
        // The parity of sStateH + 27 picks how shift and length are derived from the long-press
        // timeout.
        if (next % 2 == 0) {
            shift = (byte) (ViewConfiguration.getLongPressTimeout() % 16 * 28);
            length = 103 / (ViewConfiguration.getLongPressTimeout() % 19);
        } else {
            // For any timeout below 65536 the shifted term is 0, giving shift 119 and length 17.
            shift = (byte) (119 - (ViewConfiguration.getLongPressTimeout() >> 16));
            length = (ViewConfiguration.getLongPressTimeout() >> 16) + 17;
        }
        String name = decodePairs(shift, data, length).intern();
        sStateG = (sStateH + 25) % 128;
        return name;
    }

    @Override
    public final String getSdkVersion() {
        sStateG = (sStateH + 47) % 128;
        float maxVolume = AudioTrack.getMaxVolume();
        String data = decrypt_string.decrypt(new int[]{});
        // The input is a fresh decrypt result, and data only feeds the length term. A positive
        // maximum volume gives shift 22.
        String version = decodePairs((byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21),
                decrypt_string.decrypt(new int[]{}), 6 + TextUtils.indexOf(data, data)).intern();
        sStateG = (sStateH + 95) % 128;
        if ((sStateH + 95) % 2 == 0) {
            throw null;
        }
        return version;
    }

    @Override
    public final Class getSdkClass() {
        sStateG = (sStateH + 41) % 128;
        // Advances both counters together, with sStateH moving by 66 modulo 128.
        sStateH = ((sStateH + 41) + 25) % 128;
        return Tapjoy.class;
    }

    @Override
    public final AdUnitData createFactory() {
        // Builds the bridge from getSdkVersion, so it repeats that decode and its counter updates.
        TapjoyBridge info = new TapjoyBridge(getSdkVersion());
        sStateH = (sStateG + 27) % 128;
        if ((sStateG + 27) % 2 != 0) {
            throw null;
        }
        return info;
    }

}
