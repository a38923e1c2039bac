package com.vivo.mobilead.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.vivo.mobilead.cache2.CacheManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * These tests pin file-based checks, and the cache put must fail on an unusable entry.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadUtilsTest {

    /**
     * Sets the length of the file to exactly kb * 1024 bytes and creates missing parent folders,
     * so the size checks see a known length without any data being written.
     */
    private static void writeKb(String path, int kb) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(kb * 1024L);
        }
    }

    @Test
    public void cachedApkCountsOnlyWithinTenKbOfTheExpectedSize() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1/app.apk";

        // At an expected size of 500, a 509 KB file is 9 KB over and still valid. A 510 KB file is
        // 10 KB over and is rejected, so the allowed gap is strictly under 10 KB.
        writeKb(DownloadUtils.getFilePath(context, url), 509);
        assertTrue(DownloadUtils.isCachedFileValid(context, url, 500));

        writeKb(DownloadUtils.getFilePath(context, url), 510);
        assertFalse(DownloadUtils.isCachedFileValid(context, url, 500));
    }

    @Test
    public void missingFileIsNotValid() {
        Context context = RuntimeEnvironment.getApplication();

        assertFalse(DownloadUtils.isFileValid(context, new File(context.getCacheDir(), "none.apk").getPath(), 1));
    }

    @Test
    public void pendingStatusMapsBeforeTheDownloadingRange() {
        // Status 190 must give 8. The test name places this before the downloading range.
        assertEquals(8, DownloadUtils.toStatusCode(190));
    }

    @Test
    public void cacheEntryNeedsADownloadedTempFile() {
        Context context = RuntimeEnvironment.getApplication();

        // put refuses a URL with no downloaded temp file, and it also refuses a zero size.
        assertFalse(CacheManager2.getInstance().put(context, "http://127.0.0.1/none.apk", 100));
        assertFalse(CacheManager2.getInstance().put(context, "http://127.0.0.1/app.apk", 0));
    }
}
