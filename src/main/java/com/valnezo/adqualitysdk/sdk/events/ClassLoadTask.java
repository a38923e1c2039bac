/*
 * Looks up, by reflection, the class whose name the tracker's config returns from getUrl and
 * stores it on the tracker. After that it queues ClassLoadPostTask on the main thread, so
 * registration happens only once the class is set. If no class has that name, it logs an error and
 * skips registration. The error message is built from decoded text, the configured name and the
 * exception message.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

public final class ClassLoadTask extends ReportTask {

    private static int savedState;
    private static int stateIndex = 1;
    private static long decodeKey = 4990807707552663920L;

    public final ActivityLifecycleTracker tracker;

    public ClassLoadTask(ActivityLifecycleTracker activityLifecycleTracker) {
        tracker = activityLifecycleTracker;
    }

    // XOR-decodes a string; the first four chars of the prepared buffer are the rolling seed.
    private static String decode(String text, int seed) {
        // A null text leaves data null, and XorCipherState.prepare receives it as is.
        char[] data = text != null ? text.toCharArray() : null;
        // index and offset are statics on XorCipherState, so the shared lock keeps concurrent
        // decodes from overwriting each other's loop position.
        synchronized (XorCipherState.lock) {
            char[] out = XorCipherState.prepare(decodeKey, data, seed);
            XorCipherState.index = 4;
            while (XorCipherState.index < out.length) {
                XorCipherState.offset = XorCipherState.index - 4;
                int i = XorCipherState.index;
                // Each char after the seed is XORed with one of the four seed chars, picked by
                // index mod 4, and with offset times decodeKey, so the seed chars are reused in a
                // cycle.
                out[i] = (char) (out[i] ^ out[i % 4] ^ XorCipherState.offset * decodeKey);
                XorCipherState.index++;
            }
            // Skips the four seed chars, so the result is four chars shorter than the prepared
            // buffer.
            return new String(out, 4, out.length - 4);
        }
    }

    @Override
    public final void run() {
        try {
            ActivityLifecycleTracker tracker = this.tracker;
            // Class.forName throws ClassNotFoundException for an unknown name, which jumps to the
            // catch before anything is posted.
            ActivityLifecycleTracker.setActivityClass(tracker, Class.forName(ActivityLifecycleTracker.Config.getUrl(ActivityLifecycleTracker.getConfig(tracker))));
            // Posting only after setActivityClass means register always runs with the resolved
            // class already stored.
            EventQueue.runOnMainThread(new ClassLoadPostTask(this));

        } catch (ClassNotFoundException e) {
            String marker = decrypt_string.decrypt(new int[]{53184});
            // Each of the three message pieces is decoded with its own seed, computed here from
            // platform calls.
            int offsetAfter = TextUtils.getOffsetAfter(marker, 0);
            int prefixSeed = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            int suffixSeed = -1 - TextUtils.indexOf(marker, '0', 0);
            // The message is a decoded prefix, the configured class name, a decoded separator and
            // the exception's localized message, logged under a decoded label.
            ErrorLogger.logError(
                    decode(decrypt_string.decrypt(new int[]{52151, 122560, 121794, 103382, 84550, 122497, 103121,
                            65858, 104063, 129910, 111771, 76546, 84015, 103681, 85846, 85502, 93687, 110574, 90390,
                            104346, 67507, 84402}), offsetAfter).intern(),
                    new StringBuilder().append(decode(decrypt_string.decrypt(new int[]{55233, 99249, 115437, 99774,
                            83982, 99316, 101359, 71468, 103473, 108035, 110077, 81266, 84599, 116802, 87657, 89019,
                            94128, 127640, 96307, 98809, 67006, 70853, 74482, 109694, 80699, 81671, 115896, 117360,
                            119146, 90434, 125245, 127153, 128696, 101329}), prefixSeed).intern())
                            .append(ActivityLifecycleTracker.Config.getUrl(ActivityLifecycleTracker.getConfig(tracker)))
                            .append(decode(decrypt_string.decrypt(new int[]{2639, 98909, 106260, 103318, 76249, 98919,
                                    120388}), suffixSeed).intern())
                            .append(e.getLocalizedMessage()).toString()
            );
            // Returns at once, so the state update below runs only when the class was found.
            return;
        }
        stateIndex = (savedState + 31) % 128;
    }
}
