/*
 * Starts and gates a file-logging engine. start builds a JSON config from an UploadConfig
 * (directories, count, sizes, flags), initializes LogEngine, installs a LogForwarder as the
 * LogUtils handler and starts the engine, setting initialized only on success. Later start calls
 * either disable the engine or update its count and schedule init after five seconds, which
 * prepares directories on a background task. Every log method drops messages until initialization
 * succeeds.
 */
package com.bytedance.sdk.openadsdk.core.log;

import android.content.Context;

import com.bytedance.sdk.component.task.NamedTask;
import com.bytedance.sdk.component.task.TaskRunner;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class LogManager {

    /**
     * Volatile so log calls on any thread see the value set by initInternal. Nothing in this class
     * resets it to false, not even disable.
     */
    private static volatile boolean initialized = false;


    /**
     * Runs LogEngine.prepare off the caller's thread through TaskRunner under a fixed task name.
     */
    private static void initDirectories() {
        TaskRunner.execute(new NamedTask(com.common.decrypt_string.decrypt(
                new int[]{37029, 195, 192, 209, 198, 205, 250, 201, 194, 250, 198, 202, 200, 200, 196, 203, 193}
        )) {
            @Override
            public void run() {
                LogEngine.prepare();
            }
        });
    }

    /**
     * Returns early, logging the reason, on a null config, an already-installed LogAdapter writer,
     * an unsupported process or a disabled config. If LogEngine.init fails or a JSON key cannot be
     * set, initialized stays false and a later start tries again.
     */
    private static void initInternal(Context context, UploadConfig uploadConfig) {
        String dirName = com.common.decrypt_string.decrypt(
                new int[]{53471, 240, 190, 190}
        );

        String TAG = com.common.decrypt_string.decrypt(
                new int[]{41513, 104, 106, 101}
        );

        if (uploadConfig == null) {
            LogUtils.info(TAG, com.common.decrypt_string.decrypt(new int[]{1558, 85, 90, 54, 120, 121, 98, 54, 127, 120, 127, 98, 54, 112, 121, 100, 54, 120, 121, 54, 101, 115, 98, 98, 127, 120, 113, 54, 117, 121, 120, 112, 127, 113}));
            return;
        }

        //check if initialized

        if (LogAdapter.writer != null) {
            LogUtils.info(TAG, com.common.decrypt_string.decrypt(new int[]{33249, 173, 142, 134, 193, 149, 142, 193, 149, 142, 142, 141, 146}));
            return;
        }

        if (!ProcessUtils.isSupportedProcess(AdSdkContext.getContext())) {
            LogUtils.info(TAG,
                    com.common.decrypt_string.decrypt(
                            new int[]{5853, 178, 179, 177, 164, 253, 176, 188, 180, 179, 253, 173, 175, 178, 190, 184, 174, 174, 253, 180, 179, 180, 169, 253, 158, 145}));
            return;
        }

        if (!uploadConfig.isEnabled()) {
            LogUtils.info(TAG,
                    com.common.decrypt_string.decrypt(
                            new int[]{46513, 194, 212, 197, 197, 216, 223, 214, 145, 223, 222, 197, 145, 222, 193, 212, 223, 145, 242, 253}));
            return;
        }

        // Both app directory paths get the same fixed suffix appended.
        String cachePath = context.getCacheDir().getPath();
        String filesPath = context.getFilesDir().toString();

        try {
            JSONObject logConfig = new JSONObject();
            logConfig.putOpt(com.common.decrypt_string.decrypt(
                    new int[]{13115, 89, 78, 93, 93, 94, 73, 100, 95, 82, 73, 100, 75, 90, 79, 83}),
                    cachePath + dirName);
            logConfig.putOpt(com.common.decrypt_string.decrypt(
                    new int[]{50705, 125, 126, 118, 78, 117, 120, 99, 78, 97, 112, 101, 121}),
                    filesPath + dirName);
            logConfig.putOpt(com.common.decrypt_string.decrypt(
                    new int[]{11047, 68, 72, 74, 87, 85, 66, 84, 84}),
                    Boolean.TRUE);
            logConfig.putOpt(com.common.decrypt_string.decrypt(
                    new int[]{19935, 186, 177, 188, 173, 166, 175, 171}),
                    Boolean.TRUE);
            logConfig.putOpt(com.common.decrypt_string.decrypt(
                    new int[]{41877, 249, 240, 227, 240, 249}),
                    uploadConfig.getCount());
            logConfig.putOpt(com.common.decrypt_string.decrypt(
                    new int[]{36957, 49, 50, 58, 2, 59, 52, 49, 56, 2, 56, 37, 45, 2, 57, 60, 36, 46}),
                    uploadConfig.getMaxSize());
            // The interval is multiplied by 1024*1024 before it is stored, so 3 becomes 3145728.
            // In int arithmetic, values of 2048 or more overflow.
            logConfig.putOpt(com.common.decrypt_string.decrypt(
                    new int[]{25097, 100, 104, 113, 86, 109, 96, 123, 86, 122, 96, 115, 108}),
                    uploadConfig.getInterval() * 1024 * 1024);
            // Fixed at 2 * 1024 * 1024 = 2097152, whatever the upload config says.
            logConfig.putOpt(com.common.decrypt_string.decrypt(
                    new int[]{1910, 6, 19, 4, 41, 5, 31, 12, 19}),
                    2 * 1024 * 1024);
            logConfig.putOpt(com.common.decrypt_string.decrypt(
                    new int[]{25210, 21, 28, 28, 22, 21, 27, 30, 37, 23, 27, 19, 20, 37, 13, 8, 19, 14, 31}),
                    Boolean.TRUE);

            // The handler and identifier are installed and initialized is set before start, so log
            // calls made while the engine starts are not dropped.
            if (LogEngine.init(context, logConfig)) {
                LogUtils.setLogHandler(new LogForwarder());

                LogEngine.setExtra(context, com.common.decrypt_string.decrypt(
                        new int[]{42144, 147, 152, 153, 146}),
                        AdConfigManager.getInstance().getIdentifier());

                LogEngine.register(com.common.decrypt_string.decrypt(
                        new int[]{63832, 53, 55, 54, 118, 34, 49, 50, 49, 61, 57, 40, 49, 118, 59, 55, 53}));
                initialized = true;
                LogEngine.start();
                return;
            } else {
                LogUtils.error(TAG,
                        com.common.decrypt_string.decrypt(
                                new int[]{46988, 229, 226, 229, 248, 172, 234, 237, 229, 224, 233, 232}));
            }
        } catch (JSONException e) {
            LogUtils.error(TAG, com.common.decrypt_string.decrypt(
                    new int[]{52136, 193, 198, 193, 220, 136, 206, 201, 193, 196, 205, 204, 146})
                    + e.getMessage());
        }
    }


    public static void init() {
        initDirectories();
    }


    /**
     * Before initialization, every config goes to initInternal, which rejects null or disabled
     * ones. Afterwards, a null or disabled config disables the engine. An enabled config updates
     * the count and reruns directory preparation after 5000 ms, and it never re-initializes,
     * because initialized stays true even after a disable.
     */
    public static void start(final UploadConfig uploadConfig) {
        if (!initialized) {
            initInternal(AdSdkContext.getContext(), uploadConfig);
        } else {

            if (uploadConfig == null || !uploadConfig.isEnabled()) {
                LogEngine.disable();
            } else {
                LogEngine.updateCount(uploadConfig.getCount());
                HandlerUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                }, 5000);
            }
        }
    }

    /**
     * This and each log method below return at once until initialized is true, then forward to the
     * matching LogEngine call.
     */
    public static void logMessage(String tag, String msg) {
        if (!initialized) {
            return;
        }
        LogEngine.message(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable th) {
        if (!initialized) {
            return;
        }
        LogEngine.error(tag, msg, th);
    }

    public static void logException(String tag, Throwable th) {
        if (!initialized) {
            return;
        }
        LogEngine.exception(tag, th);
    }


    public static void logDebug(String tag, String string) {
        if (!initialized) {
            return;
        }
        LogEngine.debug(tag, string);
    }


    public static void logInfo(String tag, String string) {
        if (!initialized) {
            return;
        }
        LogEngine.info(tag, string);
    }

    public static void logWarn(String tag, String string) {
        if (!initialized) {
            return;
        }
        LogEngine.warn(tag, string);
    }

    public static void logVerbose(String tag, String string) {
        if (!initialized) {
            return;
        }
        LogEngine.verbose(tag, string);
    }

    public static void logErrorWithThrowable(String tag, String string, Throwable th) {
        if (!initialized) {
            return;
        }
        LogEngine.errorWithThrowable(tag, string, th);
    }
}
