package com.ss.android.downloadlib;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.ss.android.download.api.config.AppInfoConfig;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.AdDownloadHandlerImpl;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.socialbase.downloader.downloader.Downloader2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manager keeps one handler per URL. It pools a handler only once its listeners are gone and
 * hands it out again for another URL.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDownloadManagerTest {
    /**
     * A listener without behaviour. These tests only check which handler serves a URL.
     */
    private final DownloadStatusChangeListener listener = new DownloadStatusChangeListener() {
        public void onIdle() { }
        public void onDownloadStart(DownloadModel model, DownloadController controller) { }
        public void onDownloadActive(DownloadShortInfo shortInfo, int percent) { }
        public void onDownloadPaused(DownloadShortInfo shortInfo, int percent) { }
        public void onDownloadFailed(DownloadShortInfo shortInfo) { }
        public void onDownloadFinished(DownloadShortInfo shortInfo) { }
        public void onInstalled(DownloadShortInfo shortInfo) { }
    };
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The engine and the download configs both need the application before any startDownload.
        Downloader2.setAppContext(app);
        DownloadConfigs.setContext(app);
        DownloadConfigs.setAppInfoConfig(new AppInfoConfig());
    }

    private AdDownloadModel model(long adId, String url) {
        return new AdDownloadModel.Builder().setAdId(adId).setIsAd(true).setDownloadUrl(url)
                .setPackageName("com.example.game" + adId).build();
    }

    @Test
    public void oneHandlerServesEveryViewOfTheSameUrl() {
        String url = "https://example.com/one.apk";
        AdDownloadManager manager = AdDownloadManager.getInstance();

        manager.startDownload(app, 1, listener, model(41L, url));
        AdDownloadHandlerImpl first = manager.getTaskByUrl(url);
        // A second start for the same URL with another key reuses the first handler instead of
        // creating a new one.
        manager.startDownload(app, 2, listener, model(41L, url));

        assertNotNull(first);
        assertSame(first, manager.getTaskByUrl(url));
    }

    @Test
    public void aHandlerIsPooledOnlyOnceAllItsListenersAreGoneAndIsReusedForTheNextUrl() {
        String url = "https://example.com/two.apk";
        String next = "https://example.com/three.apk";
        AdDownloadManager manager = AdDownloadManager.getInstance();
        // Key 3 is the only listener added from outside.
        manager.startDownload(app, 3, listener, model(42L, url));
        AdDownloadHandlerImpl handler = manager.getTaskByUrl(url);

        // The handler's own placeholder listener keeps it active.
        manager.recycleTask(url, 3);
        assertSame(handler, manager.getTaskByUrl(url));
        // Key 0 drops every listener.
        manager.recycleTask(url, 0);
        assertNull(manager.getTaskByUrl(url));
        // A new URL takes the pooled handler instead of a new one.
        manager.startDownload(app, 4, listener, model(43L, next));

        assertSame(handler, manager.getTaskByUrl(next));
    }
}
