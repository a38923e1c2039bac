package com.qq.e.comm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.IntentUtil;
import com.qq.ads.comm.plugin.util.SdkInitializer;
import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.apkmanager.DownloadIntents;
import com.qq.e.comm.plugin.apkmanager.state.ApkStateManager;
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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import testsupport.LooperWait;

/** The SDK's download service: after the SDK's own init it opens the list page and downloads and installs each task's APK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadServiceTest {

    // The init config entry that the download intents carry as the service's app id.
    private static final String APP_ID_KEY = decrypt_string.decrypt(new int[]{58712, 40, 54});

    private Application app;
    private MockWebServer server;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        // Paths ending in /missing.apk get a 404. Every other path gets the 4096-byte body derived
        // from that path.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/missing.apk")) {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().setBody(new Buffer().write(body(request.getPath())));
            }
        });
        // Loopback with port 0 lets the OS pick a free port for each test.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Gives each path a fixed body. Byte i is i*31 plus the path length, cut to a byte, so for
     * "/first.apk" (10 chars) byte 1 is 41. Paths of different lengths therefore get different
     * files.
     */
    private static byte[] body(String path) {
        byte[] bytes = new byte[4096];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31 + path.length());
        }
        return bytes;
    }

    // The APK's archive reads as the task's package, so the SDK's own file check passes.
    private ApkDownloadTask task(String pkg, String path) {
        // The server URL goes in the slot that getTitle() returns. The content check below parses
        // the path back from it.
        ApkDownloadTask task = new ApkDownloadTask(pkg, 1, "Game", null, null, null, null,
                server.url(path).toString(), "pos", pkg, new Bundle(), 0, System.currentTimeMillis(), 0,
                pkg + "-task", "session-1");
        PackageInfo archive = new PackageInfo();
        archive.packageName = pkg;
        // Registered at the path where the task's APK will be written, before the download creates
        // that file.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(ApkUtils.getApkFile(task).getAbsolutePath(), archive);
        return task;
    }

    @Test
    public void afterTheSdkInitTheListPageOpensAndEachApkIsDownloadedAndInstalled() throws Exception {
        // The app id in the init config is what lets the service accept starts.
        SdkInitializer.initWithConfig(app, new JSONObject().put(APP_ID_KEY, "1200"));
        ApkDownloadTask first = task("com.example.first", "/first.apk");
        ApkDownloadTask second = task("com.example.second", "/second.apk");
        ApkDownloadTask missing = task("com.example.missing", "/missing.apk");

        DownloadService.enterAPPDownloadListPage(app);
        // enterAPPDownloadListPage only starts the service. The test builds the service itself and
        // feeds it the captured intent.
        Intent listPage = shadowOf(app).getNextStartedService();
        DownloadService service = Robolectric.buildService(DownloadService.class, listPage).create().get();
        // Each command gets a new, increasing start id.
        int startId = 1;
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(listPage, 0, startId++));
        for (ApkDownloadTask task : new ApkDownloadTask[]{first, second, missing}) {
            service.onStartCommand(DownloadIntents.newTaskIntent(app, task), 0, startId++);
        }

        List<Intent> started = new ArrayList<>();
        // Downloads finish asynchronously. Wait for three started activities (the list page and
        // two installers) and for the 404 task to reach state 16.
        LooperWait.until(() -> {
            // Each poll drains every activity started so far, so none is lost between polls.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            return started.size() == 3 && ApkStateManager.getInstance().getApkState(app, missing.getReportUrl(), false) == 16;
        });

        assertEquals(3, started.size());
        // The list page comes first because it was requested before any task.
        assertEquals(IntentUtil.getAdActivityName(), started.get(0).getComponent().getClassName());
        List<String> installed = new ArrayList<>();
        // The other two are installer intents whose data path is the downloaded file. The order of
        // the two downloads is not checked.
        for (Intent installer : started.subList(1, 3)) {
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            installed.add(installer.getData().getPath());
        }
        for (ApkDownloadTask task : new ApkDownloadTask[]{first, second}) {
            File apk = ApkUtils.getApkFile(task);
            assertTrue(installed.contains(apk.getAbsolutePath()));
            // The saved file holds exactly the bytes served for that task's path.
            assertArrayEquals(body(Uri.parse(task.getTitle()).getPath()), Files.readAllBytes(apk.toPath()));
        }
        // The bad URL's download failed: its state is failed and no installer was started for it.
        assertEquals(16, ApkStateManager.getInstance().getApkState(app, missing.getReportUrl(), false));
        // A 404 leaves no APK file behind.
        assertFalse(ApkUtils.getApkFile(missing).exists());
    }

    @Test
    public void withoutAnAppIdTheStartIsDropped() {
        // An empty config gives no app id.
        ServiceLocator.getInstance().initialize(app, new JSONObject());
        DownloadService.enterAPPDownloadListPage(app);

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        // The list page request still starts the service, and the drop happens later in
        // onStartCommand.
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());

        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().get();
        // Without an app id the start is dropped: not sticky, and the service does not stop itself.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(started, 0, 1));
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void restartWithoutIntentStopsItself() {
        // Android passes a null intent when it restarts a sticky service.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 3));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void bindWithoutAppIdGetsNoBinder() {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Binding with a plain intent and no app id yields no binder.
        assertNull(service.onBind(new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)));
    }
}
