/*
 * Removes stale files from a directory under the app's data dir, using a task that runs ten
 * seconds after it is scheduled. getInstance returns the one instance held by InstanceHolder.
 * scheduleCleanup records the current time and queues the task, which calls runCleanup and then
 * deleteStaleFiles. Any throwable raised during cleanup is logged and swallowed, so the caller
 * never sees it.
 */
package com.kwad.components.core.cache2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ExecutorUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

/**
 * Deletes leftover cache files that are older than both the newest matching file
 * and the moment the cleanup was scheduled.
 */
public final class CacheCleaner {

    public static void runCleanup(CacheCleaner cleaner, Context context, long startTime) {
        cleaner.deleteStaleFiles(context, startTime);
    }

    private static File getCacheFile(@NonNull Context context) {
        return new File(context.getApplicationInfo().dataDir, decrypt_string.decrypt(new int[]{53579, 32, 56, 42, 47, 20, 47, 50, 37, 42, 38, 34, 40}));
    }

    public static CacheCleaner getInstance() {
        return InstanceHolder.getInstance();
    }

    public final void scheduleCleanup(@NonNull final Context context) {
        // Taken before the delay, so files written during the ten-second wait are newer than the
        // cutoff and are kept.
        final long startTime = System.currentTimeMillis();
        ExecutorUtils.schedule(new Runnable() {
            @Override
            public final void run() {
                try {
                    runCleanup(CacheCleaner.this, context, startTime);
                } catch (Throwable throwable) {
                    Logger2.printStackTraceOnly(throwable);
                }
            }
        }, 10, TimeUnit.SECONDS);
    }

    private void deleteStaleFiles(@NonNull Context context, long startTime) {
        File[] files = getCacheFile(context).listFiles(new FileFilter() {
            @Override
            public final boolean accept(@NonNull File pathname) {
                String fileName = pathname.getName();
                return fileName.startsWith(decrypt_string.decrypt(new int[]{16184, 92, 65, 86, 89, 85, 81, 91, 21})) && fileName.endsWith(decrypt_string.decrypt(new int[]{2095, 1, 78, 95, 68}));
            }
        });
        // listFiles gives null when the path is not a readable directory; that case and an empty
        // list both end the cleanup.
        if (files == null || files.length <= 0) {
            return;
        }

        long maxCreationTime = 0;
        for (File file : files) {
            maxCreationTime = Math.max(maxCreationTime, file.lastModified());
        }
        // The cutoff is the earlier of the schedule time and the newest file's time, so the newest
        // file always survives. For example, files at 100, 200 and 300 with a start of 1000 give a
        // cutoff of 300, and only the first two are deleted.
        final long until = Math.min(startTime, maxCreationTime);

        for (File file : files) {
            // exists is checked again because a file may disappear after listing; a failed delete
            // is ignored.
            if (file.exists() && file.lastModified() < until) {
                file.delete();
            }
        }

    }

    private CacheCleaner() {
    }

    public static final class InstanceHolder {
        private static final CacheCleaner instance = new CacheCleaner();

        public static CacheCleaner getInstance() {
            return instance;
        }
    }

}
