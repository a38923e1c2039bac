package com.kwad.sdk.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

    @After
    public void restoreDefaults() {
        ConfigKey.preloadSizeKb.setValue(ConfigKey.preloadSizeKb.getDefaultValue());
        ConfigKey.ignoreCacheFailure.setValue(ConfigKey.ignoreCacheFailure.getDefaultValue());
        ConfigKey.sampleRateHigh.setValue(ConfigKey.sampleRateHigh.getDefaultValue());
    }

    @Test
    public void itemsAnswerTheirDefaultsBeforeAnyConfigArrives() {
        assertEquals(Integer.valueOf(20), ConfigManager.getConfigValue(ConfigKey.maxRetryCount));
        assertEquals(1, ConfigManager.getTemplateCacheSwitch());
        assertEquals(0.5f, ConfigManager.getVisiblePercent(), 0f);
        assertFalse(ConfigManager.isIgnoreCacheFailure());
    }

    @Test
    public void serverConfigOverridesOnlyTheKeysItCarries() throws Exception {
        ConfigKey.init();
        ConfigStore.dispatchJson(new JSONObject().put("preloadSizeKb", 512).put("ignoreCacheFailure", true));

        assertEquals(512, ConfigManager.getPreloadSizeKb());
        assertTrue(ConfigManager.isIgnoreCacheFailure());
        assertEquals(0, ConfigManager.getVideoCacheMode());
    }

    @Test
    public void alphaThresholdFallsBackWhenTheConfiguredValueIsOutOfRange() {
        ConfigKey.sampleRateHigh.setValue(1.5f);
        assertEquals(0.3f, ConfigManager.getAlphaThreshold(), 0f);

        ConfigKey.sampleRateHigh.setValue(0.8f);
        assertEquals(0.8f, ConfigManager.getAlphaThreshold(), 0f);
    }
}
