package com.qq.e.comm.plugin.fs.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.fs.launch.ExposureStats;
import com.qq.e.comm.plugin.ui2.IconTextBar;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimatedCountdownTest {

    @Test
    public void nearTheEndOfTheMaximumItCountsDownTheMinimumAndAnimatesTheBarIn() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
        ad.traceId = "animated";
        ad.adType = 53;
        ad.duration = 10;
        ad.skipEnabled = true;
        // Old style, skippable 10 s video: minimum 9000 ms, maximum 5000 ms.
        ExposureStats.updateCache(ad);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IconTextBar bar = new IconTextBar(activity);
        activity.setContentView(bar);
        AnimatedCountdownView countdown = new AnimatedCountdownView(bar, ad);
        // Before any progress the countdown runs on the 5000 ms maximum.
        assertEquals(5000, countdown.getCountdownMillis());

        // Far from the end of the maximum the plain countdown shows.
        countdown.onProgress(1000);
        assertEquals(5000, countdown.getCountdownMillis());
        assertEquals(View.VISIBLE, bar.getVisibility());

        // Less than a second of the maximum left: the minimum takes over and the bar animates in.
        countdown.onProgress(4200);
        // At 4200 ms, 800 ms of the 5000 ms maximum is left, which is under a second, so the
        // countdown switches to the 9000 ms minimum.
        assertEquals(9000, countdown.getCountdownMillis());
        assertTrue(countdown.counting);
        // The bar is INVISIBLE when the animation starts and VISIBLE after 500 ms of main looper
        // time.
        assertEquals(View.INVISIBLE, bar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
