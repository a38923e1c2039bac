/*
 * Reports the HyBid network to the ad-quality layer. The name and version are decoded by a
 * 16-round block routine keyed by sKeyTable, and the adapter also supplies the HyBid class and a
 * HyBidInfo wrapping the version. The round variables live in XteaState's static fields, so each
 * decode holds XteaState.lock for its whole run.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidAdapter extends AdCallback {
    private static int sStateA;
    private static int sStateB = 1;
    private static int[] sKeyTable = {};

    // Block decoding: every two ints give four chars; the key table is reversed before and after each block.
    private static String decodeBlocks(int[] blocks, int length) {
        synchronized (XteaState.lock) {
            // Each int yields two chars, so the buffer is twice the block count. The requested
            // length then trims it and must not exceed that size.
            char[] out = new char[blocks.length << 1];
            char[] quad = new char[4];
            // The keys are cloned so that reversing them in place never reorders sKeyTable. The
            // clone needs at least 18 entries, indices 0 through 17.
            int[] keys = sKeyTable.clone();
            for (XteaState.roundA = 0; XteaState.roundA < blocks.length; XteaState.roundA += 2) {
                // Splitting each int into unsigned 16-bit halves and rejoining them gives roundC =
                // blocks[i] and roundB = blocks[i+1]. An odd block count would overrun at i+1.
                quad[0] = (char) (blocks[XteaState.roundA] >> 16);
                quad[1] = (char) blocks[XteaState.roundA];
                quad[2] = (char) (blocks[XteaState.roundA + 1] >> 16);
                quad[3] = (char) blocks[XteaState.roundA + 1];
                XteaState.roundC = (quad[0] << 16) + quad[1];
                XteaState.roundB = (quad[2] << 16) + quad[3];
                // The key order is reversed before each block and restored after it, so every
                // block sees the same order.
                XteaState.reverseArray(keys);
                // Each round XORs the left word with key i, mixes it into the right word through
                // tableMix, then swaps the two words.
                for (int i = 0; i < 16; i++) {
                    XteaState.roundC ^= keys[i];
                    XteaState.roundB = XteaState.tableMix(XteaState.roundC) ^ XteaState.roundB;
                    int swap = XteaState.roundC;
                    XteaState.roundC = XteaState.roundB;
                    XteaState.roundB = swap;
                }
                // Undoes the final swap, then whitens the words with keys 16 and 17.
                int swap = XteaState.roundC;
                XteaState.roundC = XteaState.roundB;
                XteaState.roundB = swap ^ keys[16];
                XteaState.roundC ^= keys[17];
                // Unsigned shifts keep the high halves from carrying sign bits into the chars.
                quad[0] = (char) (XteaState.roundC >>> 16);
                quad[1] = (char) XteaState.roundC;
                quad[2] = (char) (XteaState.roundB >>> 16);
                quad[3] = (char) XteaState.roundB;
                XteaState.reverseArray(keys);
                out[XteaState.roundA << 1] = quad[0];
                out[(XteaState.roundA << 1) + 1] = quad[1];
                out[(XteaState.roundA << 1) + 2] = quad[2];
                out[(XteaState.roundA << 1) + 3] = quad[3];
            }
            return new String(out, 0, length);
        }
    }

    @Override
    public final String getNetworkName() {
        sStateA = (sStateB + 53) % 128;
        String cipherString = decrypt_string.decrypt(new int[]{});
        // The output length is 28 minus the indexOf term.
        String name = decodeBlocks(new int[]{}, 28 - TextUtils.indexOf(cipherString, cipherString, 0, 0)).intern();
        sStateA = (sStateB + 123) % 128;
        return name;
    }

    @Override
    public final String getSdkVersion() {
        sStateA = (sStateB + 43) % 128;
        String version = decodeBlocks(new int[]{}, 9 - ExpandableListView.getPackedPositionType(0L)).intern();
        sStateB = (sStateA + 35) % 128;
        if ((sStateA + 35) % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return version;
    }

    @Override
    public final Class getSdkClass() {
        sStateB = (sStateA + 79) % 128;
        if ((sStateA + 79) % 2 == 0) {
            throw null;
        }
        return HyBid.class;
    }

    @Override
    public final WebBridge createAdapterInfo() {
        // Builds the info from getSdkVersion, so it repeats that decode.
        HyBidInfo result = new HyBidInfo(getSdkVersion());
        sStateA = (sStateB + 15) % 128;
        if ((sStateB + 15) % 2 == 0) {
            return result;
        }
        throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
    }
}
