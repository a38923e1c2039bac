/*
 * When run, decodes the same encoded text twice at different lengths. It sends the shorter result
 * to the controller's event sink, then dispatches the longer one with activity info built from the
 * stored Activity. The decoder runs 16 rounds on each pair of characters using four static key
 * chars, and it shares TeaCipher.index under TeaCipher.lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.common.decrypt_string;

public final class FallbackReportTask extends BaseTask {

    /**
     * key0 to key3 are the round keys of decode, so changing any of them changes every decoded
     * string.
     */
    private static char key3 = '\ua014';

    private static int branchSeed = 1;

    private static int branchState;

    private static char key1 = '\u09a8';

    private static char key0 = '\u59df';

    private static char key2 = '\uf27a';

    public FallbackReportTask(ActivityLifecycleReporter scheduler, Activity activity) {
        outer = scheduler;
        this.activity = activity;
    }

    // Decodes an obfuscated string literal with 16 TEA-style rounds per character pair.
    private static String decode(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (TeaCipher.lock) {
            char[] result = new char[chars.length];
            TeaCipher.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = TeaCipher.index;
                // Output is cut to length characters, which must not exceed the input length.
                if (position >= chars.length) {
                    return new String(result, 0, length);
                }
                // Characters are read in pairs, so the input length must be even or reading the
                // second char of the last pair fails.
                block[0] = chars[position];
                position++;
                block[1] = chars[position];
                // sum is an int that starts at 58224 and drops by 40503 each round: 17721 after
                // one round, -22782 after two. Each round first updates the second char from the
                // first, then the first from the updated second.
                int sum = 58224;
                int round = 0;
                while (round < 16) {
                    char first;
                    char updated;
                    try {
                        char second = block[1];
                        first = block[0];
                        int mixed = (first + sum) ^ ((first << 4) + key2);
                        updated = (char) (second - (mixed ^ ((first >>> 5) + key3)));
                        block[1] = updated;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    block[0] = (char) (first - ((updated << 4) + key0 ^ updated + sum ^ (updated >>> 5) + key1));
                    sum -= 40503;
                    round++;
                }
                int current = TeaCipher.index;
                result[current] = block[0];
                result[current + 1] = block[1];
                TeaCipher.index = current + 2;
            }
        }
    }

    @Override
    public final void run() {
        branchState = (branchSeed + 95) % 128;
        EventSink sink = AdController.getEventSink(outer.adManager);
        // View.resolveSize(0, 0) returns 0 for an unspecified measure spec, so length is 10.
        int length = 10 - View.resolveSize(0, 0);
        String encoded = decrypt_string.decrypt(new int[]{});

        // The sink is told before dispatch runs. Decoding is deterministic for the same input, so
        // this result is a prefix of the second one.
        sink.onEvent(decode(encoded, length).intern());

        // The length here is 10 plus a trimmed length that cannot be negative, so it is never
        // shorter than the first decode.
        outer.adManager.dispatch(decode(encoded, TextUtils.getTrimmedLength(decrypt_string.decrypt(new int[]{})) + 10).intern(),
                ActivityLifecycleReporter.getActivityInfo(activity));
        int counter = branchSeed + 43;
        branchState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    private ActivityLifecycleReporter outer;

    private Activity activity;
}
