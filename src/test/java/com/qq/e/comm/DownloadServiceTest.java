package com.qq.e.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SDK's download service: started from the download list entry, declared in the manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadServiceTest {

    @Test
    public void downloadListEntryStartsTheDeclaredService() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService.enterAPPDownloadListPage(app);

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());

        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().get();
        // Without an app id the start is dropped: not sticky, and the service does not stop itself.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(started, 0, 1));
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void restartWithoutIntentStopsItself() {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 3));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void bindWithoutAppIdGetsNoBinder() {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        assertNull(service.onBind(new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)));
    }
}
