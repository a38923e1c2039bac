package com.qq.e.comm.plugin.fs.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdDataSource;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.IntentUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLaunchHelperTest {

    /**
     * An ad that is its own data source, used where the helper treats data sources differently.
     */
    private static class SourceAd extends AdInfo3 implements AdDataSource {
        SourceAd() {
            super("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
        }

        @Override
        public AdInfo3 getAd() {
            return this;
        }

        @Override
        public String getLandingUrl() {
            return null;
        }

        @Override
        public boolean isValid() {
            return true;
        }
    }

    private static AdInfo3 plainAd() {
        return new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
    }

    @Test
    public void launchWithoutContextStartsAdActivityInNewTask() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        // With a null context the activity is started from the application, so the intent must
        // carry FLAG_ACTIVITY_NEW_TASK.
        AdLaunchHelper.launchActivity(null, plainAd(), false);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IntentUtil.getAdActivityName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void splashAdsTakeTheSplashLaunchType() {
        // The splash flag gives launch type 8 for a plain ad.
        assertEquals(8, AdLaunchHelper.getLaunchType(plainAd(), true));
    }

    @Test
    public void entryTenQualifiesOnlyForDataSources() {
        // Entry 10 counts as special only for a data-source ad.
        assertTrue(AdLaunchHelper.isSpecialType(new SourceAd(), 10));
        assertFalse(AdLaunchHelper.isSpecialType(plainAd(), 10));
    }

    @Test
    public void forcedDeviceReportMakesSpecialRequest() {
        // A fresh request is not special; setting forceDeviceReport alone makes it special.
        ClickRequest request = new ClickRequest(plainAd());
        assertFalse(AdLaunchHelper.isSpecialRequest(request));
        request.forceDeviceReport = true;
        assertTrue(AdLaunchHelper.isSpecialRequest(request));
    }
}
