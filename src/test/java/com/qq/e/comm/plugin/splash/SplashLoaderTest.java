package com.qq.e.comm.plugin.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qq.e.comm.plugin.adinfo.AdItem;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.error.SdkException;
import com.qq.e.comm.plugin.splash.result.AdLoadCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicReference;

import testsupport.LooperWait;

/** A splash load: its result holder, the stored-ad lookup and the deferred fetch that runs once. */
@RunWith(RobolectricTestRunner.class)
public class SplashLoaderTest {

    private SplashAd splashAd;
    private int results;

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        splashAd = new SplashAd(RuntimeEnvironment.getApplication(), "app", "pos-s", null);
        splashAd.reset();
    }

    @Test
    public void aLoadWithNothingStoredFindsNoAdAndKeepsWaitingUntilReleased() {
        SplashLoader loader = new SplashLoader();
        // A loader that has not been initialized reports no ad available.
        assertTrue(loader.isAdUnavailable());
        loader.init(splashAd, new AdLoadCallback<AdItem>() {
            @Override
            public void onAdLoaded(AdItem ad) {
                results++;
            }

            @Override
            public void onError(SdkException e) {
                results++;
            }
        });
        // init alone puts the loader into waiting, and no callback runs.
        assertFalse(loader.isAdUnavailable());

        // With nothing stored, takeAd gives null and the loader keeps waiting.
        assertNull(loader.takeAd());
        assertFalse(loader.isAdUnavailable());

        loader.release();
        // Only release ends the waiting, and still no callback has run.
        assertTrue(loader.isAdUnavailable());
        assertEquals(0, results);
    }

    @Test
    public void aRequestReachesTheCallbackWithTheLoadFailure() {
        SplashLoader loader = new SplashLoader();
        AtomicReference<SdkException> failure = new AtomicReference<>();
        loader.init(splashAd, new AdLoadCallback<AdItem>() {
            @Override
            public void onAdLoaded(AdItem ad) {
                results++;
            }

            @Override
            public void onError(SdkException e) {
                failure.set(e);
            }
        });

        // The failure arrives asynchronously, so the test waits for onError.
        loader.requestAd();

        LooperWait.until(() -> failure.get() != null);
        assertNotNull(failure.get());
        assertEquals(0, results);
        // After the failure the loader reports no ad available again.
        assertTrue(loader.isAdUnavailable());
    }

    // Each ad request the task makes first sends the 1012001 stat event.
    private static int adRequests() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GDTStat")) {
            // Each request logs one line on the GDTStat tag starting with this event id.
            if (item.msg.startsWith("report [1012001,")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aFetchTaskRequestsAdsOnceAndAReleasedOneNever() {
        SplashLoader.FetchTask task = new SplashLoader.FetchTask(splashAd);
        task.run();
        // A second run of the same task sends no second request.
        task.run();
        assertEquals(1, adRequests());

        SplashLoader.FetchTask released = new SplashLoader.FetchTask(splashAd);
        // With its request cleared, the task does nothing when run and the count stays at one.
        released.request = null;
        released.run();
        assertEquals(1, adRequests());
    }
}
