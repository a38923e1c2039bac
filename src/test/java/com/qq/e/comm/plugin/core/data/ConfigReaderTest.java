package com.qq.e.comm.plugin.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings defaults: what a missing or non-integer value gives, the built-in defaults, and the per-placement fallback to the plain key. */
@RunWith(RobolectricTestRunner.class)
public class ConfigReaderTest {

    /**
     * Settings key with a built-in default; the test expects 3000 from it when nothing is stored.
     */
    private static final String CONNECT_TIMEOUT = decrypt_string.decrypt(new int[]{4120, 107, 104, 116, 71, 116, 108, 113, 117, 125});

    private ConfigReader settings;

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        // Settings are reached through the locator, so it is initialized before each test.
        settings = ServiceLocator.getInstance().getSettings();
    }

    @Test
    public void missingOrNonIntegerValuesGiveTheDefault() {
        settings.putValue("asText", "5");
        settings.putValue("asInt", 5);

        assertEquals(7, settings.getInt("absent", 7));
        // An unset key with a built-in default gives that, not the caller's default.
        assertEquals(3000, settings.getInt(CONNECT_TIMEOUT, -1));
        // The string "5" is not converted; only a stored integer is returned, otherwise the
        // caller's default.
        assertEquals(7, settings.getInt("asText", 7));
        assertEquals(5, settings.getInt("asInt", 7));
        // The empty key has no value.
        assertNull(settings.getValue(""));
    }

    @Test
    public void aPlacementValueWinsElseThePlainKeyApplies() {
        settings.putValue("limit", 3);
        assertEquals(3, settings.getIntWithDefault("limit", "pos1", 9));

        // A value stored for pos1 overrides the plain key for pos1 only; pos2 still falls back to
        // the plain 3.
        settings.putValueWithSource("limit", 4, "pos1");
        assertEquals(4, settings.getIntWithDefault("limit", "pos1", 9));
        assertEquals(3, settings.getIntWithDefault("limit", "pos2", 9));
    }
}
