package com.bytedance.sdk.openadsdk.core.stats;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.AdSdkContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfo2Test {

    @Test
    public void uploadAddressIsOnTheServerTheSettingNames() {
        AdSdkContext.setContext(RuntimeEnvironment.getApplication());
        String before = System.setProperty("openadsdk.server", "http://127.0.0.1:4321/");
        try {
            String url = DeviceInfo2.INSTANCE.getUploadUrl();

            assertTrue(url, url.contains("127.0.0.1:4321/"));
        } finally {
            if (before == null) {
                System.clearProperty("openadsdk.server");
            } else {
                System.setProperty("openadsdk.server", before);
            }
        }
    }
}
