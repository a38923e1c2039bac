package com.qq.e.comm.plugin.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config.AdConfig;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.provider.AbstractAdProvider;
import com.qq.e.comm.plugin.provider.ViewAdProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.Reference;

/** The click report chain: each reporter fills the record its delegate built. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickReportTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(app, new JSONObject());
    }

    /**
     * A single-pointer event at (x, y). Its down time and event time are both now, and its meta
     * state is 0.
     */
    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void chainBuildsOneRecordAndAnUnsetDurationIsReportedAsMinus999() {
        final AdConfig base = new AdConfig();
        View view = new View(app);
        // DurationReporter wraps TouchEventReporter, which wraps ViewReporter, whose supplier
        // returns base. Every layer fills that one record.
        DurationReporter reporter = new DurationReporter("pos",
                new TouchEventReporter(app, new ViewReporter(view, null, () -> base, 0)));

        AdConfig data = reporter.buildReportData();

        // An identity check: the chain hands back the supplier's own object.
        assertTrue(data == base);
        assertEquals("-999", data.duration);
        assertNotNull(data.globalX);
        // For a view that is not laid out, both global coordinates come out equal.
        assertEquals(data.globalX, data.globalY);
        // The reporter holds the view weakly.
        Reference.reachabilityFence(view);
    }

    @Test
    public void aPressIsRecordedAndItsElapsedTimesAreReportedOnce() {
        View view = new View(app);
        AdConfig touch = new AdConfig();
        // The supplier returns a new record on each build, so a second build sees only what the
        // reporter itself still holds.
        ViewReporter reporter = new ViewReporter(view, null, AdConfig::new, 0);

        // The down and the up both write into the same touch record.
        reporter.handleTouch(event(MotionEvent.ACTION_DOWN, 10, 20), false, touch, 5, 0);
        reporter.handleTouch(event(MotionEvent.ACTION_UP, 10, 20), false, touch, 5, 0);

        assertNotNull(touch.downX);
        assertNotNull(touch.pressDuration);
        assertNotNull(reporter.buildReportData().upElapsed);
        // The press snapshot is dropped once reported.
        assertNull(reporter.buildReportData().upElapsed);
        Reference.reachabilityFence(view);
    }

    @Test
    public void movesAreNotRecorded() {
        AdConfig touch = new AdConfig();
        View view = new View(app);
        // Both reporters receive the move. Neither one writes the down, up or spacing fields.
        new ViewReporter(view, null, AdConfig::new, 0)
                .handleTouch(event(MotionEvent.ACTION_MOVE, 1, 1), false, touch, 0, 0);
        new TouchEventReporter(app, AdConfig::new)
                .handleTouch(event(MotionEvent.ACTION_MOVE, 1, 1), false, touch, 0, 0);

        assertNull(touch.downX);
        assertNull(touch.upX);
        assertNull(touch.downSpace);
        Reference.reachabilityFence(view);
    }

    @Test
    public void providerMergesTheBuiltRecordOverTheCurrentOneAndFillsGapsWithMinus999() {
        // The built record and the current record hold different values for the same field, so the
        // merge order shows in the output.
        AbstractAdProvider provider = new AbstractAdProvider() {
            @Override
            public AdConfig buildSource(int cmd) {
                AdConfig built = new AdConfig();
                built.a = "built";
                return built;
            }

            @Override
            public AdConfig getCurrentSource() {
                AdConfig current = new AdConfig();
                current.a = "current";
                current.b = "kept";
                return current;
            }
        };

        // The result keeps the current record's "current" and "kept", and writes -999 for fields
        // that neither record sets.
        String value = provider.getValue(3);

        assertTrue(value, value.contains("current"));
        assertTrue(value, value.contains("kept"));
        assertTrue(value, value.contains("-999"));
    }

    /**
     * Each test gives its manager its own id and removes its view by that id before the test ends.
     */
    private ReportManager newManager(int id, View view) {
        AdInfo3 ad = new AdInfo3("app", "pos", null, "adpos", AdItem2.REWARD_VIDEO, null, null);
        ad.posId = "pos";
        return new ReportManager(id, view, ad);
    }

    @Test
    public void viewProviderRunsTheWholeReporterChainOverTheAdsReportManager() throws Exception {
        View view = new View(app);
        ReportManager manager = newManager(1, view);
        // 1200 ms is in range, so it is reported as "1200".
        manager.setStayTime(1200);

        String value = new ViewAdProvider(manager, view).getValue(3);

        assertTrue(new JSONObject(value).length() > 0);
        assertEquals("1200", manager.getExtraData().stayTime);
        // Removes the view registered under id 1 so it does not outlive the test.
        manager.removeView(1);
    }

    @Test
    public void clickValuesOutsideTheirRangeAreRecordedAsMinus999() {
        ReportManager manager = newManager(2, new View(app));

        // A zero stay time, a -999 delay and an acceleration with only two values are each out of
        // range, and each becomes "-999".
        manager.setStayTime(0);
        manager.setClickDelay(-999);
        manager.setAcceleration(new float[]{1f, 2f});
        assertEquals("-999", manager.getExtraData().stayTime);
        assertEquals("-999", manager.getExtraData().clickDelay);
        assertEquals("-999", manager.getExtraData().acceleration);

        // 35 is in range and is kept as "35".
        manager.setClickDelay(35);
        manager.setSensorData(new int[]{1, 2}, 77L);
        assertEquals("35", manager.getExtraData().clickDelay);
        // Sensor axes need exactly three values; the click time is always kept.
        assertNull(manager.getExtraData().sensorX);
        assertEquals("77", manager.getExtraData().clickTime);
        manager.removeView(2);
    }

    @Test
    public void theAdsRecordCarriesItsPlacementAndRewardState() {
        ReportManager manager = newManager(3, new View(app));
        AdConfig data = manager.buildReportData();
        // The record is built before the view is removed.
        manager.removeView(3);

        assertEquals("pos", data.posId);
        // The placement type is the ad type's getType(), as a string.
        assertEquals(String.valueOf(AdItem2.REWARD_VIDEO.getType()), data.posType);
        assertNotNull(data.rewardMode);
        // With nothing set, the ad index reads "0".
        assertEquals(String.valueOf(0), data.adIndex);
    }
}
