/*
 * Moves data between the network and DiskLruCache entries, each entry holding a single value at
 * index 0. A write opens an editor for the key, streams the HTTP download into it, commits on
 * success or aborts otherwise, then flushes the cache. The async variant does the same on
 * TaskExecutor with a throwaway result. Reads return the file behind an entry's snapshot.
 */
package com.kwad.sdk.core.diskcache.cache;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.diskcache.io.DiskLruCache;
import com.kwad.sdk.core.network.http.AdHttpDownloader;
import com.kwad.sdk.crash.utils.CloseUtils;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public final class DiskCacheUtils {

    /**
     * Returns null when the key has no entry or reading it throws IOException.
     */
    public static File getFileFromCache(@NonNull DiskLruCache diskLruCache, @NonNull String str) {
        try {
            DiskLruCache.Snapshot snapshot = diskLruCache.get(str);
            if (snapshot != null) {
                return snapshot.getFile(0);
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    public static boolean writeToCache(@NonNull DiskLruCache diskLruCache, @NonNull String str, @NonNull String str2, AdHttpDownloader.DownloadResult downloadResult) {
        DiskLruCache.Editor edit;
        boolean result = false;
        OutputStream outputStream = null;
        try {
            edit = diskLruCache.edit(str2);
            // With no editor, nothing is written and the result stays false.
            if (edit != null) {
                outputStream = edit.newOutputStream(0);
                final boolean downloaded = fetchToStream(str, outputStream, downloadResult);
                if (downloaded) {
                    // Commit happens only after a complete download, so a partial file is never
                    // published under the key; abort discards it.
                    edit.commit();
                    result = true;
                } else {
                    edit.abort();
                }
                diskLruCache.flush();
            }
        } catch (IOException e) {
            // The error text goes back through downloadResult. If flush throws after a successful
            // commit, result is already true and stays true, with only msg set.
            downloadResult.msg = e.getMessage();
        } finally {
            // Runs on every path; outputStream is still null when no editor was obtained.
            CloseUtils.closeQuietly(outputStream);
        }
        return result;
    }

    public static void writeToCacheAsync(@NonNull final DiskLruCache diskLruCache, @NonNull final String str, @NonNull final String str2) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                DiskLruCache.Editor edit;
                OutputStream outputStream = null;
                try {
                    edit = diskLruCache.edit(str2);
                    if (edit != null) {
                        outputStream = edit.newOutputStream(0);
                        // A fresh DownloadResult is used, so any error detail from this background
                        // write is dropped.
                        final boolean downloaded = fetchToStream(str, outputStream, new AdHttpDownloader.DownloadResult());
                        if (downloaded) {
                            edit.commit();
                        } else {
                            edit.abort();
                        }
                        diskLruCache.flush();
                    }
                } catch (IOException ignored) {
                } finally {
                    CloseUtils.closeQuietly(outputStream);
                }
            }
        });
    }

    public static boolean fetchToStream(String str, OutputStream outputStream, AdHttpDownloader.DownloadResult downloadResult) {
        return AdHttpDownloader.download(str, outputStream, downloadResult, -1L, null);
    }

}
