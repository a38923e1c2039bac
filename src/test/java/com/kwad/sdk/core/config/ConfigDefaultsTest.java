package com.kwad.sdk.core.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigDefaultsTest {

    /**
     * ConfigKey values are static, so later tests would otherwise see the values set here.
     */
    @After
    public void restoreDefaults() {
        ConfigKey.maxRetryCount.setValue(ConfigKey.maxRetryCount.getDefaultValue());
        ConfigKey.sampleRateHigh.setValue(ConfigKey.sampleRateHigh.getDefaultValue());
    }

    @Test
    public void serverConfigOverridesOnlyTheKeysItCarries() throws Exception {
        ConfigKey.init();
        // Only maxRetryCount is carried, so sampleRateHigh keeps its default and the threshold
        // stays at 0.3.
        ConfigStore.dispatchJson(new JSONObject().put(ConfigKey.maxRetryCount.getKey(), 5));

        assertEquals(5, ConfigManager.getRetryLimit());
        assertEquals(0.3f, ConfigManager.getAlphaThreshold(), 0f);
    }

    @Test
    public void alphaThresholdFallsBackWhenTheConfiguredValueIsOutOfRange() {
        // 1.5 is out of range, so the 0.3 fallback applies. 0.8 is passed through as set.
        ConfigKey.sampleRateHigh.setValue(1.5f);
        assertEquals(0.3f, ConfigManager.getAlphaThreshold(), 0f);

        ConfigKey.sampleRateHigh.setValue(0.8f);
        assertEquals(0.8f, ConfigManager.getAlphaThreshold(), 0f);
    }
}
