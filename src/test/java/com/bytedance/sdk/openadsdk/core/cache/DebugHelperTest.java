package com.bytedance.sdk.openadsdk.core.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.bytedance.sdk.openadsdk.core.AdSdkContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugHelperTest {

    @After
    public void tearDown() {
        // The context is static, so each test resets it to keep the debuggable application out of
        // other tests.
        AdSdkContext.setContext(null);
    }

    @Test
    public void debuggableHostCountsAsDebugBuild() {
        Application app = RuntimeEnvironment.getApplication();
        // The flag is set on the application's info before the SDK is given the application.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        AdSdkContext.setContext(app);

        assertTrue(DebugHelper.isDebugBuild());
    }

    @Test
    public void noContextIsNotDebugBuild() {
        // With no context, the check reports false instead of failing.
        AdSdkContext.setContext(null);

        assertFalse(DebugHelper.isDebugBuild());
    }
}
