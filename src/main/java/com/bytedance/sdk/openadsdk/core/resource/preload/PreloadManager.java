/*
 * Downloads a batch of preload resources described by a JSON array, records each result on disk,
 * and reports it to the SDK's reporter and an optional listener. preload parses the array with
 * readTasks on a background task. downloadAll then takes a file lock, runs every task on
 * TaskRunner, and waits on a CountDownLatch before cleanUp releases the lock and empties the lock
 * directory. Each task passes the network policy check in processTask, then the ordered gate
 * checks in doDownload, which return numeric result codes, then a download into the lock directory
 * that is renamed into the resource directory with a JSON description written beside it in the
 * config directory. The static fileNames map and the startTime/endTime timestamps are shared by
 * all worker threads.
 */
package com.bytedance.sdk.openadsdk.core.resource.preload;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.task.NamedTask;
import com.bytedance.sdk.component.task.TaskRunner;
import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.download.request.DownloadRequest;
import com.bytedance.sdk.component.digest.DigestUtils;
import com.bytedance.sdk.component.utils.FileUtils2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.resource.probe.PackageNameProbe;
import com.bytedance.sdk.openadsdk.core.request.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.downloader.DownloadManager2;
import com.common.decrypt_string;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.value.set.ResultBuilder;
import app.value.set.ValueSetBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreloadManager {
    /**
     * Subdirectory names under the base directory: downloaded resources go in one, temporary
     * downloads and the lock file in another, and per-resource JSON descriptions in the third.
     */
    private static final String resourceDirName = File.separator + decrypt_string.decrypt(new int[]{663, 249, 242, 239, 227});
    private static final String lockDirName = File.separator + decrypt_string.decrypt(new int[]{39030, 2, 27, 6});
    private static final String configDirName = File.separator + decrypt_string.decrypt(new int[]{60172, 111, 99, 98, 106});
    private static final PreloadManager INSTANCE = new PreloadManager();
    /**
     * Maps a task url to the resource file name the listener accepted in reportResult; doDownload
     * returns 21 when a missing resource file's name is found here.
     */
    private static final HashMap<String, String> fileNames = new HashMap<>();
    /**
     * When null, reportResult and reportStatus send no events.
     */
    private EventListener eventListener;
    /**
     * Keeps open the stream whose channel holds the lock taken in acquireLock; closing it in
     * cleanUp releases that lock.
     */
    private FileOutputStream lockStream;
    /**
     * Static timestamps set just before and after the download call in doDownload and shared by
     * every task; processTask reports their difference as the duration.
     */
    private static long startTime = 0;
    private static long endTime = 0;

    /**
     * Carries a numeric result code that processTask reports in place of a value returned by
     * doDownload.
     */
    public static final class PreloadException extends Exception {
        private int code;

        public PreloadException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    private PreloadManager() {
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the directory is private to the app; the resource, lock
     * and config directories all sit inside it.
     */
    private static File getBaseDir(Context ctx) {
        return ctx.getDir(decrypt_string.decrypt(new int[]{15404, 88, 88, 115, 92, 77, 66, 75, 64, 73, 115, 78, 85, 71, 90, 115, 74, 69, 64, 73}), 0);
    }

    private static File getResourceDir(Context ctx) {
        return new File(getBaseDir(ctx), resourceDirName);
    }

    private static File getLockDir(Context ctx) {
        return new File(getBaseDir(ctx), lockDirName);
    }

    private static File getConfigDir(Context ctx) {
        return new File(getBaseDir(ctx), configDirName);
    }

    /**
     * Closing the lock stream first releases the file lock, then every file in the lock directory
     * except the one with a fixed name is deleted, which removes leftover temporary downloads.
     */
    private void cleanUp(Context ctx) {
        FileOutputStream out = this.lockStream;
        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        File lockDir = getLockDir(ctx);
        if (lockDir.exists()) {
            File[] list = lockDir.listFiles();
            for (File file : list) {
                try {
                    // Each deletion is guarded separately so one failing file does not stop the
                    // rest from being removed.
                    if (!decrypt_string.decrypt(new int[]{15402, 95, 90, 78, 75, 94, 79, 4, 70, 69, 73, 65}).equals(file.getName())) {
                        file.delete();
                    }
                } catch (Exception e2) {
                    LogUtils.debug(decrypt_string.decrypt(new int[]{55755, 155, 167, 190, 172, 162, 165, 158, 187, 175, 170, 191, 174, 185}), decrypt_string.decrypt(new int[]{42278, 66, 67, 74, 67, 82, 67, 6, 64, 79, 74, 67, 6, 64, 71, 79, 74, 67, 66, 28, 6}) + e2);
                }
            }
        }
    }

    /**
     * Returns the version recorded in the preload config entry keyed by the task url, or 6466 for
     * the built-in type; an absent entry or unparseable value gives 0. doDownload compares it with
     * task.version to set forceDownload.
     */
    private static int getTaskState(PreloadTask task) {
        if (matchesTaskType(task)) {
            return 6466;
        }
        int version = 0;
        if (AdConfigHolder.getInstance().getPreloadConfig().has(task.url)) {
            JSONObject ext = AdConfigHolder.getInstance().getPreloadConfig().optJSONObject(task.url);
            if (ext != null) {
                version = parseSafeInt(ext.optString(decrypt_string.decrypt(new int[]{1752, 168, 180, 173, 191, 177, 182, 135, 174, 189, 170, 171, 177, 183, 182})));
            }
        }
        return version;
    }

    /**
     * True when the configured version equals task.version, so doDownload returns 18 and skips the
     * download; for example a config value "3" and task.version 3 match. The built-in type is
     * compared against 6466 instead of the config.
     */
    private static boolean isTaskCompleted(PreloadTask task) {
        if (matchesTaskType(task)) {
            return 6466 == task.version;
        }
        JSONObject obj = AdConfigHolder.getInstance().getPreloadConfig().optJSONObject(task.url);
        int version = obj != null ? parseSafeInt(obj.optString(decrypt_string.decrypt(new int[]{35164, 44, 48, 41, 59, 53, 50, 3, 42, 57, 46, 47, 53, 51, 50}))) : 0;
        if (version == task.version) {
            return true;
        }
        return false;
    }

    public static PreloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null or empty array returns at once without starting a task; parsing and downloading run
     * on a named background task, and anything thrown there is only logged.
     */
    public void preload(final JSONArray tasks) {
        if (tasks == null || tasks.length() == 0) {
            return;
        }
        // The application context is taken on the calling thread and captured for the background
        // task.
        final Context context = AdSdkContext.getContext().getApplicationContext();
        TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{13555, 134, 131, 151, 146, 135, 150, 163, 159, 134, 148, 154, 157})) {
            @Override
            public void run() {
                try {
                    downloadAll(context, readTasks(tasks));
                } catch (Throwable ex) {
                    LogUtils.debug(decrypt_string.decrypt(new int[]{14711, 39, 27, 2, 16, 30, 25, 34, 7, 19, 22, 3, 18, 5}), decrypt_string.decrypt(new int[]{5482, 63, 4, 15, 18, 26, 15, 9, 30, 15, 14, 74, 15, 24, 24, 5, 24, 74, 29, 2, 15, 4, 74, 31, 26, 14, 11, 30, 15, 80, 74}) + ex);
                }
            }
        });
    }

    // -1 falls back to the configured policy; 4 and 5 always refuse, 1 needs NetworkUtils.isWifi
    private boolean isAllowed(Context ctx, int policy, String url) {
        // Starts from the policy configured for this url. Task policies 1, 2 and 3 replace it
        // outright; any other value except -1, 4 and 5 keeps it but turns a configured 3 into 1.
        // Example: the readTasks default -2 with a configured 3 gives 1, so the download is
        // allowed only on Wi-Fi, whereas -1 with a configured 3 is refused.
        int res = AdConfigHolder.getInstance().getNetworkPolicy().getPolicy(url);
        if (policy != -1) {
            if (policy != 1 && policy != 2 && policy != 3) {
                if (policy == 4 || policy == 5) {
                    return false;
                }
                if (res == 3) {
                    res = 1;
                }
            } else {
                res = policy;
            }
        }
        if (res == 1) {
            if (!NetworkUtils.isWifi(ctx)) {
                return false;
            }
        } else if (res == 3 || res == 4 || res == 5) {
            return false;
        }
        return true;
    }

    /**
     * A null array gives an empty list, and entries that are not JSON objects are skipped.
     * optString yields an empty string for an absent key, which doDownload later turns into result
     * codes 2 or 12.
     */
    private static List<PreloadTask> readTasks(JSONArray tasks) {
        List<PreloadTask> result = new ArrayList<>();
        if (tasks == null) {
            return result;
        }
        for (int i = 0; i < tasks.length(); i++) {
            JSONObject item = tasks.optJSONObject(i);
            if (item != null) {
                PreloadTask task = new PreloadTask();
                // The url goes through normalizeType, so any of its alias names maps to the one
                // canonical type.
                task.url = normalizeType(item.optString(decrypt_string.decrypt(new int[]{36430, 62, 47, 45, 37, 47, 41, 43, 17, 32, 47, 35, 43})));
                task.version = item.optInt(decrypt_string.decrypt(new int[]{4065, 151, 132, 147, 146, 136, 142, 143, 190, 130, 142, 133, 132}));
                task.cacheKey = item.optString(decrypt_string.decrypt(new int[]{51023, 57, 42, 61, 60, 38, 32, 33, 16, 33, 46, 34, 42}));
                task.downloadUrl = item.optString(decrypt_string.decrypt(new int[]{44579, 71, 76, 84, 77, 79, 76, 66, 71, 124, 86, 81, 79}));
                task.hash = item.optString(decrypt_string.decrypt(new int[]{4154, 73, 83, 93, 84}));
                // The bounds are read as strings and parsed with parseSafeInt, so missing or
                // unparseable bounds become 0.
                task.minVersion = parseSafeInt(item.optString(decrypt_string.decrypt(new int[]{64612, 9, 13, 10, 59, 18, 1, 22, 23, 13, 11, 10})));
                task.maxVersion = parseSafeInt(item.optString(decrypt_string.decrypt(new int[]{34183, 234, 230, 255, 216, 241, 226, 245, 244, 238, 232, 233})));
                // A missing policy defaults to -2, which isAllowed treats as no explicit override.
                task.policy = item.optInt(decrypt_string.decrypt(new int[]{10648, 232, 244, 237, 255, 241, 246, 199, 237, 232, 252, 249, 236, 253, 199, 246, 253, 236, 239, 247, 234, 243}), -2);
                result.add(task);
            }
        }
        return result;
    }

    private void downloadAll(Context context, List<PreloadTask> tasks) {
        LogUtils.debug(decrypt_string.decrypt(new int[]{44274, 162, 158, 135, 149, 155, 156, 167, 130, 150, 147, 134, 151, 128}), decrypt_string.decrypt(new int[]{52771, 115, 81, 70, 83, 66, 81, 70, 3, 87, 76, 3, 71, 76, 84, 77, 79, 76, 66, 71}));
        synchronized (decrypt_string.decrypt(new int[]{2933, 42, 42, 1, 1, 42, 5, 25, 42, 0, 5, 42, 25, 26, 22, 30, 42, 42})) {
            try {
                // When the lock cannot be taken, no task runs, but cleanUp still runs afterwards.
                if (acquireLock(context)) {
                    LogUtils.debug(decrypt_string.decrypt(new int[]{7875, 147, 175, 182, 164, 170, 173, 150, 179, 167, 162, 183, 166, 177}), decrypt_string.decrypt(new int[]{10113, 210, 245, 224, 243, 245, 161, 229, 238, 246, 239, 237, 238, 224, 229, 187, 161}) + tasks.size());
                    // The latch is sized to the task count, and each worker counts down after
                    // processTask returns, so await below returns only once every task has
                    // finished.
                    CountDownLatch latch = new CountDownLatch(tasks.size());
                    for (final PreloadTask task : tasks) {
                        TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{20260, 84, 72, 4, 64, 75, 83, 74, 72, 75, 69, 64})) {
                            @Override
                            public void run() {
                                PreloadManager.this.processTask(context, task);
                                latch.countDown();
                            }
                        });
                    }
                    // Blocks this background thread, so the file lock stays held for the whole
                    // batch.
                    latch.await();
                    LogUtils.debug(decrypt_string.decrypt(new int[]{18602, 250, 198, 223, 205, 195, 196, 255, 218, 206, 203, 222, 207, 216}), decrypt_string.decrypt(new int[]{45329, 84, 127, 117, 49, 117, 126, 102, 127, 125, 126, 112, 117}));
                } else {
                    LogUtils.debug(decrypt_string.decrypt(new int[]{38169, 73, 117, 108, 126, 112, 119, 76, 105, 125, 120, 109, 124, 107}), decrypt_string.decrypt(new int[]{2873, 125, 86, 78, 87, 85, 86, 88, 93, 25, 72, 76, 80, 77, 21, 25, 84, 88, 64, 91, 92, 25, 86, 77, 81, 92, 75, 25, 73, 75, 86, 90, 92, 74, 74, 25, 80, 74, 25, 93, 86, 78, 87, 85, 86, 88, 93, 80, 87, 94}));
                }
                cleanUp(context);
            } catch (Exception ex) {
                // Failure of the batch itself is reported under result code 14 before cleanup.
                TaskExecutor.getInstance().reportDetail(decrypt_string.decrypt(new int[]{14909}), 6466, 0, decrypt_string.decrypt(new int[]{25243}), 14, ex.getMessage(), 0L);
                LogUtils.error(decrypt_string.decrypt(new int[]{51391, 239, 211, 202, 216, 214, 209, 234, 207, 219, 222, 203, 218, 205}), decrypt_string.decrypt(new int[]{23429, 205, 228, 235, 225, 233, 224, 165, 227, 236, 233, 224, 165, 224, 247, 247, 234, 247, 191, 165}) + ex);
                cleanUp(context);
            } catch (Throwable th) {
                cleanUp(context);
                throw th;
            }
        }
    }

    // Results 21 and 18 are not passed on to the listener
    private boolean handleResult(PreloadTask task, int errorCode) {
        matchesTaskType(task);
        return errorCode != 21 && errorCode != 18;
    }

    /**
     * Takes SdkConstants.BUILTIN_VERSION for the built-in type and otherwise a version field from
     * the preload config, 0 if absent, and checks it against the task's inclusive bounds. Example:
     * minVersion 2, maxVersion 5 and a config version of 0 gives false, and doDownload returns 19.
     */
    private static boolean isWithinRange(PreloadTask task) {
        int version = 0;
        if (matchesTaskType(task)) {
            version = SdkConstants.BUILTIN_VERSION;
        } else if (AdConfigHolder.getInstance().getPreloadConfig().has(task.url)) {
            JSONObject obj = AdConfigHolder.getInstance().getPreloadConfig().optJSONObject(task.url);
            if (obj != null) {
                version = parseSafeInt(obj.optString(decrypt_string.decrypt(new int[]{53041, 66, 85, 90, 110, 71, 84, 67, 66, 88, 94, 95})));
            }
        }
        if (version < task.minVersion || version > task.maxVersion) {
            return false;
        }
        return true;
    }

    /**
     * Maps the result of PackageNameProbe.getName to one of three short labels, or to a fallback
     * label for any other value, and appends it to a fixed prefix.
     */
    public static String getNetworkName() {
        String name = PackageNameProbe.getName();
        if (decrypt_string.decrypt(new int[]{60636, 189, 174, 177, 234, 232, 241, 170, 228, 189}).equals(name)) {
            name = decrypt_string.decrypt(new int[]{38593, 129, 247, 245});
        } else if (decrypt_string.decrypt(new int[]{54237, 188, 175, 176, 184, 188, 191, 180, 240, 171, 234, 188}).equals(name)) {
            name = decrypt_string.decrypt(new int[]{44165, 197, 182, 183});
        } else if (decrypt_string.decrypt(new int[]{8988, 125, 110, 113, 121, 125, 126, 117}).equals(name)) {
            name = decrypt_string.decrypt(new int[]{39545, 57, 24, 11, 20, 28, 24, 27, 16});
        } else {
            name = decrypt_string.decrypt(new int[]{62116});
        }
        return decrypt_string.decrypt(new int[]{48142, 109, 97, 99, 32, 108, 119, 122, 107, 106, 32, 98, 103, 120, 107, 32, 98, 103, 122, 107}) + name;
    }

    /**
     * Removes every occurrence of a fixed substring, replacing it with another, before parsing;
     * null input or a failed parse both give 0.
     */
    private static int parseSafeInt(String value) {
        if (value != null) {
            try {
                return Integer.parseInt(value.replace(decrypt_string.decrypt(new int[]{32092, 114}), decrypt_string.decrypt(new int[]{3941})));
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * Creates the lock directory and file when needed, then tries to lock the file without
     * blocking. On success the stream stays open in lockStream until cleanUp. On a refused lock or
     * any throwable the stream is closed and false is returned.
     */
    private boolean acquireLock(Context ctx) {
        String tag = decrypt_string.decrypt(new int[]{36830, 142, 178, 171, 185, 183, 176, 139, 174, 186, 191, 170, 187, 172});
        try {
            File lockDir = getLockDir(ctx);
            if (!lockDir.exists()) {
                lockDir.mkdirs();
            }
            File lockFile = new File(lockDir, decrypt_string.decrypt(new int[]{62944, 149, 144, 132, 129, 148, 133, 206, 140, 143, 131, 139}));
            if (!lockFile.exists()) {
                LogUtils.debug(tag, decrypt_string.decrypt(new int[]{41249, 66, 83, 68, 64, 85, 68, 1, 77, 78, 66, 74, 1, 71, 72, 77, 68}));
                lockFile.createNewFile();
            }
            if (lockFile.exists()) {
                // Opening a FileOutputStream truncates the lock file, which is only used for its
                // lock.
                this.lockStream = new FileOutputStream(lockFile);
                // tryLock returns null when another process holds the lock and throws
                // OverlappingFileLockException when this JVM already holds it; the throw ends in
                // the catch below.
                FileLock lock = this.lockStream.getChannel().tryLock();
                if (lock != null && lock.isValid()) {
                    return true;
                }
                LogUtils.error(tag, decrypt_string.decrypt(new int[]{49753, 24, 58, 40, 44, 48, 43, 60, 121, 63, 48, 53, 60, 121, 53, 54, 58, 50, 121, 63, 56, 48, 53, 60, 61}));
                this.lockStream.close();
                return false;
            }
            LogUtils.error(tag, decrypt_string.decrypt(new int[]{46693, 6, 23, 0, 4, 17, 0, 69, 9, 10, 6, 14, 69, 3, 12, 9, 0, 69, 3, 4, 12, 9, 0, 1}));
            return false;
        } catch (Throwable th) {
            FileOutputStream fileOutputStream = this.lockStream;
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
            LogUtils.error(tag, decrypt_string.decrypt(new int[]{17906, 166, 128, 139, 210, 149, 151, 134, 210, 148, 155, 158, 151, 210, 158, 157, 145, 153, 210, 148, 147, 155, 158, 151, 150, 200}) + th);
            return false;
        }
    }

    /**
     * Identifies the built-in resource type, which takes separate paths for state, completion,
     * range and download in the methods above.
     */
    private static boolean matchesTaskType(PreloadTask task) {
        return decrypt_string.decrypt(new int[]{55350, 85, 89, 91, 24, 84, 79, 66, 83, 82, 24, 70, 87, 88, 81, 90, 83}).equals(task.url);
    }

    private void processTask(Context ctx, PreloadTask task) {
        String errorMessage;
        int resultCode;
        try {
            // A refused network policy gives result code 20 without any download, and the message
            // combines the configured policy with the task's own policy.
            if (isAllowed(ctx, task.policy, task.url)) {
                // The lock directory is where the file is downloaded before being moved into the
                // resource directory.
                resultCode = doDownload(ctx, getLockDir(ctx), task);
                // Only results returned normally go to reportResult; codes thrown as
                // PreloadException go out through reportStatus with code 1004 instead.
                reportResult(task, resultCode);
                errorMessage = decrypt_string.decrypt(new int[]{20886});
            } else {
                resultCode = 20;
                errorMessage = AdConfigHolder.getInstance().getNetworkPolicy() + decrypt_string.decrypt(new int[]{11846, 124}) + task.policy;
            }
        } catch (PreloadException ex) {
            int resultCode2 = ex.getCode();
            String errorMessage2 = ex.getMessage();
            reportStatus(task.url, 1004);
            resultCode = resultCode2;
            errorMessage = errorMessage2;
        }
        // Builds a debug line holding the url, version, result code and message.
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{25642, 110, 69, 93, 68, 70, 69, 75, 78, 10, 2}));
        sb.append(task.url);
        sb.append(decrypt_string.decrypt(new int[]{7312, 188}));
        sb.append(task.version);
        sb.append(decrypt_string.decrypt(new int[]{45553, 216, 203, 209}));
        sb.append(resultCode);
        sb.append(decrypt_string.decrypt(new int[]{9406, 146, 158}));
        sb.append(errorMessage);
        LogUtils.debug(decrypt_string.decrypt(new int[]{48544, 240, 204, 213, 199, 201, 206, 245, 208, 196, 193, 212, 197, 210}), sb.toString());
        // Every outcome, including refusals and gate results, is reported; 6466 marks the built-in
        // type, and the duration comes from the shared static timestamps.
        TaskExecutor.getInstance().reportDetail(task.url, matchesTaskType(task) ? 6466 : 0, task.version, task.downloadUrl, resultCode, errorMessage, endTime - startTime);
    }

    /**
     * Sends a listener event for results that handleResult lets through. Codes 6, 10 and 16 count
     * as success with code 0, and every other code fails with 1004. Example: 16 (resource already
     * on disk) reports success, while 19 (out of range) reports failure.
     */
    private void reportResult(PreloadTask task, int code) {
        EventListener listener = this.eventListener;
        String tag = decrypt_string.decrypt(new int[]{19637, 229, 217, 192, 210, 220, 219, 224, 197, 209, 212, 193, 208, 199});
        if (listener != null && handleResult(task, code)) {
            String taskInfo = task.toString();
            ValueSet values = ValueSetBuilder.create().putString(2, taskInfo).putString(3, task.url).build();
            boolean success = false;
            if (code == 6 || code == 10 || code == 16) {
                success = true;
            }
            Result eventResult = ResultBuilder.create().setSuccess(success).setCode(!success ? 1004 : 0).setValues(values).build();
            try {
                // The listener answers with a ValueSet; only when key 4 is true and the task has a
                // file path is the file name recorded in fileNames and the cache key saved. Code
                // 10 sets no file path, so nothing is recorded for it.
                ValueSet response = this.eventListener.onEvent(1, eventResult);
                if (response == null || !response.booleanValue(4) || task.filePath == null) {
                    return;
                }
                fileNames.put(task.url, new File(task.filePath).getName());
                saveMapping(task.url, task.cacheKey);
                LogUtils.debug(tag, decrypt_string.decrypt(new int[]{42520, 89, 124, 124, 56, 113, 118, 107, 108, 121, 116, 116, 125, 124, 56, 104, 115, 127, 34, 56}) + fileNames.values());
            } catch (Exception e) {
                LogUtils.warn(tag, decrypt_string.decrypt(new int[]{64081, 21, 62, 38, 63, 61, 62, 48, 53, 113, 33, 61, 113, 53, 62, 63, 52, 125, 113, 51, 36, 37, 113, 56, 63, 34, 37, 48, 61, 61, 113, 52, 35, 35, 62, 35, 107}) + e.getMessage());
            }
        } else {
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{40386, 171, 172, 177, 182, 163, 174, 174, 146, 174, 183, 165, 171, 172, 248, 226, 164, 163, 171, 174, 167, 166, 226, 172, 173, 226, 172, 173, 182, 171, 164, 187}));
        }
    }

    /**
     * A null url key stores nothing; the cache key may be an empty string when the task had none.
     */
    private static void saveMapping(String urlKey, String cacheKey) {
        if (urlKey == null) {
            return;
        }
        AdConfigHolder.getInstance().saveCacheKey(urlKey, cacheKey);
    }

    /**
     * Runs gate checks in a fixed order, each returning its own code: 2 no download url, 12 no
     * url, 17 neither built-in nor configured, 18 version already completed, 21 marker file
     * present, 19 version out of range. The built-in type then writes only a config file (10), an
     * empty hash returns 1, and the rest resolve to an existing file (16) or a download. Failures
     * are thrown as PreloadException.
     */
    private static int doDownload(Context ctx, File lockDir, PreloadTask task) throws PreloadException {
        try {
            if (task == null || TextUtils.isEmpty(task.downloadUrl)) {
                return 2;
            }
            if (TextUtils.isEmpty(task.url)) {
                return 12;
            }
            if (!matchesTaskType(task) && !AdConfigHolder.getInstance().getPreloadConfig().has(task.url)) {
                return 17;
            }
            if (isTaskCompleted(task)) {
                return 18;
            }
            if (hasMarkerFile(task.version)) {
                return 21;
            }
            if (!isWithinRange(task)) {
                return 19;
            }
            File configDir = getConfigDir(ctx);
            if (!configDir.exists()) {
                configDir.mkdirs();
            }
            boolean builtin = matchesTaskType(task);
            String configSuffix = decrypt_string.decrypt(new int[]{33370, 116, 57, 53, 52, 60});
            String sep = decrypt_string.decrypt(new int[]{58446, 99});
            // For the built-in type whose bundled version covers the task version, no download
            // happens: the bounds are pinned to the bundled version and only a config file is
            // written.
            if (builtin && SdkConstants.BUILTIN_VERSION >= task.version) {
                String configName = sep + DigestUtils.hashString(task.url) + sep + SdkConstants.BUILTIN_VERSION + sep + SdkConstants.BUILTIN_VERSION;
                task.minVersion = task.maxVersion = SdkConstants.BUILTIN_VERSION;
                task.forceDownload = true;
                writeTaskFile(new File(configDir, configName + configSuffix), task);
                return 10;
            } else if (TextUtils.isEmpty(task.hash)) {
                return 1;
            } else {
                String urlHash = DigestUtils.hashString(task.url);
                // The name joins the hashed content hash, the hashed url, and the bounds with a
                // separator, so for example bounds 2 and 5 end the name with "2" and "5" after
                // separators. The url hash inside the name is what deleteMatching later matches
                // on.
                String fileName = DigestUtils.hashString(task.hash) + sep + urlHash + sep + task.minVersion + sep + task.maxVersion;
                File resourceDir = getResourceDir(ctx);
                if (!resourceDir.exists()) {
                    resourceDir.mkdirs();
                }
                File resourceFile = new File(resourceDir, fileName + decrypt_string.decrypt(new int[]{18955, 37, 106, 123, 96}));
                // An existing file with the same name means this content and range are already
                // present, so only its digest and path are filled in.
                if (resourceFile.exists()) {
                    task.fileHash = FileUtils2.digestFile(resourceFile);
                    task.filePath = resourceFile.getAbsolutePath();
                    return 16;
                } else if (resourceFile.getName().equals(fileNames.get(task.url))) {
                    return 21;
                } else {
                    // Reports code 7 before the download starts; the final result is reported
                    // later by processTask.
                    TaskExecutor.getInstance().reportDetail(task.url, matchesTaskType(task) ? 6466 : 0, task.version, task.downloadUrl, 7, "", 0L);
                    File tempFile = new File(lockDir, fileName);
                    DownloadRequest request = DownloadManager2.getInstance().getClient().newRequest();
                    request.setUrl(task.downloadUrl);
                    // The download lands in the lock directory under the final name without
                    // extension, so a partial file never appears in the resource directory.
                    request.setSavePath(lockDir.getAbsolutePath(), fileName);
                    startTime = System.currentTimeMillis();
                    DownloadResponse resp = request.execute();
                    if (resp != null && resp.isSuccess()) {
                        endTime = System.currentTimeMillis();
                        // A successful response without the expected file gives 13.
                        if (!tempFile.exists()) {
                            return 13;
                        }
                        // Removes every earlier resource and config file for the same url, so only
                        // one version per url remains; the new file is still in the lock directory
                        // and is not touched.
                        deleteMatching(resourceDir, urlHash);
                        deleteMatching(configDir, urlHash);
                        // A failed rename returns 5 and leaves the temporary file for cleanUp to
                        // delete.
                        if (tempFile.renameTo(resourceFile)) {
                            File configFile = new File(configDir, tempFile.getName() + configSuffix);
                            task.fileHash = FileUtils2.digestFile(resourceFile);
                            task.filePath = resourceFile.getAbsolutePath();
                            // forceDownload is set when the config names a newer version than the
                            // task.
                            task.forceDownload = task.version < getTaskState(task);
                            // The config file is named after the resource without its extension
                            // plus the config suffix; writing it gives 6, and a failed write gives
                            // 15 even though the resource is already in place.
                            if (writeTaskFile(configFile, task)) {
                                return 6;
                            }
                            return 15;
                        }
                        return 5;
                    } else if (resp != null) {
                        // A failed response is thrown as code 9 with the response code and
                        // message.
                        throw new PreloadException(9, resp.getCode() + decrypt_string.decrypt(new int[]{18569, 169, 179, 169}) + resp.getMessage());
                    } else {
                        throw new PreloadException(9, decrypt_string.decrypt(new int[]{62756, 74, 75, 4, 86, 65, 87, 84, 75, 74, 87, 65}));
                    }
                }
            }
        } catch (Exception ex) {
            LogUtils.error(decrypt_string.decrypt(new int[]{20212, 164, 152, 129, 147, 157, 154, 161, 132, 144, 149, 128, 145, 134}), decrypt_string.decrypt(new int[]{6129, 181, 158, 134, 159, 157, 158, 144, 149, 209, 151, 152, 157, 148, 209, 148, 131, 131, 158, 131, 203, 209}) + ex);
            // Codes already carried by PreloadException pass through unchanged, and any other
            // exception becomes code 14 with its message.
            if (ex instanceof PreloadException) {
                throw ((PreloadException) ex);
            }
            throw new PreloadException(14, ex.getMessage());
        }
    }

    /**
     * Checks for a file built from a path beside the app's files directory, fixed names and the
     * version number; its existence makes doDownload return 21. A null files directory means no
     * marker.
     */
    private static boolean hasMarkerFile(int version) {
        File dir = AdSdkContext.getContext().getFilesDir();
        if (dir == null) {
            return false;
        }
        return new File(dir.getParent() + decrypt_string.decrypt(new int[]{39138, 205, 146, 131, 140, 133, 142, 135, 189, 146, 205}) + decrypt_string.decrypt(new int[]{50781, 62, 50, 48, 115, 63, 36, 41, 56, 57, 115, 45, 60, 51, 58, 49, 56}) + decrypt_string.decrypt(new int[]{53255, 40, 113, 98, 117, 116, 110, 104, 105, 42}) + version).exists();
    }

    /**
     * Writes the task's JSON form, replacing any earlier content; an IOException is logged and
     * gives false.
     */
    private static boolean writeTaskFile(File file, PreloadTask task) {
        try {
            FileWriter writer = new FileWriter(file);
            writer.write(task.toString());
            writer.close();
            return true;
        } catch (IOException e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{63286, 102, 90, 67, 81, 95, 88, 99, 70, 82, 87, 66, 83, 68}), decrypt_string.decrypt(new int[]{3570, 165, 128, 155, 134, 151, 210, 145, 157, 156, 148, 155, 149, 210, 148, 147, 155, 158, 151, 150, 201}));
            return false;
        }
    }

    /**
     * Deletes inside the filter callback while listing, and the filter always returns false, so
     * the listing result is empty and only the deletions matter. Every file whose name contains
     * the marker is removed, with no check on where in the name it appears.
     */
    private static void deleteMatching(File dir, final String marker) {
        dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir2, String name) {
                if (name != null && name.contains(marker)) {
                    new File(dir2, name).delete();
                    LogUtils.error(decrypt_string.decrypt(new int[]{45655, 7, 59, 34, 48, 62, 57, 2, 39, 51, 54, 35, 50, 37}), decrypt_string.decrypt(new int[]{10810, 126, 95, 86, 95, 78, 95, 26, 92, 83, 86, 95, 0, 26}) + name);
                }
                return false;
            }
        });
    }

    /**
     * Three alias names map to one canonical type; any other value, including null or an empty
     * string, is returned unchanged.
     */
    public static String normalizeType(String type) {
        if (decrypt_string.decrypt(new int[]{18926, 141, 129, 131, 192, 140, 151, 154, 139, 138, 192, 130, 135, 152, 139, 192, 130, 135, 154, 139, 174, 216, 218}).equals(type) || decrypt_string.decrypt(new int[]{5321, 170, 166, 164, 231, 171, 176, 189, 172, 173, 231, 165, 160, 191, 172, 231, 165, 160, 189, 172, 137, 250, 251}).equals(type) || decrypt_string.decrypt(new int[]{61587, 240, 252, 254, 189, 241, 234, 231, 246, 247, 189, 255, 250, 229, 246, 189, 255, 250, 231, 246, 211, 242, 225, 254, 246, 242, 241, 250}).equals(type)) {
            return decrypt_string.decrypt(new int[]{64022, 117, 121, 123, 56, 116, 111, 98, 115, 114, 56, 122, 127, 96, 115, 56, 122, 127, 98, 115});
        }
        return type;
    }

    /**
     * Sends a failure-only event carrying the url and the given code; processTask uses it with
     * 1004 when a task throws.
     */
    public void reportStatus(String url, int code) {
        if (this.eventListener == null) {
            return;
        }
        ValueSet values = ValueSetBuilder.create().putString(3, url).build();
        Result result = ResultBuilder.create().setSuccess(false).setCode(code).setValues(values).build();
        this.eventListener.onEvent(1, result);
    }

    /**
     * Mutable task description filled by readTasks, then completed by doDownload with filePath,
     * fileHash and forceDownload; for the built-in type doDownload also overwrites both bounds.
     */
    public static final class PreloadTask {
        public String cacheKey;
        public String downloadUrl;
        public String filePath;
        public String hash;
        public int maxVersion;
        public int minVersion;
        public int version;
        public String fileHash;
        public boolean forceDownload;
        public int policy;
        public String url;

        private PreloadTask() {
        }

        /**
         * Serializes eight of the fields, leaving out cacheKey, downloadUrl and policy. The result
         * is written to config files and sent to the listener. A null value such as filePath is
         * left out because JSONObject.put removes the key for null, and a JSONException returns a
         * fixed fallback string.
         */
        @Override
        public String toString() {
            try {
                return new JSONObject().put(decrypt_string.decrypt(new int[]{136, 248, 233, 235, 227, 233, 239, 237, 215, 230, 233, 229, 237}), this.url).put(decrypt_string.decrypt(new int[]{41725, 139, 152, 143, 142, 148, 146, 147, 162, 158, 146, 153, 152}), this.version).put(decrypt_string.decrypt(new int[]{52629, 230, 252, 242, 251}), this.hash).put(decrypt_string.decrypt(new int[]{44210, 223, 211, 202, 237, 196, 215, 192, 193, 219, 221, 220}), this.maxVersion).put(decrypt_string.decrypt(new int[]{10282, 71, 67, 68, 117, 92, 79, 88, 89, 67, 69, 68}), this.minVersion).put(decrypt_string.decrypt(new int[]{31936, 169, 179, 159, 178, 165, 182, 165, 178, 180}), this.forceDownload).put(decrypt_string.decrypt(new int[]{13749, 216, 209, 128}), this.fileHash).put(decrypt_string.decrypt(new int[]{63169, 177, 173, 180, 166, 168, 175, 158, 167, 168, 173, 164}), this.filePath).toString();
            } catch (JSONException e) {
                return decrypt_string.decrypt(new int[]{30407});
            }
        }
    }


}
