/*
 * Sends one message through the ad-quality loader when the task starts. start() looks up the
 * loader through the owner chain, decodes a name string and passes the message as a single-element
 * list to loader.send. decodeString keeps its read position in BlockCipherState under that class's
 * lock, so decoders sharing the state run one at a time.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.os.Process;

import com.common.decrypt_string;

import java.util.Collections;

public final class ForwardTask extends BaseTask {
    private static char key1 = '\u74ba';
    // Opaque branch counters.
    private static int branchState;
    private static int branchSeed = 1;
    private static char key0 = '\u19bd';
    private static char key2 = '\uf817';
    private static char key3 = '\u02cf';
    private String message;
    private ControllerEventForwarder owner;

    public ForwardTask(ControllerEventForwarder owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    // Decodes an obfuscated string with a 16-round TEA-style cipher over pairs of chars.
    private static String decodeString(String s, int length) {
        char[] input = s != null ? s.toCharArray() : null;
        // Position lives in shared state, so the lock is held for the whole decode and position is
        // reset to 0 first.
        synchronized (BlockCipherState.lock) {
            char[] output = new char[input.length];
            BlockCipherState.position = 0;
            char[] block = new char[2];
            while (BlockCipherState.position < input.length) {
                int index = BlockCipherState.position;
                block[0] = input[index];
                block[1] = input[index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char first = block[0];
                    block[1] = (char) (block[1] - ((first + sum) ^ ((first << 4) + key0) ^ ((first >>> 5) + key1)));
                    char second = block[1];
                    block[0] = (char) (first - (((second << 4) + key2) ^ (second + sum) ^ ((second >>> 5) + key3)));
                    // The sum starts at 58224 and drops by 40503 each round, in int arithmetic,
                    // undoing the rounds in reverse order.
                    sum -= 40503;
                }
                index = BlockCipherState.position;
                output[index] = block[0];
                output[index + 1] = block[1];
                BlockCipherState.position = index + 2;
            }
            // Only the first length chars are kept, which trims trailing padding chars from the
            // last pair.
            return new String(output, 0, length);
        }
    }

    @Override
    public final void start() {
        branchState = (branchSeed + 81) % 128;
        AdQualityLoader loader = Config.getLoader(this.owner.host.owner);
        int gid = Process.getGidForName(decrypt_string.decrypt(new int[]{32113}));
        // The decoded length is the group id lookup result plus 24. The message is wrapped as an
        // immutable one-item list.
        loader.send(decodeString(decrypt_string.decrypt(new int[]{34203, 102796, 77704, 93152, 76277, 78479, 109668, 93152, 76277, 90671, 76743, 73186, 100054, 106849, 69142, 117425, 88737, 117902, 101144, 115524, 81115, 74265, 115796, 68096, 116913}), gid + 24).intern(), Collections.singletonList(this.message));
        branchState = (branchSeed + 27) % 128;
    }
}
