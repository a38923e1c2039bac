package com.ss.android.socialbase.downloader.impls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.socialbase.downloader.downloader.DownloadManagerApi;
import com.ss.android.socialbase.downloader.downloader.DownloadNotifier;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.downloader.IDownloadQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndependentProcessDownloaderProxyTest {
    @Test
    public void anUnboundProxyAnswersFromTheInProcessStore() {
        Downloader2.setAppContext(RuntimeEnvironment.getApplication());
        final DownloadServiceConnector connector = new DownloadServiceConnector();
        // Only getConfig has to hand out the connector. The other two settings return null here.
        Downloader2.setSettingsProvider(new Downloader2.Settings2() {
            public IDownloadQuery setCallback(Callback callback) { return null; }
            public DownloadManagerApi getStore() { return null; }
            public DownloadNotifier getConfig() { return connector; }
        });
        // No download runs, so the save path is never touched.
        DownloadInfo info = new DownloadInfo.Builder("http://127.0.0.1/p.bin").name("p.bin").savePath("/tmp").build();
        info.setId(Downloader2.computeTaskIdByKey(info.getUrl(), info.getSavePath()));
        // The info is put straight into the in-process cache, without a download.
        Downloader2.getDownloadCache().updateDownloadInfo(info);

        IndependentProcessDownloaderProxy proxy = new IndependentProcessDownloaderProxy();

        // This proxy is never bound to the service, so it reports the service as not alive and
        // answers isTaskSaved from the in-process store.
        assertFalse(proxy.isServiceAlive());
        assertTrue(proxy.isTaskSaved(info.getId()));
        assertFalse(proxy.isTaskSaved(info.getId() + 1));
    }
}
