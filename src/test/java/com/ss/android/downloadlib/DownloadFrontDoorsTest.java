package com.ss.android.downloadlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.adconfig.AdDataDetail;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.download.control.DownloadPresenter;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.activity.JumpKllkActivity;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.impls.DownloadServiceManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.ref.Reference;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;
import testsupport.LooperWait;

/** Downloads started from the SDK's own front doors: the core's download click and the download SDK's ad service. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFrontDoorsTest {
    private final MockWebServer server = new MockWebServer();
    private final byte[] small = bytes(90_000, 1);
    private final byte[] large = bytes(360_000, 2);
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private final AtomicInteger drops = new AtomicInteger();
    private Application app;

    /** What an ad's status listener hears. */
    static class AdListener implements DownloadStatusChangeListener {
        final List<Integer> percents = new CopyOnWriteArrayList<>();
        volatile int finished;
        volatile int failed;

        public void onIdle() { }
        public void onDownloadStart(DownloadModel model, DownloadController controller) { }
        public void onDownloadActive(DownloadShortInfo shortInfo, int percent) { percents.add(percent); }
        public void onDownloadPaused(DownloadShortInfo shortInfo, int percent) { }
        public void onDownloadFailed(DownloadShortInfo shortInfo) { failed++; }
        public void onDownloadFinished(DownloadShortInfo shortInfo) { finished++; }
        public void onInstalled(DownloadShortInfo shortInfo) { }
    }

    private static byte[] bytes(int size, long seed) {
        byte[] b = new byte[size];
        new Random(seed).nextBytes(b);
        return b;
    }

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String range = request.getHeader("Range");
                if (range != null) {
                    ranges.add(range);
                }
                byte[] body = request.getPath().endsWith("/small.apk") ? small : request.getPath().endsWith("/large.apk") ? large : null;
                if (body == null) {
                    return new MockResponse().setResponseCode(404);
                }
                if ("HEAD".equals(request.getMethod())) {
                    return new MockResponse().setHeader("Content-Length", body.length);
                }
                if (range != null) {
                    int from = Integer.parseInt(range.substring(6, range.indexOf('-')));
                    if (from >= body.length) {
                        return new MockResponse().setResponseCode(416);
                    }
                    return new MockResponse().setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length)
                            .setBody(new Buffer().write(body, from, body.length - from));
                }
                if (request.getPath().contains("drop") && drops.getAndIncrement() == 0) {
                    return new MockResponse().setBody(new Buffer().write(body)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
                }
                return new MockResponse().setBody(new Buffer().write(body)).throttleBody(16_000, 10, TimeUnit.MILLISECONDS);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        app = RuntimeEnvironment.getApplication();
        // The ad files go to the app's external download folder; Robolectric doesn't lay it out beside the external
        // cache folder, as a device does, so the user grants storage here.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The Pangle SDK's context, set at its start; its download bridge starts the download SDK on it.
        AdSdkContext.setContext(app);
        AdConfigHolder.getInstance().getDownloadBridge();
    }

    /** Earlier tests in this process may have left the engine on their own application and its service marked running. */
    private void onThisApplication() {
        DownloadConfigs.setContext(app);
        Downloader2.setAppContext(app);
        DownloadServiceManager.getInstance(false).resetStarted();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        DownloadServiceManager.getInstance(false).resetStarted();
    }

    private String url(String name) {
        return "http://127.0.0.1:" + server.getPort() + "/files/" + name;
    }

    /** Runs the main looper, starting the download service whenever the engine asks the system for it, until done holds. */
    private void runUntil(BooleanSupplier done) {
        LooperWait.until(() -> {
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null && DownloadService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
            }
            return done.getAsBoolean();
        });
    }

    private static AdDownloadModel model(long adId, String url, boolean autoInstall) {
        return new AdDownloadModel.Builder().setAdId(adId).setIsAd(true).setDownloadUrl(url)
                .setPackageName("com.example.game" + adId).setAppName("Game " + adId).setAutoInstall(autoInstall).build();
    }

    private static void assertRising(List<Integer> percents) {
        assertTrue(percents.toString(), percents.size() > 1);
        assertTrue(percents.toString(), percents.get(0) < 100);
        for (int i = 1; i < percents.size(); i++) {
            assertTrue(percents.toString(), percents.get(i) >= percents.get(i - 1));
        }
        assertTrue(percents.toString(), percents.get(percents.size() - 1) > percents.get(0));
    }

    private byte[] saved(String url) throws Exception {
        DownloadInfo info = DownloadSdk.getInstance(app).getDownloadInfoByUrl(url);
        return Files.readAllBytes(new File(info.getTargetFilePath()).toPath());
    }

    @Test
    public void theAdServiceDownloadsTwoFilesAndTheAdsListenersHearRisingProgressAndOneFinishEach() throws Exception {
        AdListener installs = new AdListener();
        AdListener keeps = new AdListener();
        onThisApplication();
        DownloadSdk sdk = DownloadSdk.getInstance(app);

        sdk.getAdService().showDialog(app, url("small.apk"), true, model(71L, url("small.apk"), true), null, null, installs, 1);
        sdk.getAdService().showDialog(app, url("large.apk"), true, model(72L, url("large.apk"), false), null, null, keeps, 2);
        runUntil(() -> installs.finished > 0 && keeps.finished > 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(small, saved(url("small.apk")));
        assertArrayEquals(large, saved(url("large.apk")));
        assertRising(installs.percents);
        assertRising(keeps.percents);
        assertEquals(1, installs.finished);
        assertEquals(1, keeps.finished);
        // Each file is fetched whole, from its start.
        assertEquals(List.of(), ranges);
        Reference.reachabilityFence(installs);
        Reference.reachabilityFence(keeps);
    }

    @Test
    public void aDownloadCutOffResumesFromTheBytesItSaved() throws Exception {
        AdListener listener = new AdListener();
        onThisApplication();

        DownloadSdk.getInstance(app).getAdService().showDialog(app, url("drop/large.apk"), true, model(75L, url("drop/large.apk"), true), null, null, listener, 4);
        runUntil(() -> listener.finished > 0 || listener.failed > 0);

        // The engine sets its temporary file to the whole size before writing; only the bytes it saved count.
        assertFalse(ranges.isEmpty());
        for (String range : ranges) {
            long from = Long.parseLong(range.substring(6, range.length() - 1));
            assertTrue(range, from > 0 && from < large.length);
        }
        assertRising(listener.percents);
        assertEquals(1, listener.finished);
        assertArrayEquals(large, saved(url("drop/large.apk")));
        Reference.reachabilityFence(listener);
    }

    @Test
    public void aBadUrlReachesTheAdsListenerAsAFailure() {
        AdListener listener = new AdListener();
        onThisApplication();

        DownloadSdk.getInstance(app).getAdService().showDialog(app, url("missing.apk"), true, model(73L, url("missing.apk"), false), null, null, listener, 3);
        runUntil(() -> listener.failed > 0);

        assertEquals(1, listener.failed);
        assertEquals(0, listener.finished);
        Reference.reachabilityFence(listener);
    }

    private DownloadPresenter presenter(String key, String url) {
        AdInfo2 ad = new AdInfo2();
        ad.setUniqueKey(key);
        AdDataDetail detail = new AdDataDetail();
        detail.setPackageName("com.example.game" + key);
        ad.setBiddingInfo(detail);
        return new DownloadPresenter(app, url, ad, "feed");
    }

    /** Clicks the ad, as the core does, and answers the compliance page that opens with the given button. */
    private TTDelegateActivity clickAndAnswer(DownloadPresenter presenter, int button) {
        presenter.reportEvent(new JSONObject());
        Intent[] started = new Intent[1];
        LooperWait.until(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(TTDelegateActivity.class.getName(), started[0].getComponent().getClassName());
        TTDelegateActivity page = Robolectric.buildActivity(TTDelegateActivity.class, started[0]).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static boolean done(DownloadInfo info) {
        return info != null && info.getStatus() == -3;
    }

    @Test
    public void theCoresDownloadClickOpensTheCompliancePageAndItsConfirmSavesTheAdsFile() throws Exception {
        onThisApplication();
        DownloadPresenter first = presenter("74", url("small.apk"));
        DownloadPresenter second = presenter("76", url("large.apk"));

        TTDelegateActivity page = clickAndAnswer(first, DialogInterface.BUTTON_POSITIVE);
        clickAndAnswer(second, DialogInterface.BUTTON_POSITIVE);
        DownloadSdk sdk = DownloadSdk.getInstance(app);
        runUntil(() -> done(sdk.getDownloadInfoByUrl(url("small.apk"))) && done(sdk.getDownloadInfoByUrl(url("large.apk"))));

        assertTrue(page.isFinishing());
        assertArrayEquals(small, saved(url("small.apk")));
        assertArrayEquals(large, saved(url("large.apk")));
        Reference.reachabilityFence(first);
        Reference.reachabilityFence(second);
    }

    @Test
    public void aCancelOnTheCompliancePageStartsNoDownload() {
        onThisApplication();
        DownloadPresenter presenter = presenter("77", url("small.apk"));

        TTDelegateActivity page = clickAndAnswer(presenter, DialogInterface.BUTTON_NEGATIVE);

        assertTrue(page.isFinishing());
        assertNull(DownloadSdk.getInstance(app).getDownloadInfoByUrl(url("small.apk")));
        assertEquals(0, server.getRequestCount());
        Reference.reachabilityFence(presenter);
    }

    @Test
    public void theJumpScreenStartsOnTheContextTheDownloadSdkWasStartedOn() {
        JumpKllkActivity activity = Robolectric.buildActivity(JumpKllkActivity.class, new Intent()).setup().get();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDownloadSdkFirstAskedForOffTheMainThreadIsHandedBackAtOnce() throws Exception {
        onThisApplication();
        DownloadSdk.setInstance(null);
        DownloadSdk[] got = new DownloadSdk[1];
        Thread worker = new Thread(() -> got[0] = DownloadSdk.getInstance(app));
        worker.start();
        worker.join();

        assertNotNull(got[0]);
        assertSame(got[0], DownloadSdk.getInstance(app));
    }
}
