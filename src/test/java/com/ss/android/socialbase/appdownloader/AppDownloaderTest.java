package com.ss.android.socialbase.appdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.ss.android.socialbase.downloader.downloader.DownloadEngineTest;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.impls.OkHttpDownloadService;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AppDownloaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Loopback with port 0, so the server takes any free local port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        app = RuntimeEnvironment.getApplication();
        Downloader2.setAppContext(app);
        Downloader2.setHttpService(new OkHttpDownloadService());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The id comes from the URL and the save path, so each file name gets its own task and the
     * helpers can find that task by id.
     */
    private DownloadInfo info(String name) {
        DownloadInfo info = new DownloadInfo.Builder(server.url("/files/" + name).toString())
                .name(name).savePath(folder.getRoot().getAbsolutePath()).build();
        info.setId(Downloader2.computeTaskIdByKey(info.getUrl(), info.getSavePath()));
        return info;
    }

    @Test
    public void theHandlerServiceStopsItselfOnceItsIntentIsHandled() {
        // A bare intent with no extras still leads the service to stop itself once it is handled.
        DownloadHandlerService service = Robolectric.buildService(DownloadHandlerService.class, new Intent())
                .create().startCommand(0, 1).get();

        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theUnknownSourceScreenClosesItselfWithoutAnInstallConfig() {
        // Launched with no intent extras, so there is no install config and the screen finishes
        // during setup.
        JumpUnknownSourceActivity activity = Robolectric.buildActivity(JumpUnknownSourceActivity.class).setup().get();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDeleteScreenClosesItselfWhenTheTaskIsUnknown() {
        // Launched without extras, so no task can be found and the screen finishes during setup.
        DownloadTaskDeleteActivity activity = Robolectric.buildActivity(DownloadTaskDeleteActivity.class).setup().get();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFinishedDownloadThatIsNoPackageIsNotInstalled() throws Exception {
        // Served once, and the body is plain text rather than a package.
        server.enqueue(new MockResponse().setBody("not a package"));
        DownloadInfo info = info("f.bin");
        assertEquals(-3, DownloadEngineTest.download(info, false));

        // The download finished, but the file is not a package, so installApk returns 2.
        assertEquals(2, DownloadInstallHelper.installApk(app, info.getId(), false));
    }

    @Test
    public void anAppCountsAsInstalledOnlyFromTheDownloadsVersionOn() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game";
        // Installed at version 5, so a download of version 5 counts as installed and one of
        // version 6 does not. An installed version at or above the download's version counts.
        installed.versionCode = 5;
        shadowOf(app.getPackageManager()).installPackage(installed);
        DownloadInfo info = info("g.apk");
        info.setPackageName("com.example.game");

        info.setAppVersionCode(5);
        assertTrue(DownloadInstallHelper.isAppInstalled(app, info));
        info.setAppVersionCode(6);
        assertFalse(DownloadInstallHelper.isAppInstalled(app, info));
    }
}
