package com.bytedance.sdk.openadsdk.core.config.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.AdSdkContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {

    @Test
    public void missingAssetGivesNoConfigAndItsErrorCode() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkContext.setContext(app);

        assertNull(ConfigLoader.readAssetConfig(app, "no_such_config.bin"));
        assertEquals(100005, ConfigLoader.getResultCode());
    }
}
