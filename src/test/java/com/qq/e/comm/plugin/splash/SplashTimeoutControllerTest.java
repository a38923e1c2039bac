package com.qq.e.comm.plugin.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdItem;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static org.robolectric.Shadows.shadowOf;

/** The splash countdown: it runs for the ad's display time, and a new start drops the old run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashTimeoutControllerTest {

    private SplashAd splashAd;

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        splashAd = new SplashAd(RuntimeEnvironment.getApplication(), "app", "pos", null);
        // The ad is attached after the reset. With nothing configured, the countdown reads a 5000
        // ms display time from it.
        splashAd.reset();
        splashAd.setAd(new AdItem("app", "pos", null, "adpos", null, LoadParams.DEFAULT));
    }

    @Test
    public void countdownFinishesOnceTheDisplayDurationHasPassed() {
        Recorder recorder = new Recorder();
        SplashTimeoutController controller = new SplashTimeoutController();
        controller.start(splashAd, recorder);
        // Ticks and the finish are only checked after the countdown has been started.
        controller.startCountdown();

        // With nothing configured the splash shows for 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(0, recorder.finished);
        assertTrue(recorder.ticks > 0);
        // 4000 + 1500 = 5500 ms passes the 5000 ms mark, leaving 500 ms of slack for the last
        // tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, recorder.finished);
    }

    @Test
    public void aNewStartCancelsTheRunningCountdown() {
        Recorder first = new Recorder();
        SplashTimeoutController controller = new SplashTimeoutController();
        controller.start(splashAd, first);
        controller.startCountdown();
        // The restart binds a fresh recorder. The first recorder must hear nothing after this.
        controller.start(splashAd, new Recorder());

        // 6000 ms is past the full 5000 ms display time, so a run that survived the restart would
        // have both ticked and finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(0, first.finished);
        assertEquals(0, first.ticks);
    }

    /**
     * Counts ticks and finishes only. Timeout and ready are ignored in these tests.
     */
    private static class Recorder implements SplashTimeoutController.TimeoutListener {
        int ticks;
        int finished;

        @Override
        public void onTick(long millisUntilFinished) {
            ticks++;
        }

        @Override
        public void onFinish() {
            finished++;
        }

        @Override
        public void onTimeout() {
        }

        @Override
        public void onReady() {
        }
    }
}
