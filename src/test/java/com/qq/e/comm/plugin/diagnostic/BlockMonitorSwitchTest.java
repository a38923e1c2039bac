package com.qq.e.comm.plugin.diagnostic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The block monitor's switch: on unless the settings turn it off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlockMonitorSwitchTest {

    /**
     * Settings key for the block monitor's switch.
     */
    private static final String SWITCH = decrypt_string.decrypt(new int[]{1318, 64, 86, 85, 121, 67, 72, 71, 68, 74, 67});

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    @Test
    public void enabledByDefaultAndOffOnlyWhenSetToAnotherValue() {
        // With no value stored the monitor is on.
        assertTrue(ConfigManager.isEnabled());

        // Storing 0 under the switch turns the monitor off.
        ServiceLocator.getInstance().getSettings().putValue(SWITCH, 0);

        assertFalse(ConfigManager.isEnabled());
    }
}
