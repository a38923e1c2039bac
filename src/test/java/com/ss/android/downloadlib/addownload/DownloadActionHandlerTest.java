package com.ss.android.downloadlib.addownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ss.android.download.api.config.AppInfoConfig;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.socialbase.downloader.downloader.DownloadEngineTest;
import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.impls.DownloadServiceManager;
import com.ss.android.socialbase.downloader.impls.OkHttpDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.LooperWait;

@RunWith(RobolectricTestRunner.class)
public class DownloadActionHandlerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Loopback with port 0, so the server takes any free local port and the download URL
        // points at it.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        app = RuntimeEnvironment.getApplication();
        // The engine and the configs are static, so every test sets the context, the HTTP service
        // and the app info again before it builds a handler.
        Downloader2.setAppContext(app);
        Downloader2.setHttpService(new OkHttpDownloadService());
        DownloadConfigs.setContext(app);
        DownloadConfigs.setAppInfoConfig(new AppInfoConfig());
        // Other tests in this process may have left the shared download service marked running.
        DownloadServiceManager.getInstance(false).resetStarted();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Reset again afterwards, so the next test, in this class or another, does not find the
        // service marked running.
        DownloadServiceManager.getInstance(false).resetStarted();
    }

    @Test
    public void anAdsApkIsDownloadedIntoTheModelsFolder() throws Exception {
        // Every request gets the same body whatever its path or headers, so the test does not
        // depend on how many requests the engine makes.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("apk bytes");
            }
        });
        AdDownloadModel model = new AdDownloadModel.Builder().setAdId(31L).setIsAd(true)
                .setDownloadUrl(server.url("/files/game.apk").toString()).setPackageName("com.example.game")
                .setAppName("Game").setAutoInstall(true).setFileName("game.apk").setFilePath(folder.getRoot().getAbsolutePath()).build();
        // downloadRecord is assigned directly, and the bundle id and the model's ad id are both
        // 31.
        DownloadActionHandler handler = new DownloadActionHandler(null);
        handler.downloadRecord = new ModelBundle(31L, model, new AdDownloadEventConfig.Builder().build(),
                new AdDownloadController.Builder().build());

        // The listener is the task's main-thread listener: its calls are posted to the main looper.
        final DownloadEngineTest.FinalStatus finalStatus = new DownloadEngineTest.FinalStatus();
        int id = handler.startDownload(app, finalStatus);
        // The system starts the download service that the task asked for.
        Intent started = shadowOf(app).getNextStartedService();
        // Robolectric only records the start request. The service has to be created and given a
        // start command here, or the download never runs and the final status never arrives.
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        LooperWait.until(() -> finalStatus.done.getCount() == 0);

        assertNotEquals(0, id);
        assertEquals(0, finalStatus.done.getCount());
        assertEquals(-3, finalStatus.status);
        assertEquals(id, finalStatus.info.getId());
        // The file is written under the model's file path, with the model's file name.
        File file = new File(folder.getRoot(), "game.apk");
        assertEquals("apk bytes", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
