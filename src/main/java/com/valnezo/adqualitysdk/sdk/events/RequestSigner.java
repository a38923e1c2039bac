/*
 * Computes a keyed MAC signature of a request string and returns it encoded by ByteEncoder. The
 * key and charset come from decoded constants, and the input passes through two pattern
 * replacements before its bytes are signed. Any exception is logged with its message and gives a
 * null result. xorDecode reverses a position-keyed XOR on each constant under a shared lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request strings with a keyed MAC.
 */
public final class RequestSigner {
    private static int stateIndex;
    /**
     * Mixed into every character that xorDecode produces, after the position key.
     */
    private static long xorMask = -4897670081812094941L;
    private static int lastIndex = 1;

    public static String sign(String input) {
        String charsetName = decrypt_string.decrypt(new int[]{});
        String replacement = decrypt_string.decrypt(new int[]{});
        String signature;
        try {
            char[] algorithm = {};
            Mac mac = Mac.getInstance(new String(algorithm));
            byte[] keyBytes = xorDecode(decrypt_string.decrypt(new int[]{}), 34211 - View.combineMeasuredStates(0, 0)).intern()
                    .getBytes(xorDecode(charsetName, ExpandableListView.getPackedPositionGroup(0L) + 44587).intern());
            mac.init(new SecretKeySpec(keyBytes, mac.getAlgorithm()));
            // The second replaceAll runs on the output of the first, with the same replacement
            // text, so the two patterns apply in that order.
            String normalized = input.replaceAll(xorDecode(decrypt_string.decrypt(new int[]{}), 55603 - TextUtils.getOffsetAfter(replacement, 0)).intern(), replacement);
            String pattern = decrypt_string.decrypt(new int[]{});
            long threadTime = SystemClock.currentThreadTimeMillis();
            signature = ByteEncoder.encode(mac.doFinal(normalized.replaceAll(xorDecode(pattern,
                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 28978).intern(),
                    replacement).getBytes(xorDecode(charsetName, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 44587).intern())));
        } catch (Exception e) {
            String tag = xorDecode(decrypt_string.decrypt(new int[]{}), 25013 - View.getDefaultSize(0, 0)).intern();
            StringBuilder builder = new StringBuilder();
            int messageKey = 61979 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Logger2.logMessage(tag,
                    builder.append(xorDecode(decrypt_string.decrypt(new int[]{}), messageKey).intern()).append(e.getLocalizedMessage()).toString());
            // Callers get null instead of an exception when signing fails.
            return null;
        }
        int counter = lastIndex + 125;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return signature;
    }

    // XOR-decodes a string with a position-dependent key.
    private static String xorDecode(String input, int key) {
        char[] chars;
        int index;
        if (input != null) {
            chars = input.toCharArray();
        } else {
            chars = null;
        }
        // XorState's lock guards its key and position fields, which every call reuses.
        synchronized (XorState.lock) {
            XorState.keyValue = key;
            char[] output = new char[chars.length];
            XorState.j = 0;
            while (true) {
                index = XorState.j;
                if (index >= chars.length) {
                    break;
                }
                // Each character is XORed with key times its index and then with the mask, keeping
                // the low 16 bits; at index 0 the key term is zero, so only the mask applies.
                output[index] = (char) (((long) (chars[index] ^ (XorState.keyValue * index))) ^ xorMask);
                XorState.j += 1;
            }
            return new String(output);
        }
    }

}
