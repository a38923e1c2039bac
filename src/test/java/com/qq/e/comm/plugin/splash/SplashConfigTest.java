package com.qq.e.comm.plugin.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Splash settings as read with nothing configured: the defaults and the rules around them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashConfigTest {

    private AdInfo3 ad;

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        ad = new AdInfo3("app", "pos", null, "adpos", AdItem2.DEFAULT, null, LoadParams.DEFAULT);
    }

    @Test
    public void unsetValuesGiveTheBuiltInDefaults() {
        // Compared exactly: 0.95 for the first flag alone, 0.85 for the second alone, 0.75 for
        // neither.
        assertEquals(0.95d, SplashConfig.getRateByType(true, false), 0d);
        assertEquals(0.85d, SplashConfig.getRateByType(false, true), 0d);
        assertEquals(0.75d, SplashConfig.getRateByType(false, false), 0d);
        // The local value 5 means unset, so the remote default in milliseconds applies.
        assertEquals(5000, SplashConfig.getTimeoutMillis(ad));
        // Tenths of a second: the default 5 waits 500 ms.
        assertEquals(500, SplashConfig.getMaxWaitMillis("pos"));
        // With nothing configured, an ad is neither downloaded nor shown.
        assertFalse(SplashConfig.isNeedDownload(ad));
        assertFalse(SplashConfig.shouldShowAd(ad));
    }

    @Test
    public void preloadedAdsAndMissingAdsGetNoPriority() {
        // A null ad gets priority 0 and does not throw.
        assertEquals(0, SplashConfig.getPriority(null));
        // An ad that was not preloaded gets 3.
        assertEquals(3, SplashConfig.getPriority(ad));
        ad.preloaded = true;
        // The same ad, once preloaded, drops to 0.
        assertEquals(0, SplashConfig.getPriority(ad));
    }
}
