package com.qq.e.comm.plugin.fs.launch;

import static org.junit.Assert.assertEquals;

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

/**
 * ExposureStats keeps its cache in static state, which is why each test starts with a fresh trace
 * id.
 */
@RunWith(RobolectricTestRunner.class)
public class ExposureStatsTest {

    @Before
    public void startSdk() {
        // An empty config leaves the defaults in force: the 30 s cap and the 5000 ms end limit.
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    private static AdInfo3 video(String traceId, boolean skippable) {
        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
        ad.traceId = traceId;
        ad.adType = 53;
        // A 10 s duration gives the 9000 ms minimum below: (10 - 1) * 1000.
        ad.duration = 10;
        ad.skipEnabled = skippable;
        return ad;
    }

    @Test
    public void oldStyleVideoSkipsBeforeTheEndAndCapsTheEndAtFiveSeconds() {
        ExposureStats.updateCache(video("t1", true));
        // Skippable from duration minus one (9 s), under the default cap of 30 s.
        assertEquals(9000, ExposureStats.getMinMillis());
        // The end limit defaults to 5000 ms, below (10 - 1) * 1000.
        assertEquals(5000, ExposureStats.getMaxMillis());

        // A base value of 2 takes 2000 ms off the end limit: 5000 - 2000 = 3000.
        ExposureStats.setBaseValue(2);
        assertEquals(3000, ExposureStats.getMaxMillis());
        // The same trace id keeps the cache and its offset.
        ExposureStats.updateCache(video("t1", true));
        assertEquals(3000, ExposureStats.getMaxMillis());
    }

    @Test
    public void unskippableAdHasNoMinimumAndANewAdDropsTheOffset() {
        // The offset is set before the new trace id arrives, and updateCache for "t2" drops it, so
        // the end limit is back at 5000.
        ExposureStats.setBaseValue(2);
        ExposureStats.updateCache(video("t2", false));
        // -1000 ms is what an unskippable ad reports as its minimum.
        assertEquals(-1000, ExposureStats.getMinMillis());
        assertEquals(5000, ExposureStats.getMaxMillis());
    }
}
