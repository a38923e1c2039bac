/*
 * Looks up a stored value as part of the init chain. An InitDispatchTask passes this task to the
 * owner's ReportSender. Its run gets the Config's AsyncStore, decodes a lookup key with
 * decodeWithKeys and asks the store for it asynchronously, and InitResultHandler carries the chain
 * on. The keyChar and shift fed to the decoder come from runtime values, so the decoded key
 * depends on them. The static fields are shared by every instance.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.View;

import com.common.decrypt_string;

public final class CpuTimeReporter extends ReportTask {

    private static char seed = 0xbbec;
    private static long cpuTime;
    private static int tempCounter;

    /**
     * Parent task; run reaches the Config through outer.outer.owner, the InitStartTask's owner.
     */
    public final InitDispatchTask outer;

    private static int lastIndex;
    private static int tempIndex = 1;


    public CpuTimeReporter(InitDispatchTask outer) {
        this.outer = outer;
    }


    // Decodes text with a keystream derived from the two key strings.
    private static String decodeWithKeys(String text, char keyChar, int shift, String seedText, String keyText) {
        char[] gpth = (keyText != null) ? keyText.toCharArray() : null;
        char[] dot  = (seedText != null) ? seedText.toCharArray() : null;
        char[] offset = (text != null) ? text.toCharArray() : null;
        // The whole decode holds StringDecoderState.lock because the loop counter and lastChar are
        // shared static fields of StringDecoderState.
        synchronized (StringDecoderState.lock) {
            // Both arrays are cloned so the tweaks and keystream updates below leave the callers'
            // strings intact; both are indexed modulo 4, so each needs at least four chars.
            char[] div = gpth.clone();
            char[] mount = dot.clone();
            try {
                // Any failure while applying keyChar and shift, such as an empty key array, is
                // rethrown as IllegalMonitorStateException.
                div[0] = (char)(keyChar ^ div[0]);
                mount[2] += (char)shift;
            } catch (Throwable th) {
                throw new IllegalMonitorStateException();
            }
            int sub = offset.length;
            char[] metrics = new char[sub];
            StringDecoderState.counter = 0;

            while (StringDecoderState.counter < sub) {
                int div1 = (StringDecoderState.counter + 2) % 4;
                // Each step combines key slot counter%4 with seed slot (counter+2)%4. The
                // remainder mod 65535 becomes the new key char in slot (counter+3)%4, and the
                // quotient goes to the matching seed slot.
                char substring = StringDecoderState.lastChar = (char) ( (div[StringDecoderState.counter % 4] * 32718 + mount[div1]) % 65535 );
                mount[(StringDecoderState.counter + 3) % 4] = (char) ( ((div[(StringDecoderState.counter + 3) % 4] * 32718 + mount[div1]) / 65535) );
                div[(StringDecoderState.counter + 3) % 4] = substring;
                // The output char is the input char XOR the fresh key char XOR the static cpuTime,
                // tempCounter and seed.
                metrics[StringDecoderState.counter] = (char)(offset[StringDecoderState.counter] ^ div[(StringDecoderState.counter + 3) % 4] ^ cpuTime ^ tempCounter ^ seed);
                StringDecoderState.counter++;
            }
            return new String(metrics);
        }
    }

    @Override
    public final void run() {
        AsyncStore asyncStore = Config.getAsyncStore(outer.outer.owner);
        int combinedState = View.combineMeasuredStates(0, 0);
        int coff = 4464;
        // View.combineMeasuredStates(0, 0) ORs two zeros, so keyChar is 4464.
        char keyChar = (char) (coff + combinedState);
        long procTime = android.os.Process.getElapsedCpuTime();
        int field = 1;
        // Subtracting the sign of the CPU time from 1 gives shift 0 for positive time, 1 for zero
        // and 2 for negative.
        int chromeOffset = field - (procTime < 0L ? -1 : (procTime == 0L ? 0 : 1));
        int textConfig = 3645;
        String base = decrypt_string.decrypt( new int[] { textConfig, 93047, 78659, 74390, 122117, 108569, 98440, 78092, 79572, 122158, 119712, 105339, 114350, 111139, 76476 } );
        String num = decrypt_string.decrypt( new int[] { 21596, 92, 92, 92, 92 } );
        String exct = decrypt_string.decrypt( new int[] { 57363, 87881, 71247, 102517, 111618 } );
        String decodeKey = decodeWithKeys(base, keyChar, chromeOffset, num, exct).intern();
        // The stored value for this key arrives in InitResultHandler.onResult.
        asyncStore.getAsync(decodeKey, new InitResultHandler(this));
        int next = lastIndex + 81;
        tempIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
}
