package com.ss.android.socialbase.appdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.provider.OpenableColumns;

import com.ss.android.socialbase.appdownloader.depend.DownloadActionListener;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The downloader's services, job service, receiver and file provider, declared in the manifest, start on the engine's calls. */
@RunWith(RobolectricTestRunner.class)
public class DownloadComponentsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Downloader2.setAppContext(app);
    }

    @Test
    public void theNotificationServicePostsTheNotificationItIsSent() throws Exception {
        // A small icon is set because the platform refuses to post a notification without one.
        Notification notification = new Notification.Builder(app, "downloads")
                .setSmallIcon(android.R.drawable.stat_sys_download).build();
        // This does not post directly. It starts the notification service with the notification,
        // which is checked next.
        DownloadNotificationManager.getInstance().showNotification(7, 1, notification);

        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(DownloadNotificationService.class.getName(), sent.getComponent().getClassName());
        // Robolectric only records the start request, so the service is created and given its
        // start command here.
        DownloadNotificationService service = Robolectric.buildService(DownloadNotificationService.class, sent)
                .create().startCommand(0, 1).get();
        // the service's worker runs its tasks in order, so this one runs after the posting
        CountDownLatch posted = new CountDownLatch(1);
        DownloadNotificationService.getScheduler(service).post(posted::countDown);
        // The five-second bound makes a stuck worker fail the test instead of hanging it.
        assertTrue(posted.await(5, TimeUnit.SECONDS));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(7));
    }

    @Test
    public void theHandleServiceStartsForTheMultiProcessEngine() {
        // The static mode is saved so the finally block can put it back.
        boolean multiProcess = Downloader2.isDownloadInMultiProcess();
        try {
            Downloader2.startDownloadService();

            Intent sent = shadowOf(app).getNextStartedService();
            assertEquals(DownloadHandleService.class.getName(), sent.getComponent().getClassName());
            DownloadHandleService service = Robolectric.buildService(DownloadHandleService.class, sent).create().get();
            // START_NOT_STICKY means the system does not restart this service on its own after
            // killing it.
            assertEquals(Service.START_NOT_STICKY, service.onStartCommand(sent, 0, 1));
        } finally {
            // the engine's flag is static: later tests in this sandbox see the mode they started with
            ReflectionHelpers.setStaticField(Downloader2.class, "downloadInMultiProcess", multiProcess);
        }
    }

    @Test
    public void aScheduledRetryRunsAsAJobOfTheRetryService() {
        // No server runs, because only the scheduling and the job's start are checked.
        DownloadInfo info = new DownloadInfo.Builder("http://127.0.0.1/j.bin").name("j.bin")
                .savePath(folder.getRoot().getAbsolutePath()).build();
        info.setId(Downloader2.computeTaskIdByKey(info.getUrl(), info.getSavePath()));
        RetryJobSchedulerService.scheduleRetry(info, 30000, false, 1);

        // the job goes to the scheduler of the engine's context
        JobScheduler scheduler = (JobScheduler) Downloader2.getAppContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The job id is the task id, so the pending job is looked up by it.
        JobInfo job = shadowOf(scheduler).getPendingJob(info.getId());
        assertEquals(RetryJobSchedulerService.class.getName(), job.getService().getClassName());
        // Robolectric does not run scheduled jobs, so the service is built here and the job is
        // started by hand with the same id.
        RetryJobSchedulerService service = Robolectric.buildService(RetryJobSchedulerService.class).create().get();
        JobParameters params = new JobParameters(null, null, info.getId(), new PersistableBundle(), new Bundle(),
                null, 0, false, false, false, null, null, null);
        // the retry is handed to the retry manager and the job ends at once
        assertFalse(service.onStartJob(params));
    }

    @Test
    public void theReceiverPassesAPackageEventToTheEventHandler() throws Exception {
        // A one-slot array is used because the anonymous listener can only capture effectively
        // final locals.
        final String[] heard = {null};
        final CountDownLatch installed = new CountDownLatch(1);
        // Only onAppInstalled records anything, and the other callbacks do nothing.
        AppDownloadController.getInstance().init(app, null, null, new DownloadActionListener() {
            public void onDownloadEvent(int id, int status, String url, int total, long chunks) { }
            public boolean shouldAutoInstall(int id, boolean enabled) { return false; }
            public void handleInstallFailure(DownloadInfo info) { }
            public boolean isInstallCheckEnabled() { return false; }
            public void onAppInstalled(Context context, String packageName) {
                heard[0] = packageName;
                installed.countDown();
            }
            public void onPackageNameResolved(int id, int status, String url, String packageName, String cause) { }
        }, null);
        // an install registers the receiver for package events; a registration left from an earlier app is dropped first
        AppDownloadController.getInstance().unregisterDownloadReceiver();
        AppDownloadController.getInstance().registerDownloadReceiver();

        // the package broadcast the controller registered the receiver for
        ShadowApplication.Wrapper registered = null;
        // Other DownloadReceiver registrations may be present. The one whose filter has two
        // actions is taken as the package-event registration, and the last match is kept.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof DownloadReceiver && wrapper.getIntentFilter().countActions() == 2) {
                registered = wrapper;
            }
        }
        assertNotNull(registered);
        // The action and the scheme come from the registered filter itself, so the broadcast
        // matches it whatever they are. The data is that scheme followed by the package name.
        app.sendBroadcast(new Intent(registered.getIntentFilter().getAction(0),
                Uri.parse(registered.getIntentFilter().getDataScheme(0) + ":com.example.game")));

        // The broadcast is delivered on the main looper, which only runs when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // the receiver hands the event to the engine's executor, which calls the event handler
        assertTrue(installed.await(5, TimeUnit.SECONDS));
        assertEquals("com.example.game", heard[0]);
    }

    @Test
    public void theFileProviderSharesADownloadedFile() throws Exception {
        // The authority is read from the manifest, so the test follows whatever it declares. The
        // last FileProvider entry found is the one used.
        String authority = null;
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            if (provider.name.equals("androidx.core.content.FileProvider")) {
                authority = provider.authority;
            }
        }
        // The stored value is read back below and passed to getFileUri, and the resulting URI must
        // carry it as its authority.
        AppDownloadController.getInstance().setCustomSavePath(authority);
        File apk = folder.newFile("game.apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});

        // The URI is checked for the content scheme and this authority, not for a plain file path.
        Uri uri = DownloadInstallHelper.getFileUri(1, null, app, AppDownloadController.getInstance().getCustomSavePath(), apk);

        assertEquals("content", uri.getScheme());
        assertEquals(authority, uri.getAuthority());
        // Querying through the resolver shows that the provider maps the URI back to the file,
        // with its name and its 3 bytes.
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            // The single row must be selected before any column is read.
            cursor.moveToFirst();
            assertEquals("game.apk", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(3, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
