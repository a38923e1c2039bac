package com.qq.e.comm.plugin.countdown.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdData2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ten-second bar shown over an ad: it counts down while visible and then takes itself away. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownViewTest {

    /**
     * Key the ad JSON keeps the video length under; video() puts the seconds there.
     */
    private static final String DURATION = decrypt_string.decrypt(new int[]{37042, 194, 192, 221, 214, 199, 209, 198, 198, 203,
            194, 215});

    private FrameLayout parent;
    private CountdownView bar;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(app, new JSONObject());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        bar = new CountdownView(activity);
        parent.addView(bar);
        activity.setContentView(parent);
    }

    /**
     * Builds an ad whose video lasts the given number of seconds, with empty app data.
     */
    private static AdInfo3 video(int seconds) throws Exception {
        AdInfo3 ad = new AdInfo3("app", "pos", null, null, AdItem2.DEFAULT, new JSONObject().put(DURATION, seconds),
                LoadParams.DEFAULT);
        ad.appData = new AdData2(new JSONObject());
        return ad;
    }

    /**
     * Runs main looper tasks due within the given time, which drives the bar's ticks.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The title is the first TextView of the bar's first child layout, and its text changes with
     * each tick.
     */
    private CharSequence title() {
        return ((TextView) ((LinearLayout) bar.getChildAt(0)).getChildAt(0)).getText();
    }

    @Test
    public void visibleBarCountsDownAndThenGoesAway() throws Exception {
        bar.bindAd(video(15));
        bar.setVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, bar.getVisibility());
        CharSequence atStart = title();

        // After 1.5 s the text has changed at least once, but the bar is still attached.
        advance(1500);
        assertNotEquals(atStart.toString(), title().toString());
        assertSame(parent, bar.getParent());

        // 1.5 s plus 9 s gives 10.5 s in total, past the ten seconds, so the bar has taken itself
        // out of its parent.
        advance(9000);
        assertNull(bar.getParent());
    }

    @Test
    public void adShorterThanTheCountdownNeverShowsTheBar() throws Exception {
        // A 5 s video is shorter than the ten-second countdown, so the bar hides and detaches on
        // the first pass.
        bar.bindAd(video(5));
        bar.setVisibility(View.VISIBLE);
        advance(0);

        assertEquals(View.GONE, bar.getVisibility());
        assertNull(bar.getParent());
    }

    @Test
    public void hiddenWindowPausesTheCountdown() throws Exception {
        bar.bindAd(video(15));
        bar.setVisibility(View.VISIBLE);
        advance(4000);
        // With the window hidden the count stops: 20 s pass, only 4 s have been counted, and the
        // bar stays.
        bar.onWindowVisibilityChanged(View.GONE);
        advance(20000);
        assertSame(parent, bar.getParent());

        bar.onWindowVisibilityChanged(View.VISIBLE);
        // 4 s before the pause plus 6.5 s after it gives 10.5 s of visible time, past the ten
        // seconds.
        advance(6500);
        assertNull(bar.getParent());
    }
}
