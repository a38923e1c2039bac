package com.qq.e.comm.plugin.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdExtras;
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

/** The statistics switches and the ready delay an ad's extras give. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExposureHelperTest {

    private AdInfo3 ad;
    private AdExtras extras;

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        ad = new AdInfo3("app", "pos", null, "adpos", AdItem2.REWARD_VIDEO, null, LoadParams.DEFAULT);
        // Extras attached to the ad, which each test changes.
        extras = new AdExtras("key");
        ad.setExtras(extras);
    }

    @Test
    public void withoutExtrasThereAreNoStatisticsAndNoDelay() {
        // An ad that never had extras set.
        AdInfo3 plain = new AdInfo3("app", "pos", null, "adpos", AdItem2.REWARD_VIDEO, null, LoadParams.DEFAULT);
        assertFalse(ExposureHelper.hasStatistics(plain));
        assertEquals(-1, ExposureHelper.getStatisticsType(plain));
        assertEquals(0, ExposureHelper.getDelaySeconds(plain));
        // A null ad gives no delay as well.
        assertEquals(0, ExposureHelper.getDelaySeconds(null));
    }

    @Test
    public void theExtrasDelayAppliesWhenNoLocalSettingIsThereAndANegativeOneMeansNone() {
        // With no local setting, the extras' delay is used as it is.
        extras.delaySeconds = 3;
        assertEquals(3, ExposureHelper.getDelaySeconds(ad));
        // A negative delay counts as none and gives 0, not a negative wait.
        extras.delaySeconds = -4;
        assertEquals(0, ExposureHelper.getDelaySeconds(ad));
    }

    @Test
    public void statisticsCountAsEnabledOnlyWhenOnAndInModeOne() {
        // Mode 1 alone is not enough; statisticsOn must also be set.
        extras.statisticsMode = 1;
        assertFalse(ExposureHelper.isStatisticsEnabled(ad));
        extras.statisticsOn = true;
        assertTrue(ExposureHelper.isStatisticsEnabled(ad));
        // Switching to mode 2 turns statistics off again, even with statisticsOn.
        extras.statisticsMode = 2;
        assertFalse(ExposureHelper.isStatisticsEnabled(ad));
    }
}
