/*
 * Reports a non-success upload response to the listener's ResponseCallback as one text message.
 * The constructor captures the handler, the cached response, its status code and the server
 * message. execute builds a decoded prefix, then the status code, a second decoded part and the
 * message, and passes the result with the response to the two-argument onSuccess. The decoder
 * writes index and carry on MultiplyCipher, so it runs only while holding MultiplyCipher.lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.io.UnsupportedEncodingException;

public final class ErrorReportTask extends BaseTask {

    /**
     * charMask, intMask and longMask are all XORed into every output character of decode, so
     * changing any of them changes every string it produces.
     */
    private static char charMask = '\ue04a';

    private static int intMask;

    private static int branchSeed;

    private static int branchState = 1;

    private static long longMask;

    public ErrorReportTask(UploadResponseHandler handler, CachedEvent cachedEvent, int code, String text) {
        outer = handler;
        response = cachedEvent;
        statusCode = code;
        message = text;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String encoded, String state, char firstMask, String keyText, int increment) {
        // A null argument gives a null array, so callers must pass non-null text for all three
        // strings.
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] data = encoded != null ? encoded.toCharArray() : null;
        synchronized (MultiplyCipher.lock) {
            // keys and states change with every character, so working copies are taken and the
            // caller's arrays stay as they were.
            char[] keys = keyChars.clone();
            char[] states = stateChars.clone();
            try {
                // This seeds key slot 0 with firstMask and shifts state slot 2 by increment. A key
                // array that is empty, or a state array shorter than three, fails here and comes
                // out as IllegalMonitorStateException.
                keys[0] = (char) (firstMask ^ keys[0]);
                states[2] += (char) increment;
            } catch (Throwable e) {
                throw new IllegalMonitorStateException();
            }
            int length = data.length;
            char[] result = new char[length];
            MultiplyCipher.index = 0;
            while (true) {
                int position = MultiplyCipher.index;
                if (position >= length) {
                    return new String(result);
                }
                int stateSlot = (position + 2) % 4;
                int targetSlot = (position + 3) % 4;
                // Each step mixes one of four key slots with a state slot. At position 0 it reads
                // key 0 and state 2 and writes slot 3; at position 1 it reads key 1 and state 3
                // and writes slot 0.
                char carry = MultiplyCipher.carry = (char) ((keys[position % 4] * 32718 + states[stateSlot]) % 65535);
                // The new state uses the old key at targetSlot, so it must be computed before the
                // next line overwrites that key with carry.
                states[targetSlot] = (char) ((keys[targetSlot] * 32718 + states[stateSlot]) / 65535);
                keys[targetSlot] = carry;
                int current = MultiplyCipher.index;
                // The output character is the input XORed with the fresh key and the three static
                // masks, then cut to 16 bits.
                result[current] = (char) (int) (data[current] ^ keys[targetSlot] ^ longMask ^ intMask ^ charMask);
                MultiplyCipher.index = current + 1;
            }
        }
    }

    @Override
    public final void execute()
            throws UnsupportedEncodingException {
        // This is the final callback held by the EventUploadListener behind this task's
        // UploadResponseHandler.
        ResponseCallback callback = outer.outer.handler;
        CachedEvent currentResponse = response;
        StringBuilder builder = new StringBuilder();
        char mask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        String probe = decrypt_string.decrypt(new int[]{});
        int increment = -1711270039 - TextUtils.indexOf(probe, probe, 0, 0);
        String encoded = decrypt_string.decrypt(new int[]{});
        String state = decrypt_string.decrypt(new int[]{});
        StringBuilder prefixed = builder.append(decode(encoded, state, mask,
                decrypt_string.decrypt(new int[]{}), increment).intern()).append(statusCode);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Both decode calls share the same state string but differ in mask and increment. The
        // second mask is the sign of the timeout (-1, 0 or 1) added to 37577.
        callback.onSuccess(
                currentResponse,
                prefixed.append(decode(decrypt_string.decrypt(new int[]{}), state,
                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 37577),
                        decrypt_string.decrypt(new int[]{}),
                        2106982408 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()).append(message).toString());
        branchState = (branchSeed + 103) % 128;
    }

    private UploadResponseHandler outer;

    private String message;

    private CachedEvent response;

    private int statusCode;
}
