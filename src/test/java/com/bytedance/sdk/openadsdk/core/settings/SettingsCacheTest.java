package com.bytedance.sdk.openadsdk.core.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.sdk.openadsdk.core.AdSdkContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsCacheTest {

    private SettingsCache cache;

    @Before
    public void setUp() {
        // The SDK context is set first, so every test builds its cache after the context exists.
        AdSdkContext.setContext(RuntimeEnvironment.getApplication());
        cache = new SettingsCache();
    }

    @Test
    public void timestampedValueIsReadBackWhileFresh() {
        cache.cacheWithTimestamp("slot", "v1");

        assertEquals("v1", cache.getCachedValue("slot", 60_000L));
    }

    @Test
    public void valueOlderThanTheExpiryIsDropped() {
        cache.cacheWithTimestamp("slot", "v1");

        // A negative expiry makes any stored age too old, so even a value written a moment ago
        // reads back as null.
        assertNull(cache.getCachedValue("slot", -1L));
    }

    @Test
    public void missingOrMalformedEntryGivesNull() {
        assertNull(cache.getCachedValue("absent", 60_000L));

        // This value is stored without a timestamp wrapper, so it does not parse as a timed entry
        // and reads as null.
        cache.saveString("plain", "not json");
        assertNull(cache.getCachedValue("plain", 60_000L));
    }

    @Test
    public void emptyValueDoesNotReplaceTheStoredOne() {
        cache.cacheWithTimestamp("slot", "v1");
        // An empty value is ignored on write, and the earlier value stays readable.
        cache.cacheWithTimestamp("slot", "");

        assertEquals("v1", cache.getCachedValue("slot", 60_000L));
    }
}
