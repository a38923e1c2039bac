package com.ss.android.socialbase.downloader.impls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.downloader.DownloadEngineTest;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerImpl2Test {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Downloader2.setAppContext(RuntimeEnvironment.getApplication());
        Downloader2.setHttpService(new OkHttpDownloadService());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aFinishedDownloadIsFoundByItsUrlAndFolder() throws Exception {
        server.enqueue(new MockResponse().setBody("kept"));
        String url = server.url("/files/m.bin").toString();
        String path = folder.getRoot().getAbsolutePath();
        DownloadInfo info = new DownloadInfo.Builder(url).name("m.bin").savePath(path).build();
        info.setId(Downloader2.computeTaskIdByKey(url, path));
        assertEquals(-3, DownloadEngineTest.download(info, false));

        DownloadManagerImpl2 manager = new DownloadManagerImpl2(true);
        assertEquals(info.getId(), manager.findDownloadInfo(url, path).getId());
        assertTrue(manager.isTaskSaved(info.getId()));
        assertNull(manager.findDownloadInfo(url, path + "/other"));
        assertFalse(manager.isTaskSaved(info.getId() + 1));
    }

    @Test
    public void aListenerAddedToAFinishedTaskHearsItsSuccess() throws Exception {
        server.enqueue(new MockResponse().setBody("kept"));
        String url = server.url("/files/l.bin").toString();
        String path = folder.getRoot().getAbsolutePath();
        DownloadInfo info = new DownloadInfo.Builder(url).name("l.bin").savePath(path).build();
        info.setId(Downloader2.computeTaskIdByKey(url, path));
        assertEquals(-3, DownloadEngineTest.download(info, false));

        DownloadEngineTest.FinalStatus listener = new DownloadEngineTest.FinalStatus();
        new DownloadManagerImpl2(true).addDownloadListener(info.getId(), listener.hashCode(), listener, ListenerType.MAIN, true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(-3, listener.status);
    }
}
