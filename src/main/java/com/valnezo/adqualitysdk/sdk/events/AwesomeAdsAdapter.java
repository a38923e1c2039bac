/*
 * Reports the AwesomeAds network to the ad-quality layer as an AdCallback. It supplies a network
 * name and an SDK version that are rebuilt on each call from static tables by an additive decoder.
 * It also supplies the AwesomeAds entry class and an AwesomeAdsInfo built from the decoded
 * version. The decoder keeps its cursor and previous character in SharedState2's static fields, so
 * all decoding runs while holding SharedState2.lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsAdapter extends AdCallback {
    private static int sStateC = 1;
    private static int sStateD;
    private static int sOffset = -157851946;
    private static short[] sCharTable;
    private static int sIndexBase = 75;
    private static int sSeed = 409191572;
    private static byte[] sByteTable = {};

    // Additive decoding that walks the byte table (or the short table when no byte table is set) backwards.
    private static String decodeString(byte keyByte, short shift, int length, int charBase, int indexBase) {
        synchronized (SharedState2.lock) {
            StringBuilder result = new StringBuilder();
            // The character count is length plus sIndexBase (75). Only when that sum is exactly -1
            // is the count read from the table entry at sOffset + charBase instead. In that case
            // tagOffset 1 moves the starting read position up by one.
            int rawIndex = length + sIndexBase;
            int tagOffset = rawIndex == -1 ? 1 : 0;
            if (tagOffset != 0) {
                if (sByteTable != null) {
                    rawIndex = (byte) (sByteTable[sOffset + charBase] + sIndexBase);
                } else {
                    rawIndex = (short) (sCharTable[sOffset + charBase] + sIndexBase);
                }
            }

            // A count of zero or less returns an empty string without touching the tables.
            if (rawIndex > 0) {
                // Reads start at charBase + sOffset + count - 2 (+1 when tagged) and walk
                // downward. The table must therefore hold at least count - 1 entries below that
                // point.
                SharedState2.pendingIndex = (tagOffset + charBase) + rawIndex - 2 + sOffset;
                SharedState2.pendingByte = keyByte;
                // The first character comes from sSeed + indexBase alone, not from a table.
                SharedState2.keyChar = (char) (sSeed + indexBase);
                result.append(SharedState2.keyChar);
                SharedState2.pendingChar = SharedState2.keyChar;

                SharedState2.keyIndex = 1;
                while (SharedState2.keyIndex < rawIndex) {
                    short mixed;
                    try {
                        if (sByteTable != null) {
                            mixed = (byte) (sByteTable[SharedState2.pendingIndex--] + shift);
                        } else {
                            mixed = (short) (sCharTable[SharedState2.pendingIndex--] + shift);
                        }
                    } catch (Throwable e) {
                        // Any failure reading the table, such as an index outside it, surfaces as
                        // IllegalMonitorStateException without the original cause.
                        throw new IllegalMonitorStateException();
                    }
                    // Each later character is the previous character plus (table entry + shift)
                    // XOR keyByte, so characters chain. For example, previous 65 with mixed 3 and
                    // keyByte 0 gives 68.
                    SharedState2.keyChar = (char) (SharedState2.pendingChar + (mixed ^ SharedState2.pendingByte));
                    result.append(SharedState2.keyChar);
                    SharedState2.pendingChar = SharedState2.keyChar;
                    SharedState2.keyIndex++;
                }
            }
            return result.toString();
        }
    }

    @Override
    public final String getNetworkName() {
        sStateD = (sStateC + 39) % 128;
        String cipherString = decrypt_string.decrypt(new int[]{5495});
        // The charBase constant 157851946 cancels sOffset, so table reads start at
        // (getWindowTouchSlop() >> 8). Likewise, -409191456 plus sSeed leaves 116 minus the
        // indexOf term for the first character.
        String name = decodeString(
                (byte) (ViewConfiguration.getWindowTouchSlop() >> 8),
                (short) KeyEvent.normalizeMetaState(0),
                TextUtils.indexOf(cipherString, cipherString) - 35,
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 157851946,
                -409191456 - TextUtils.indexOf(cipherString, cipherString, 0, 0)).intern();
        sStateD = (sStateC + 69) % 128;
        if ((sStateC + 69) % 2 == 0) {
            return name;
        }
        throw null;
    }

    @Override
    public final String getSdkVersion() {
        sStateD = (sStateC + 95) % 128;
        float complexValue = TypedValue.complexToFloat(0);
        // Here sOffset cancels to leave a base of 39 plus the sign of complexToFloat(0). The count
        // is 75 - 63 = 12 plus the shifted fade duration.
        String version = decodeString(
                (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (short) (ViewConfiguration.getEdgeSlop() >> 16),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 63,
                (complexValue > 0.0f ? 1 : complexValue == 0.0f ? 0 : -1) + 157851985,
                ExpandableListView.getPackedPositionChild(0L) - 409191456).intern();
        sStateC = (sStateD + 39) % 128;
        return version;
    }

    @Override
    public final Class getSdkClass() {
        sStateC = (sStateD + 19) % 128;
        if ((sStateD + 19) % 2 == 0) {
            throw null;
        }
        sStateD = (sStateC + 73) % 128;
        if ((sStateC + 73) % 2 != 0) {
            throw null;
        }
        return AwesomeAds.class;
    }

    @Override
    public final WebBridge createAdapterInfo() {
        // Goes through getSdkVersion, so building the info repeats the full decode and its counter
        // updates.
        AwesomeAdsInfo result = new AwesomeAdsInfo(getSdkVersion());
        sStateC = (sStateD + 9) % 128;
        return result;
    }
}
