package com.qq.e.comm.plugin.splash;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdItem;
import com.qq.e.comm.plugin.adinfo.AdResponse;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** How long a splash shows: the ad's own time, a downloaded video's time, or the configured one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdTest {

    private SplashAd splashAd;
    private AdItem ad;

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        splashAd = new SplashAd(RuntimeEnvironment.getApplication(), "app", "pos", null);
        splashAd.reset();
        ad = new AdItem("app", "pos", null, "adpos", null, LoadParams.DEFAULT);
    }

    @Test
    public void aDownloadedVideoShowsForItsCountdownOrItsLengthOnceItsStateIsKnown() {
        // Type 53 together with a downloaded video is the case whose time comes from the video.
        ad.adType = 53;
        ad.downloaded = true;
        ad.countdown = 4;
        ad.maxDuration = 7;
        splashAd.setAd(ad);

        // Without a known state the configured 5000 ms apply.
        assertEquals(5000, splashAd.getDisplayDuration());
        // The flag is read on every call, so each change alters the next result.
        splashAd.validState.set(true);
        // Valid state: a countdown of 4 s gives 4000 ms.
        assertEquals(4000, splashAd.getDisplayDuration());
        splashAd.validState.set(false);
        // Otherwise the max duration of 7 s gives 7000 ms.
        assertEquals(7000, splashAd.getDisplayDuration());
        ad.maxDuration = 0;
        // A max duration of 0 falls back to the configured 5000 ms.
        assertEquals(5000, splashAd.getDisplayDuration());
    }

    @Test
    public void theAdsOwnTimeWinsAndStatisticsAddTheirExtraTimeForTypeThree() {
        AdExtras extras = new AdExtras("key");
        extras.config = new AdResponse(new JSONObject());
        // The ad's own time comes from retryCount, already in milliseconds.
        extras.config.settings.retryCount = 3000;
        extras.config.settings.maxDuration = 800;
        ad.setExtras(extras);
        splashAd.setAd(ad);

        assertEquals(3000, splashAd.getDisplayDuration());
        splashAd.adType = 3;
        // Type 3 alone adds nothing.
        assertEquals(3000, splashAd.getDisplayDuration());
        extras.statisticsOn = true;
        // Type 3 with statistics on adds the max duration: 3000 + 800 = 3800 ms.
        assertEquals(3800, splashAd.getDisplayDuration());
    }
}
