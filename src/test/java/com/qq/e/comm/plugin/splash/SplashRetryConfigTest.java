package com.qq.e.comm.plugin.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The splash's stored counters and its visit gap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashRetryConfigTest {

    @Before
    public void setUp() {
        // Every test needs the locator initialized first; the empty config leaves every setting
        // unset.
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        // A 30-second gap makes two back-to-back visits certain to fall inside it.
        SplashConfig.sClickGapSeconds = 30;
    }

    @After
    public void tearDown() {
        // The gap is a static field, so it is cleared here so it does not carry into other test
        // classes.
        SplashConfig.sClickGapSeconds = 0;
    }

    @Test
    public void aVisitWithinTheGapIsRejectedAndKeepsTheFirstTime() {
        assertTrue(SplashRetryConfig.checkAndRecordVisit("pos"));
        // An immediate second visit falls within the gap and is rejected.
        assertFalse(SplashRetryConfig.checkAndRecordVisit("pos"));
        // Another position counts its own gap.
        assertTrue(SplashRetryConfig.checkAndRecordVisit("other"));
    }

    @Test
    public void loadCounterReturnsTheCountBeforeTheIncrementUntilReset() {
        // The count read is the value before the increment: first 0, then 1.
        assertEquals(0, SplashRetryConfig.getAndIncrement("pos"));
        assertEquals(1, SplashRetryConfig.getAndIncrement("pos"));
        // After a reset the next read is 0 again, not 2.
        SplashRetryConfig.resetCounter("pos");
        assertEquals(0, SplashRetryConfig.getAndIncrement("pos"));
    }

    @Test
    public void showCountIsKeptPerPositionAndTheSavedValueDefaultsToFive() {
        SplashRetryConfig.incrementCount("pos");
        SplashRetryConfig.incrementCount("pos");
        assertEquals(2, SplashRetryConfig.getCount("pos"));
        // A position that was never incremented reads 0.
        assertEquals(0, SplashRetryConfig.getCount("other"));
        assertEquals(5, SplashRetryConfig.getSavedInt());
    }
}
