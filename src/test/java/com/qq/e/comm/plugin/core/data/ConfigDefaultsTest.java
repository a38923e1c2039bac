package com.qq.e.comm.plugin.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.common.decrypt_string;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The config reader's built-in defaults and the file/memory config it layers over them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigDefaultsTest {

    private static final String CONNECT_TIMEOUT = decrypt_string.decrypt(new int[]{4120, 107, 104, 116, 71, 116, 108, 113, 117, 125});
    private static final String READ_TIMEOUT = decrypt_string.decrypt(new int[]{51352, 235, 232, 244, 199, 253, 224, 232, 236, 241, 245, 253});

    @Test
    public void builtInDefaultsAreThere() {
        DefaultConfig2 defaults = new DefaultConfig2();
        assertEquals(3000, defaults.get(CONNECT_TIMEOUT));
        assertEquals(5000, defaults.get(READ_TIMEOUT));
        assertNull(defaults.get("not_a_setting"));
    }

    @Test
    public void nullWriteKeepsTheOldValue() {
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
        assertNull(config.get("k"));

        config.putInGroup("k", null, "pos1");
        assertNull(config.getFromGroup("k", "pos1"));
        assertEquals(2, config.getFromGroup("j", "pos1"));
        assertNull(config.getFromGroup("k", "missing"));
    }

    @Test
    public void brokenConfigTextGivesAnEmptyConfig() {
        JsonConfig config = new JsonConfig("{broken");
        assertEquals(0, config.getJson().length());
    }
}
