package com.qq.e.comm.plugin.fs.countdown;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.fs.launch.ExposureStats;
import com.qq.e.comm.plugin.ui2.IconTextBar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LabelCountdownTest {

    @Test
    public void labelCountdownRunsTheMinimumExposureAndShowsItsBar() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
        ad.traceId = "label";
        ad.adType = 53;
        ad.duration = 10;
        ExposureStats.updateCache(ad);

        IconTextBar bar = new IconTextBar(RuntimeEnvironment.getApplication());
        // Starts GONE so the check below proves that onCountdownStart showed it.
        bar.setVisibility(View.GONE);
        LabelCountdownView countdown = new SuffixCountdownView(bar, ad);
        // A label countdown runs on the minimum exposure, not the maximum.
        assertEquals(ExposureStats.getMinMillis(), countdown.getCountdownMillis());

        countdown.onCountdownStart();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Hidden again so the next check shows that onCountdownEnd also leaves the bar visible.
        bar.setVisibility(View.GONE);
        countdown.onCountdownEnd();
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
