package com.qq.e.comm.plugin.apkmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.qq.e.comm.DownloadService;
import com.qq.e.comm.managers.plugin.POFactory;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.plugin.apkmanager.util.ApkUtils;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetAddress;

import testsupport.LooperWait;

/** The download service delegate downloads an app's APK and hands the checked file to the system installer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkInstallChainTest {

    private MockWebServer server;

    @Before
    public void start() throws Exception {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        server = new MockWebServer();
        // Every request gets 4096 zero bytes, whatever its path.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(new Buffer().write(new byte[4096]));
            }
        });
        // Binds to loopback on a free port, so the task's URL can only be taken from the server
        // after it starts.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void downloadedApkGoesToTheSystemInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = "com.example.game";
        ApkDownloadTask task = new ApkDownloadTask(pkg, 1, "Game", null, null, null, null,
                server.url("/game.apk").toString(), "pos", pkg, new Bundle(), 0, System.currentTimeMillis(), 0,
                "task-1", "session-1");
        // The downloaded file is written to this path, so the archive info must be registered at
        // exactly this path.
        File apk = ApkUtils.getApkFile(task);
        PackageInfo archive = new PackageInfo();
        archive.packageName = pkg;
        // Reporting this package name for the file is what lets the check on the downloaded
        // archive pass.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        // The delegate needs a real service host, which Robolectric builds through the service
        // lifecycle.
        Service host = Robolectric.setupService(DownloadService.class);
        SVSD delegate = new POFactory().getAPKDownloadServiceDelegate(host);
        delegate.onCreate();
        // The service asks not to be restarted if its process is killed.
        assertEquals(Service.START_NOT_STICKY, delegate.onStartCommand(DownloadIntents.newTaskIntent(app, task), 0, 1));

        // The download runs on the SDK's cached thread pool, which offers nothing to wait on.
        LooperWait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertNotNull(installer);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals(apk.getAbsolutePath(), installer.getData().getPath());
        // At least one request shows the file was fetched from the server.
        assertTrue(server.getRequestCount() > 0);
    }
}
