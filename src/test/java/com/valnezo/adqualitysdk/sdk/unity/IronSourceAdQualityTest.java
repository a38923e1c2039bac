package com.valnezo.adqualitysdk.sdk.unity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.valnezo.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.valnezo.adqualitysdk.sdk.ISAdQualityLogLevel;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Unity facade: initialize goes through the Unity bridge to the SDK's front door, which runs
 * the SDK's own init task (RClosure2) on the worker thread; its outcome reaches the Unity listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IronSourceAdQualityTest {

    @Test
    public void initializeRunsTheInitTaskAndReportsToTheUnityListener() throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        final CountDownLatch done = new CountDownLatch(1);
        final String[] outcome = new String[1];
        IronSourceAdQuality.setUnityISAdQualityInitListener(new UnityISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitFailed(int code, String message) {
                outcome[0] = "failed:" + code;
                done.countDown();
            }

            @Override
            public void adQualitySdkInitSuccess() {
                outcome[0] = "success";
                done.countDown();
            }
        });

        IronSourceAdQuality.initialize("app-key", "user-1", true, false, ISAdQualityLogLevel.INFO, "unity", false,
                ISAdQualityDeviceIdType.NONE, true);

        for (int i = 0; i < 100 && done.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(50, TimeUnit.MILLISECONDS);
        }
        // The init task stops at its first hidden string that is an empty array, and reports
        // EXCEPTION_ON_INIT (0) instead of throwing.
        assertEquals("failed:0", outcome[0]);
    }
}
