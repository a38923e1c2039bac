package com.valnezo.adqualitysdk.sdk.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.valnezo.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.valnezo.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.valnezo.adqualitysdk.sdk.events.EventQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Unity facade: initialize goes through the Unity bridge to the SDK's front door, which queues
 * the SDK's own init task (RClosure2) on the worker looper instead of running it inline; the bridge
 * hands the outcome to the Unity listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IronSourceAdQualityTest {

    @Test
    public void initializeQueuesTheInitTaskOnTheWorkerAndTheOutcomeReachesTheUnityListener() {
        // initialize goes through the Unity bridge, so a current Unity activity must be set first.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is synchronized because the listener may be called from the worker looper as
        // well as from the main one.
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        UnityISAdQualityInitListener listener = new UnityISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitFailed(int code, String message) {
                calls.add("failed");
            }

            @Override
            public void adQualitySdkInitSuccess() {
                calls.add("success");
            }
        };
        IronSourceAdQuality.setUnityISAdQualityInitListener(listener);
        Looper worker = EventQueue.getWorkerHandler().getLooper();
        // Pausing the worker keeps the queued init task pending, so the test can see it before it
        // runs.
        shadowOf(worker).pause();
        try {
            IronSourceAdQuality.initialize("app-key", "user-1", true, false, ISAdQualityLogLevel.INFO, "unity", false,
                    ISAdQualityDeviceIdType.NONE, true);

            // A worker with pending work proves the task was queued rather than run inline.
            assertFalse(shadowOf(worker).isIdle());
            // No outcome can arrive before the init task runs.
            assertTrue(calls.isEmpty());

            shadowOf(worker).idle();
        } finally {
            // The worker looper is shared, so it is unpaused even when an assertion fails.
            shadowOf(worker).unPause();
        }
        // The bridge hands the outcome to the listener through the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // Under Robolectric the init task ends in an error (Process.getGidForName answers 0, not -1,
        // so a decoder in the SDK reads past its string): only the delivery of one outcome is checked.
        assertEquals(1, calls.size());
    }
}
