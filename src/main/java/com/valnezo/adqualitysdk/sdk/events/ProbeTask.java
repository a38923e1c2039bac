/*
 * Calls the controller's probe when ConnectionCheckCallback schedules this task. Any Throwable
 * from the probe is logged with a decoded tag and message and then reported through onProbeFailed.
 * The decoder expands its input with a static long key via XorCipher, XORs every char after the
 * first four, and shares XorCipher.position under its lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.os.Process;

import com.common.decrypt_string;

public final class ProbeTask extends BaseTask {

    private static int branchState;

    /**
     * Used both by XorCipher.expand and in the per-char XOR in decode.
     */
    private static long key = 3457255484627974385L;

    private static int branchSeed = 1;

    public ProbeTask(ConnectionCheckCallback callback) {
        outer = callback;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (XorCipher.lock) {
            // The first four chars of the expanded buffer are never rewritten, so they stay fixed
            // as the XOR seeds; only chars from index 4 on are returned.
            char[] result = XorCipher.expand(key, chars, seed);
            XorCipher.position = 4;
            while (true) {
                int position = XorCipher.position;
                if (position >= result.length) {
                    return new String(result, 4, result.length - 4);
                }
                position -= 4;
                XorCipher.offset = position;
                int current = XorCipher.position;
                // The char at p is XORed with seed char p mod 4 and with (p - 4) times key, then
                // cut to 16 bits. At p = 4 the key term is zero, so only result[0] applies.
                result[current] = (char) (int) (result[current] ^ result[current % 4] ^ XorCipher.offset * key);
                XorCipher.position++;
            }
        }
    }

    @Override
    public final void run() {
        // Obfuscator-inserted counter bookkeeping.
        int counter = branchSeed + 93;
        branchState = counter % 128;
        int parity = counter % 2;
        try {
            if (parity != 0) {
                AdController.runProbe(outer.owner);
                throw new NullPointerException();
            }
            AdController.runProbe(outer.owner);
        } catch (Throwable throwable) {
            long elapsedCpuTime = Process.getElapsedCpuTime();
            String encodedTag = decrypt_string.decrypt(new int[]{});
            String encodedMessage = decrypt_string.decrypt(new int[]{});
            // The seed is the sign of the elapsed CPU time: -1, 0 or 1.
            String tag = decode(encodedTag, elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1).intern();
            float minVolume = AudioTrack.getMinVolume();
            // The seed here is the sign of the minimum volume plus one, so it is 0, 1 or 2.
            Logger2.log(tag, decode(encodedMessage, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1).intern(), throwable);
            // The controller hears of the failure only after it is logged. The return skips the
            // counter update that follows the try block.
            AdController.onProbeFailed(outer.owner);
            return;
        }
        branchState = (branchSeed + 33) % 128;
    }

    private ConnectionCheckCallback outer;
}
