/*
 * Handles an uncaught throwable by reporting it and, when its stack trace mentions the package of
 * TTAdConstant, counting it in a properties file under a cache directory. A crash within five
 * minutes of the stored window start raises the count. When the count reaches three, the file is
 * deleted and releaseResources clears the ad caches, settings and config. getInstance builds a new
 * instance on each call, so the directory is resolved again for each one.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashUtils;
import com.bytedance.sdk.openadsdk.core.log.ErrorReporter;
import com.bytedance.sdk.openadsdk.core.resource.LocalResourceCache;
import com.bytedance.sdk.openadsdk.core.settings.ConfigStore;
import com.bytedance.sdk.openadsdk.core.settings.SettingsCache;
import com.bytedance.sdk.openadsdk.core.ugeno.cache.ResourceCache;
import com.bytedance.sdk.openadsdk.storage.CacheDirHelper2;
import com.bytedance.sdk.component.adexpress.cache.TemplateCacheUtil;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

import app.value.set.ValueSetBuilder;

public class CrashReporter {

    /**
     * Stays empty when directory resolution fails; recordCrashLog retries the resolution before
     * giving up.
     */
    private String cacheDir;

    private CrashReporter() {
        initCacheDir();
    }

    /**
     * Prefers a folder in the external files directory when the storage state equals a constant,
     * and otherwise uses the same folder name under the internal files directory; any exception
     * leaves cacheDir unset.
     */
    private void initCacheDir() {
        Context context = AdSdkContext.getContext();
        if (context == null) return;
        String sdcardState;
        try {
            sdcardState = CacheDirHelper2.getExternalStorageState();
        } catch (Throwable e) {
            return;
        }
        boolean useExternalDir = decrypt_string.decrypt(new int[]{4858, 151, 149, 143, 148, 142, 159, 158}).equals(sdcardState);
        String dirName = decrypt_string.decrypt(new int[]{5519, 219, 219, 204, 238, 236, 231, 234});
        try {
            if (useExternalDir) {
                File rootDir = context.getExternalFilesDir(dirName);
                if (rootDir != null) {
                    rootDir.mkdirs();
                    cacheDir = rootDir.getPath();
                }
            }
            // Also reached when external storage is usable but getExternalFilesDir returned null.
            if (TextUtils.isEmpty(cacheDir)) {
                File rootDirectory = context.getFilesDir();
                rootDirectory = new File(rootDirectory, dirName);
                rootDirectory.mkdirs();
                cacheDir = rootDirectory.getPath();
            }
        } catch (Throwable e) {
            //ignore
        }
    }

    /**
     * Not a singleton: each call constructs a new reporter and creates its directories again.
     */
    public static CrashReporter getInstance() {
        return new CrashReporter();
    }

    /**
     * Most caches are cleared in their own try so a failure does not skip the rest; the template
     * and resource caches share one try, as do config and settings, so the first failure in a pair
     * skips the second.
     */
    private void releaseResources() {
        try {
            SplashUtils.clearCache(AdSdkContext.getContext());
        } catch (Throwable ignore) {
        }

        try {
            RewardCache.getInstance().clearCache();
        } catch (Throwable ignore) {
        }

        try {
            LocalResourceCache.clear();
        } catch (Throwable ignore) {
        }

        try {
            TemplateCacheUtil.clearCache();
            ResourceCache.getInstance().clear();
        } catch (Throwable ignore) {
        }

        try {
            Caller cl = AdConfigHolder.getInstance().getCleanupCaller();
            if (cl != null) {
                // Asks the cleanup caller to run request 7 with an empty value set.
                cl.call(7, ValueSetBuilder.EMPTY_VALUES, Void.class);
            }
        } catch (Throwable ignore) {
        }

        try {
            ConfigStore.getInstance().clear();
            SettingsCache.getInstance().clearAll();
        } catch (Throwable ignore) {
        }
    }

    /**
     * The package check runs before reportCrash, so a failure while reporting does not stop the
     * local record; any exception before the check leaves hasSdkTrace false, and nothing is
     * recorded.
     */
    public void uncaughtException(Thread thread, Throwable throwable) {
        boolean hasSdkTrace = false;
        try {
            StringWriter writer = new StringWriter();
            throwable.printStackTrace(new PrintWriter(writer));
            String stackTrace = writer.toString();
            if (stackTrace != null) {
                hasSdkTrace = stackTrace.contains(TTAdConstant.class.getPackage().getName());
            }
            ErrorReporter.getInstance().reportCrash(thread, throwable);
        } catch (Throwable ignore) {
            // ignore
        }

        if (hasSdkTrace) {
            recordCrashLog(thread, throwable);
        }
    }

    private void recordCrashLog(Thread thread, Throwable throwable) {
        String separator = decrypt_string.decrypt(new int[]{22353, 125, 113});
        String defaultStr = decrypt_string.decrypt(new int[]{6435, 19});
        String logTag = decrypt_string.decrypt(new int[]{58441, 29, 29, 10, 59, 40, 58, 33, 1, 40, 39, 45, 37, 44, 59});
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            // The constructor may have failed to resolve the directory, so it is tried once more
            // here.
            if (TextUtils.isEmpty(cacheDir)) {
                initCacheDir();
            }
            if (TextUtils.isEmpty(cacheDir)) return;
            File logFile = new File(cacheDir, decrypt_string.decrypt(new int[]{48332, 184, 184, 147, 175, 190, 173, 191, 164, 147, 175, 163, 185, 162, 184, 226, 188, 190, 163, 188, 169, 190, 184, 165, 169, 191}));
            boolean fileExisted = logFile.exists();
            final String COMMENT = decrypt_string.decrypt(new int[]{40630, 194, 194, 233, 213, 196, 215, 197, 222, 233, 223, 216, 208, 217});
            final String TIME_KEY = decrypt_string.decrypt(new int[]{12004, 135, 150, 133, 151, 140, 187, 136, 133, 151, 144, 187, 144, 141, 137, 129});
            final String COUNT_KEY = decrypt_string.decrypt(new int[]{16056, 219, 202, 217, 203, 208, 231, 219, 215, 205, 214, 204});
            Properties properties = new Properties();
            // With an existing readable file, the stored count and window start are read; values
            // that do not parse throw and end in the error log below.
            if (fileExisted && logFile.isFile() && logFile.canRead()) {
                in = new FileInputStream(logFile);
                properties.load(in);
                String countStr = properties.getProperty(COUNT_KEY, defaultStr);
                String timeStr = properties.getProperty(TIME_KEY, defaultStr);
                int count = Integer.valueOf(countStr);
                long time = Long.valueOf(timeStr);
                long now = System.currentTimeMillis();
                long delta = now - time;
                boolean needClearTime = false;
                // Five minutes in ms (300000); for example, a window started 2 minutes ago with
                // count 2 becomes 3 and triggers a clear, while one started 6 minutes ago resets
                // to 1.
                final long INTERVAL = 5L * 60L * 1000L;
                if (delta < INTERVAL) {
                    count++;
                } else {
                    count = 1;
                    needClearTime = true;
                }

                final int THRESHOLD = 3;
                boolean needClear = false;
                if (count >= THRESHOLD) {
                    needClear = true;
                }

                // When clearing, the logged count is 0 instead of the reached value.
                LogUtils.debug(logTag, decrypt_string.decrypt(new int[]{2188, 177, 177}) + (needClear ? 0 : count) + separator + needClear + separator + needClearTime);

                if (needClear) {
                    // 删除
                    try {
                        logFile.delete();
                    } catch (Throwable ignore) {
                    }
                } else {
                    properties.setProperty(COUNT_KEY, String.valueOf(count));
                    // The time is rewritten only when a new window starts, so the five minutes run
                    // from the window's first crash.
                    if (needClearTime) {
                        properties.setProperty(TIME_KEY, String.valueOf(System.currentTimeMillis()));
                    }
                    out = new FileOutputStream(logFile);
                    properties.store(out, COMMENT);
                }
                // Resources are released after the delete attempt, whether or not the delete
                // succeeded.
                if (needClear) {
                    releaseResources();
                }
            } else {
                // The first recorded crash starts a window with count 1 and the current time.
                properties.setProperty(COUNT_KEY, String.valueOf(1));
                properties.setProperty(TIME_KEY, String.valueOf(System.currentTimeMillis()));
                out = new FileOutputStream(logFile);
                properties.store(out, COMMENT);
                LogUtils.debug(logTag, decrypt_string.decrypt(new int[]{2060, 49, 49, 106, 101, 126, 127, 120}));
            }
        } catch (Throwable throwable2) {
            LogUtils.error(logTag, decrypt_string.decrypt(new int[]{43866, 57, 40, 59, 41, 50, 122, 57, 53, 47, 52, 46, 122, 63, 40, 40, 53, 40}), throwable2);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable ignore) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable ignore) {
                }
            }
        }
    }
}
