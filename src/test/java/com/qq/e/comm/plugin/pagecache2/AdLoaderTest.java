package com.qq.e.comm.plugin.pagecache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdCallback;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config4.AdRequest;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.error.SdkException;
import com.qq.e.comm.plugin.report.ReportContext;
import com.qq.e.comm.plugin.storage.ReportInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page-cache load hands its outcome to the load callback. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    // The load report level, read once when the reporter loads; 1 turns the load reports on.
    private static final String LEVEL_KEY = decrypt_string.decrypt(new int[]{37310, 204, 200, 208, 221, 220, 202});

    @Test
    public void aLoadReachesTheCallbackWithTheLoadFailure() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        // Must be set before anything here first uses the reporter, since the level is read only
        // once.
        ServiceLocator.getInstance().getSettings().putValue(LEVEL_KEY, 1);
        final List<SdkException> failures = new ArrayList<>();
        final List<PageBatch> loaded = new ArrayList<>();

        // The assertions follow directly, so the callback must already have run, exactly once, by
        // the time loadAds returns.
        new AdLoader("pos").loadAds(new AdRequest("req-1"), new ReportContext(AdItem2.SPLASH, "pos"),
                new AdCallback("pos", AdItem2.SPLASH, ServiceLocator.getInstance().getSettings()),
                new AdLoader.LoadCallback() {
                    @Override
                    public void onAdsLoaded(PageBatch pageBatch) {
                        loaded.add(pageBatch);
                    }

                    @Override
                    public void onAdsFailed(SdkException sdkException) {
                        failures.add(sdkException);
                    }
                }, new ReportInfo());

        assertEquals(1, failures.size());
        // A failed load must not also report a batch.
        assertTrue(loaded.isEmpty());
    }
}
