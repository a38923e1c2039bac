package com.qq.ads.comm.plugin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** The SDK start: an SDK older than the explicit start begins at once, and only the first start runs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkInitializerTest {

    @Test
    public void initWithConfigStartsAnOlderSdkOnce() {
        Application app = RuntimeEnvironment.getApplication();

        SdkInitializer.initWithConfig(app, new JSONObject());
        // Running the main looper lets any posted start work finish before the checks.
        ShadowLooper.idleMainLooper();

        assertTrue(SdkInitializer.isInitStarted());
        assertEquals(app, ServiceLocator.getInstance().getContext());
        long startedAt = SdkInitializer.getStartTimeMillis();
        // With the clock 5 s later, a second start that ran would record a different time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        // A later start is ignored, and the recorded start time stays that of the first.
        SdkInitializer.startInit(null);
        assertEquals(startedAt, SdkInitializer.getStartTimeMillis());
    }
}
