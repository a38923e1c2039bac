package com.qq.e.comm.plugin.pagecache2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdItem;
import com.qq.e.comm.plugin.config4.AdRequest;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Load reports keep a request's start time only while the load is pending. */
@RunWith(RobolectricTestRunner.class)
public class LoadReporterTest {

    private static final String LEVEL_KEY = decrypt_string.decrypt(new int[]{37310, 204, 200, 208, 221, 220, 202});

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        // Level 1 turns load reports on; it is set before each test touches the reporter.
        ServiceLocator.getInstance().getSettings().putValue(LEVEL_KEY, 1);
    }

    @Test
    public void startTimeIsKeptUntilTheLoadFinishesOrIsCancelled() {
        AdRequest request = new AdRequest("req-1");
        LoadReporter.reportStart(request, new AdItem());
        assertTrue(LoadReporter.getLastRequestTimes().containsKey("req-1"));
        // the delayed pending check runs while the load is still open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(LoadReporter.getLastRequestTimes().containsKey("req-1"));

        LoadReporter.reportFinish(request, new AdItem());
        assertFalse(LoadReporter.getLastRequestTimes().containsKey("req-1"));

        // The same request id can be started again after it finished; a cancel removes it just as
        // a finish does.
        LoadReporter.reportStart(request, new AdItem());
        LoadReporter.reportCancel(request, new AdItem());
        assertFalse(LoadReporter.getLastRequestTimes().containsKey("req-1"));

        // A request with an empty id is never tracked.
        LoadReporter.reportStart(new AdRequest(""), new AdItem());
        assertFalse(LoadReporter.getLastRequestTimes().containsKey(""));
    }
}
