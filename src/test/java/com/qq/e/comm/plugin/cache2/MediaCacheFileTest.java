package com.qq.e.comm.plugin.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qq.e.comm.plugin.cache4.DownloadManager2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** A media file still being downloaded: read at an offset while it grows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaCacheFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsThePartDownloadedSoFarAndSeesItGrow() throws Exception {
        // Every test here starts the locator with an empty settings object before using the
        // download manager or the cache file.
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        String url = "http://127.0.0.1/video.mp4";
        File file = folder.newFile("video");
        write(file, "abcdef");
        // Registering the file under the url lets a CacheFile built from that url find it. Nothing
        // marks the download complete, so isCached stays false.
        DownloadManager2.getInstance().putFile(url, file);

        CacheFile cache = new CacheFile(url);
        assertFalse(cache.isCached());
        byte[] buffer = new byte[3];
        // Reads 3 bytes from file position 2 of "abcdef", which gives "cde". The buffer holds
        // exactly the 3 bytes asked for.
        assertEquals(3, cache.readAt(buffer, 2, 3));
        assertEquals("cde", new String(buffer, StandardCharsets.US_ASCII));

        // The first check reports growth and an immediate second check does not. Appending "gh"
        // makes it report growth again, and the length becomes 6 + 2 = 8.
        assertTrue(cache.hasGrown());
        assertFalse(cache.hasGrown());
        write(file, "gh");
        assertTrue(cache.hasGrown());
        assertEquals(8, cache.length());
        cache.close();
    }

    private static void write(File file, String text) throws Exception {
        // Opens in append mode, so the second write extends the file instead of replacing it.
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(text.getBytes(StandardCharsets.US_ASCII));
        }
    }
}
