package com.qq.e.comm.plugin.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The file/memory config the config reader layers over its built-in defaults. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigDefaultsTest {

    @Test
    public void nullWriteKeepsTheOldValue() {
        // A plain put of null is ignored rather than removing the key, so the earlier 7 is still
        // read back.
        JsonConfig config = new JsonConfig();
        config.put("k", 7);
        config.put("k", null);
        assertEquals(7, config.get("k"));
    }

    @Test
    public void groupValuesAreSeparateAndRemovable() {
        JsonConfig config = new JsonConfig();
        config.putInGroup("k", 1, "pos1");
        config.putInGroup("j", 2, "pos1");
        config.putInGroup("k", 3, "pos2");

        assertEquals(1, config.getFromGroup("k", "pos1"));
        assertEquals(3, config.getFromGroup("k", "pos2"));
        // Values put in a group do not show through as ungrouped keys.
        assertNull(config.get("k"));

        // Unlike a plain put, null in a group removes the key from that group only; "j" in pos1
        // stays.
        config.putInGroup("k", null, "pos1");
        assertNull(config.getFromGroup("k", "pos1"));
        assertEquals(2, config.getFromGroup("j", "pos1"));
        assertNull(config.getFromGroup("k", "missing"));
    }

    @Test
    public void brokenConfigTextGivesAnEmptyConfig() {
        JsonConfig config = new JsonConfig("{broken");
        // Unparseable text gives an empty object instead of an exception.
        assertEquals(0, config.getJson().length());
    }
}
