/*
 * A string literal whose value goes through KeyCodec.intern before reaching Literal. Its toString
 * wraps the literal's own text between two decoded fragments. Both fragments come from the same
 * three fixed sequences through decryptText and differ only in the shift and mask, which are
 * computed from platform calls. decryptText runs a four-slot rolling state seeded from the key and
 * seed sequences and XORs it into the data. offsetA and separator are never assigned here, so they
 * stay 0 and drop out of the XOR.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

public final class StringRule extends Literal<String> {

    private static int stepCounter = 1;
    private static int offsetA = 0;
    private static char separator = 0;
    private static long seedValue = 4527750729700833870L;
    private static int offsetB = 0;

    public StringRule(String value, CodedToken token) {
        super(KeyCodec.intern(value), token);

    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        final int shift = (byte) KeyEvent.getModifierMetaStateMask() + 2027554257;
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final String seedText = decrypt_string.decrypt(new int[]{48921, 116055, 68684, 94805, 98764});
        final String data = decrypt_string.decrypt(new int[]{7712, 128869});
        final String keyText = decrypt_string.decrypt(new int[]{13674, 124277, 126831, 77330, 77136 });
        final String marker = decrypt_string.decrypt(new int[]{54440});
        // SystemClock.elapsedRealtime() counts from boot, so it is positive and the opening
        // fragment's mask is 14876 minus 1, that is 14875.
        builder.append(decryptText(shift, (char) (14876 - (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1))), keyText, data, seedText).intern()).
                //super.toString()
                append(super.toString()).
                append(decryptText(2027554256 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (14875 - TextUtils.getOffsetBefore(marker, 0)), keyText, data, seedText).intern());
        offsetB = (stepCounter + 27) % 128;
        return builder.toString();

    }

    // Decodes an obfuscated string with a rolling key state.
    private static String decryptText(int shift, char mask, String keyText, String data, String seedText) {
        final char[] keyChars = keyText == null ? null : keyText.toCharArray();
        final char[] dataChars = data == null ? null : data.toCharArray();
        final char[] seedChars = seedText == null ? null : seedText.toCharArray();

        synchronized (StringDecoderState.lock) {
            // Cloning keeps the caller's arrays unchanged, since state and carry are rewritten on
            // every step; a null key or seed text throws NullPointerException here.
            final char[] state = keyChars.clone();

            final char[] carry = seedChars.clone();
            try {

                // mask changes only the first key slot and shift only the third seed slot; a seed
                // shorter than three chars becomes IllegalMonitorStateException.
                state[0] = (char) (mask ^ state[0]);
                carry[2] = (char) (carry[2] + shift);
            } catch(Throwable x) {
                throw new IllegalMonitorStateException();
            }
            final int length = dataChars.length;

            final char[] out = new char[length];

            StringDecoderState.counter = 0;
            while (StringDecoderState.counter < length) {
                final int ahead = (StringDecoderState.counter + 2) % 4;
                final int slot = (StringDecoderState.counter + 3) % 4;

                // Each step mixes state slot counter % 4 with the carry two slots ahead: at step 0
                // it reads state[0] and carry[2], then writes the new carry and state into slot 3.
                StringDecoderState.symbol = (char) ((state[StringDecoderState.counter % 4] * 32718 + carry[ahead]) % 65535);
                final char temp = StringDecoderState.symbol;
                carry[slot] = (char) ((state[slot] * 32718 + carry[ahead]) / 65535);
                state[slot] = temp;

                // Only the low 32 bits of seedValue enter through the int cast, and the char cast
                // keeps the low 16 bits of the XOR.
                out[StringDecoderState.counter] = (char) (dataChars[StringDecoderState.counter] ^ state[slot] ^ (int) seedValue ^ offsetA ^ separator );
                StringDecoderState.counter++;
            }

            return new String(out);
        }
    }

}
