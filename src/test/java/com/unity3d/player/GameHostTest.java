package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.common.decrypt_string;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.ads.strategy.AdStrategyManager;
import app.login.sdk.ActivityCallbacks;
import app.login.sdk.SdkManager;
import sdk.ads.manager.AdController;

/**
 * The game host activity: its lifecycle, touches and back key reach SdkManager and AdController,
 * login results reach the ad reporting, and the stored music flag is read when the activity is created.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostTest {
    /**
     * Lifecycle events in the order the SDK passed them on.
     */
    private final List<String> events = new ArrayList<>();

    private void listen() {
        SdkManager.getInstance().addLifecycleListener(new ActivityCallbacks() {
            @Override
            public void onCreate() {
                events.add("create");
            }

            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onResume() {
                events.add("resume");
            }

            @Override
            public void onPause() {
                events.add("pause");
            }

            @Override
            public void onBackPressed() {
                events.add("back");
            }
        });
    }

    @Test
    public void hostForwardsLifecycleAndTouchesToSdkAndAds() {
        listen();
        // The listener is added before setup, so it sees create, start and resume.
        ActivityController<UnityPlayerActivitys> controller = Robolectric.buildActivity(UnityPlayerActivitys.class).setup();
        UnityPlayerActivitys host = controller.get();

        assertEquals("[create, start, resume]", events.toString());
        assertSame(host, SdkManager.getInstance().getCurrentActivity());
        assertSame(host, AdController.getInstance().getActivity());
        assertTrue(AdController.getInstance().isResumed());

        // AdController is a shared instance, so the count is compared with its value before the
        // touch, not with zero.
        int touches = AdController.getInstance().getTouchCount();
        long now = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(touches + 1, AdController.getInstance().getTouchCount());

        controller.pause();
        assertEquals("pause", events.get(events.size() - 1));
        assertFalse(AdController.getInstance().isResumed());
    }

    @Test
    public void backKeyGoesThroughTheExitRequest() {
        UnityPlayerActivitys host = Robolectric.buildActivity(UnityPlayerActivitys.class).setup().get();
        // Added after setup, so the back key is the only event recorded.
        listen();

        boolean consumed = host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        // The back key is not consumed here; it goes on through the exit request.
        assertFalse(consumed);
        assertEquals("[back]", events.toString());
    }

    @Test
    public void loginResultsAreReportedForAds() {
        ActivityController<UnityPlayerActivitys> controller = Robolectric.buildActivity(UnityPlayerActivitys.class).setup();

        SdkManager.getInstance().notifyResult(5, "bad token");
        List<String> reports = AdStrategyManager.getInstance().getReports();
        assertTrue(reports.toString(), reports.get(reports.size() - 1).endsWith("|0|bad token"));

        SdkManager.getInstance().notifyResult(7, "other");
        reports = AdStrategyManager.getInstance().getReports();
        // Code 7 adds no report: the last one is still the one from code 5.
        assertTrue(reports.toString(), reports.get(reports.size() - 1).endsWith("|0|bad token"));

        // After recreate the result must be reported exactly once, so the new activity may not
        // leave the old activity's listener still hooked up.
        controller.recreate();
        SdkManager.getInstance().notifyResult(5, "after recreate");
        assertEquals(1, AdStrategyManager.getInstance().getReports().stream().filter(r -> r.endsWith("|0|after recreate")).count());
    }

    @Test
    public void storedMusicFlagIsReadOnCreate() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes the flag before the activity is created and reads it.
        app.getSharedPreferences(app.getPackageName() + decrypt_string.decrypt(new int[]{23666, 92, 4, 64, 92, 2, 30, 19, 11, 23, 0, 2, 0, 23, 20, 1}), Context.MODE_PRIVATE)
                .edit().putBoolean(decrypt_string.decrypt(new int[]{51817, 11, 14, 4, 28, 26, 0, 10}), true).commit();
        // first is static and outlives the test, so it is reset both before and after.
        UnityPlayerActivitys.first = false;

        // onResume then runs startMusic, which stops at openFd: the track is an asset under a hidden name
        Robolectric.buildActivity(UnityPlayerActivitys.class).setup();

        assertTrue(UnityPlayerActivitys.first);
        UnityPlayerActivitys.first = false;
    }
}
