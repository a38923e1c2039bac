package com.qq.e.comm.plugin.dl;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.view.View;

import com.qq.e.comm.plugin.ad.AdStyle;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.fs.launch.ExposureStats;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The status bar's countdown: made only from a style that asks for it, and still once it ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdStatusTest {

    private AdStatus.StatusView view;
    private AdInfo3 ad;

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        view = new AdStatus.StatusView(RuntimeEnvironment.getApplication());
        view.setVisibility(View.VISIBLE);
        ad = new AdInfo3("app", "pos", null, "adpos", AdItem2.REWARD_VIDEO, null, LoadParams.DEFAULT);
    }

    @Test
    public void anAdWithoutAStyleGetsNoCountdown() {
        view.initCountdown(ad);
        view.updateCountdown(0);

        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void theCountdownShowsTheBarHidesItAtItsEndAndThenIgnoresUpdates() {
        AdStyle style = new AdStyle();
        style.countdown = true;
        ad.adStyle = style;
        // A skippable 10 s video counts down for 5 s.
        ad.traceId = "status";
        ad.adType = 53;
        ad.duration = 10;
        ad.skipEnabled = true;
        ExposureStats.updateCache(ad);
        view.initCountdown(ad);
        view.setVisibility(View.GONE);

        view.updateCountdown(1);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.updateCountdown(5);
        assertEquals(View.GONE, view.getVisibility());
        view.updateCountdown(1);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void aLabelColorBoundWhileHiddenIsAppliedWhenShown() {
        view.setLabelTextColor(Color.RED);
        view.setShown(true);

        assertEquals(Color.RED, view.getLabel().getTitleView().getCurrentTextColor());
    }
}
