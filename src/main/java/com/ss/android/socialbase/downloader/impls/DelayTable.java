/*
 * Parses a string of integers, split on a fixed separator, into a table of delays once at
 * construction, and getDelay maps a retry count onto that table. The response argument is never
 * read. A null, empty or unparsable spec leaves the table null, so every lookup then returns 0.
 */
package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DelayProvider;

/**
 * Provides delays read from a delimited list of numbers, indexed by the retry count.
 */
public class DelayTable implements DelayProvider {

    private final long[] delays;

    public DelayTable(String spec) {
        delays = parseDelays(spec);
    }

    @Override
    public long getDelay(int retries, int response) {
        if (delays == null || delays.length <= 0) {
            return 0;
        }

        // Retry 1 reads the first entry, and counts of 0 or below are clamped to it. Counts past
        // the end reuse the last entry: with three entries, retry 7 gives delays[2].
        retries = retries - 1;
        if (retries < 0) {
            retries = 0;
        }

        if (retries > delays.length - 1) {
            retries = delays.length - 1;
        }

        return delays[retries];
    }

    private long[] parseDelays(String spec) {
        if (TextUtils.isEmpty(spec)) {
            return null;
        }

        final String sp = decrypt_string.decrypt(new int[]{12339, 31});
        try {
            // An entry that fails Long.parseLong throws out of the loop to the catch, so one bad
            // entry discards the whole table.
            String[] parts = spec.split(sp);
            if (parts.length == 0) {
                return null;
            }

            long[] results = new long[parts.length];
            for (int i = 0; i < parts.length; i++) {
                results[i] = Long.parseLong(parts[i]);
            }
            return results;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
