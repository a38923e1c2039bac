package com.bytedance.sdk.openadsdk.core.ag.frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.ln.prefs.PrefsStorage;
import com.bytedance.sdk.component.storage.KeyValueStore;
import com.common.decrypt_string;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class EventFrequencyLimiterTest {
    private static final String EVENT = decrypt_string.decrypt(new int[]{34937, 17, 76, 38, 11, 28, 23, 29, 28, 11, 38, 10, 12, 26, 26, 28, 10, 10});
    private static final String COUNTER = decrypt_string.decrypt(new int[]{2154, 2, 95, 53, 24, 15, 4, 14, 15, 24, 53, 25, 31, 9, 9, 15, 25, 25});
    private static final String LIST = decrypt_string.decrypt(new int[]{23782, 141, 131, 159, 185, 142, 211, 185, 148, 131, 136, 130, 131, 148, 185, 148, 131, 149, 147, 138, 146, 185, 138, 143, 149, 146});
    private static final String TAG = decrypt_string.decrypt(new int[]{8932, 212});
    /**
     * One week in milliseconds: 7 × 24 × 3,600,000 = 604,800,000.
     */
    private static final long WEEK = 7L * 24 * 3600000L;

    private EventFrequencyLimiter limiter;
    private KeyValueStore store;

    @Before
    public void setUp() {
        limiter = EventFrequencyLimiter.getInstance();
        // This is the store the limiter reads under its own cache name. Clearing it keeps the
        // singleton's entries from leaking between tests.
        store = PrefsStorage.getStore(limiter.getCacheName(), null);
        store.clear();
    }

    @Test
    public void recordedEventIsCountedAndListed() {
        String value = System.currentTimeMillis() + TAG;
        limiter.recordEvent(EVENT, value);
        // The second value is 1 ms later, so the set keeps two distinct entries instead of one.
        limiter.recordEvent(EVENT, (System.currentTimeMillis() + 1) + TAG);

        // The counter comes back as a string.
        assertEquals("2", limiter.getFrequency(COUNTER));
        assertTrue(store.getStringSet(LIST, new HashSet<>()).contains(value));
    }

    @Test
    public void fullListOfOldEntriesIsTrimmedBeforeTheNewOne() {
        // An hour older than a week, so all 100 seeded entries fall outside the window.
        long old = System.currentTimeMillis() - WEEK - 3600000L;
        Set<String> entries = new HashSet<>();
        for (int i = 0; i < 100; i++) {
            entries.add((old - i) + TAG);
        }
        store.putStringSet(LIST, entries);

        String value = System.currentTimeMillis() + TAG;
        limiter.recordEvent(EVENT, value);

        Set<String> kept = store.getStringSet(LIST, new HashSet<>());
        // With the list full at 100 stale entries, every one is trimmed before the new value is
        // added, leaving only that value.
        assertEquals(1, kept.size());
        assertTrue(kept.contains(value));
    }

    @Test
    public void fullListOfRecentEntriesDropsOnlyOne() {
        long now = System.currentTimeMillis();
        Set<String> entries = new HashSet<>();
        for (int i = 0; i < 100; i++) {
            // These entries are a second old and still inside the window, so only one is dropped
            // for the new value and the size stays at 100.
            entries.add((now - 1000 - i) + TAG);
        }
        store.putStringSet(LIST, entries);

        String value = now + TAG;
        limiter.recordEvent(EVENT, value);

        Set<String> kept = store.getStringSet(LIST, new HashSet<>());
        assertEquals(100, kept.size());
        assertTrue(kept.contains(value));
    }
}
