package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Handler;

import com.common.decrypt_string;
import com.valnezo.sdk.utils.IronSourceStorageUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleDownloaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Writes the next queued body into the requested file, or fails when the queue holds null. */
    private static class FakeDownloader implements FileDownloader {
        final List<String> bodies = new ArrayList<>();
        final List<String> urls = new ArrayList<>();
        private DownloadListener2 listener;

        @Override
        public void setListener(DownloadListener2 listener) {
            this.listener = listener;
        }

        @Override
        public String getRootPath() {
            return "";
        }

        @Override
        public void download(DownloadFile file, String url) {
            urls.add(url);
            CacheFile target = new CacheFile((String) file.getFolderPath(), file.getFileName());
            String body = bodies.remove(0);
            if (body == null) {
                listener.onFileFailed(target, new ErrorInfo(ErrorInfo.DEFAULT_CODE, "not found"));
                return;
            }
            try {
                target.getParentFile().mkdirs();
                Files.write(target.toPath(), body.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            listener.onFileLoaded(target);
        }

        @Override
        public void downloadWithTimeouts(DownloadFile file, String url, int connectionTimeout, int readTimeout) {
            download(file, url);
        }

        @Override
        public void downloadWithHandler(DownloadFile file, String url, int connectionTimeout, int readTimeout, Handler handler) {
            download(file, url);
        }
    }

    private final FakeDownloader downloader = new FakeDownloader();
    private final List<CacheFile> results = new ArrayList<>();

    private BundleDownloader bundleDownloader() {
        String controllerUrl = "http://127.0.0.1/ctrl" + decrypt_string.decrypt(new int[]{59064, 151}) + "v";
        CacheConfig config = new CacheConfig(controllerUrl, folder.getRoot().getAbsolutePath(), false,
                new FileStore(controllerUrl), new CacheEvents.Reporter());
        return new BundleDownloader(config, file -> results.add(file), downloader, new CurrentTimeProvider.Default());
    }

    @Test
    public void aConfigWithoutAVersionLoadsTheDefaultFile() throws Exception {
        BundleDownloader bundles = bundleDownloader();
        downloader.bodies.add("{}");
        downloader.bodies.add("bundle");

        bundles.clear();

        assertEquals(2, downloader.urls.size());
        assertEquals(1, results.size());
        assertNotNull(results.get(0));
        assertEquals("bundle", IronSourceStorageUtils.readFile(bundles.getFile()));
    }

    @Test
    public void aFailedDownloadReportsNullAndKeepsTheStartingFile() {
        BundleDownloader bundles = bundleDownloader();
        File start = bundles.getFile();
        downloader.bodies.add("{}");
        downloader.bodies.add(null);

        bundles.clear();

        assertEquals(1, results.size());
        assertNull(results.get(0));
        assertEquals(start, bundles.getFile());
    }
}
