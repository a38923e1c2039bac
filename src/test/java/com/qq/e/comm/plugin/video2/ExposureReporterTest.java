package com.qq.e.comm.plugin.video2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The video exposure reporter's stuck-time limits, read from the SDK settings per ad type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExposureReporterTest {

    /**
     * These are the setting names for the first and the next stuck limit; buildKey joins each one
     * with an ad type.
     */
    private static final String INITIAL_KEY = decrypt_string.decrypt(new int[]{3684, 1, 18, 20, 6, 0});
    private static final String NEXT_KEY = decrypt_string.decrypt(new int[]{61, 88, 75, 77, 95, 89, 74});

    private ConfigReader settings;

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        settings = ServiceLocator.getInstance().getSettings();
    }

    @Test
    public void stuckPlaybackStopsAtTheAdTypesLimitThenAtTheNextLimit() {
        // A limit of 3 puts the cutoff at 3000. onStuck returns true below it and false from it
        // on.
        settings.putValue(ConfigReader.buildKey(INITIAL_KEY, AdItem2.REWARD_VIDEO), 3);
        settings.putValue(ConfigReader.buildKey(NEXT_KEY, AdItem2.REWARD_VIDEO), 5);
        ExposureReporter reporter = new ExposureReporter(newAd(AdItem2.REWARD_VIDEO), false);

        assertTrue(reporter.onStuck(2999, AdEventType.PLAYING, 1.0F));
        assertFalse(reporter.onStuck(3000, AdEventType.PLAYING, 1.0F));

        // A progress report switches to the next limit, so a limit of 5 moves the cutoff to 5000.
        reporter.onProgress(1, 0, 0);
        assertTrue(reporter.onStuck(4999, AdEventType.PLAYING, 1.0F));
        assertFalse(reporter.onStuck(5000, AdEventType.PLAYING, 1.0F));
    }

    @Test
    public void withoutATypedLimitThePlainKeyApplies() {
        // SPLASH has no typed key here, so the plain key's value of 2 applies and gives a cutoff
        // of 2000.
        settings.putValue(INITIAL_KEY, 2);
        ExposureReporter reporter = new ExposureReporter(newAd(AdItem2.SPLASH), false);

        assertFalse(reporter.onStuck(2000, AdEventType.PLAYING, 2.0F));
        // No next limit is set: once the state changed, stuck time never stops playback.
        reporter.onProgress(1, 0, 0);
        assertTrue(reporter.onStuck(100000, AdEventType.PLAYING, 2.0F));
    }

    private static AdInfo3 newAd(AdItem2 type) {
        // The fifth argument is the ad type that the reporter uses to look up its limits.
        return new AdInfo3("src", "pos", "app", "adPos", type, null, null);
    }
}
