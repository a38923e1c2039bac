package com.qq.e.comm.plugin.util.frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.video2.AdEventType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The preload tracker of a played ad: when it tracks, and what an idle one answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdTrackerTest {

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    @Test
    public void withoutATrackingStatusTheTrackerIsIdleAndAnswersAFullRatio() {
        final List<Double> ratios = new ArrayList<>();
        AdInfo3 ad = new AdInfo3("app", "pos", null, "adpos", AdItem2.REWARD_VIDEO, null, null);
        // Records every ratio the tracker reports.
        AdTracker tracker = new AdTracker(ad, (t, ratio) -> ratios.add(ratio));

        // Progress and a playing event at 5000 ms would drive tracking if the tracker were
        // enabled. Here they must report nothing.
        tracker.onProgress(5000, 0, 10);
        tracker.onPlayEvent(5000, AdEventType.PLAYING);

        assertFalse(tracker.isEnabled());
        // An idle tracker answers a ratio of exactly 1.0.
        assertEquals(1.0, tracker.getRatio(), 0.0);
        assertEquals(0, ratios.size());
    }
}
