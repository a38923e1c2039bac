/*
 * Reads a channel id for the running app from its own installed APK on a worker thread and passes
 * it to a ChannelInfoCallback. loadChannelInfo wraps the context, package name and callback in a
 * ChannelInfoTask and schedules it. doTask finds the APK path and probes the file to choose a
 * reader. It then reports either the channel that reader found or a fixed default value. Any
 * exception during the read also ends in that default.
 */
package com.vivo.unionsdk.channel;

import android.content.Context;

import com.common.decrypt_string;
import com.vivo.unionsdk.auth.ShortcutManager;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.io.File;

import app.apk.channel.reader.result.LoadState;
import app.jar.util.FileChannelLoader;
import app.jar.util.JarSignatureUtils;
import app.jar.util.ZipChecksum;

/**
 * 内置渠道id读取类
 */
public class ChannelInfoLoader {
    /**
     * The package name always comes from the given context, so the task reads the caller's own
     * APK. The method returns at once, and the result arrives later from the worker thread.
     */
    public static void loadChannelInfo(Context context, ChannelInfoCallback callback) {
        ChannelInfoTask task = new ChannelInfoTask(context, context.getPackageName(), callback);
        ThreadUtils.runOnWorkerThread(task);
    }

    /**
     * All inputs are final fields set in the constructor, so the task can be built on the calling
     * thread and run by SafetyTask on another.
     */
    public static class ChannelInfoTask extends SafetyTask {
        private final Context context;
        private final String packageName;
        private final ChannelInfoCallback callback;

        public ChannelInfoTask(Context context, String packageName, ChannelInfoCallback callback) {
            this.context = context;
            this.packageName = packageName;
            this.callback = callback;
        }

        @Override
        public void doTask() {
            // Every path that does not use the reader's result passes this value to the callback.
            final String defChannelId = decrypt_string.decrypt(new int[]{10948});
            final String tag = decrypt_string.decrypt(new int[]{7680, 67, 104, 97, 110, 110, 101, 108, 73, 110, 102,
                    111, 85, 116, 105, 108, 115});

            // With no callback nobody could receive a result, so the APK is never opened.
            if (this.callback == null) {
                return;
            }
            try {
                // sourceDir is the path of the installed base APK. If the package is unknown,
                // getApplicationInfo throws NameNotFoundException, which the catch below turns
                // into the default.
                String sourceDir = context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
                File file = new File(sourceDir);

                // loadFromFile always runs first. Its result is kept only when probeFile returns a
                // code other than 1 or 2: 1 replaces it with the JarSignatureUtils reading and 2
                // with the ZipChecksum reading.
                int signType = FileChannelLoader.probeFile(file, packageName);
                LoadState info = FileChannelLoader.loadFromFile(file, packageName);
                if (signType == 1) {
                    info = JarSignatureUtils.readInfo(file, packageName);
                } else if (signType == 2) {
                    info = ZipChecksum.parseZipInfo(file, packageName);
                }
                // A valid result is always reported. When ShortcutManager is disabled, the channel
                // of an invalid result is reported as well.
                if (info.isValid() || !ShortcutManager.getInstance().isEnabled()) {
                    String channel = info.getChannel();
                    LOG.i(tag, decrypt_string.decrypt(new int[]{45228, 207, 196, 205, 194, 194, 201, 192, 229, 194,
                            202, 195, 255, 216, 222, 140, 145, 140}) + channel);
                    callback.onReadResult(channel);
                } else {
                    // An error object, when present, is logged with the message. Either way the
                    // callback then gets the default.
                    if (info.error != null) {
                        LOG.i(tag, decrypt_string.decrypt(new int[]{12777, 170, 129, 136, 135, 135, 140, 133, 201, 128,
                                135, 143, 134, 201, 155, 140, 136, 141, 201, 140, 145, 138, 140, 153, 157, 128, 134,
                                135, 199}), info.error);
                    } else {
                        LOG.i(tag, decrypt_string.decrypt(new int[]{651, 200, 227, 234, 229, 229, 238, 231, 171, 226,
                                229, 237, 228, 171, 249, 238, 234, 239, 171, 252, 249, 228, 229, 236, 167, 171, 233,
                                254, 255, 171, 232, 234, 229, 172, 255, 171, 231, 228, 234, 239, 171, 238, 243, 232,
                                238, 251, 255, 226, 228, 229, 165}));
                    }
                    callback.onReadResult(defChannelId);
                }
            } catch (Exception e) {
                // Catches failures from the package lookup, the probe or any reader, logs them,
                // and falls back to the default.
                LOG.e(tag, decrypt_string.decrypt(new int[]{32821, 103, 80, 84, 81, 97, 84, 70, 94, 25, 21, 84, 69, 94,
                        21, 83, 92, 89, 80, 21, 71, 80, 84, 81, 21, 80, 77, 86, 80, 69, 65, 92, 90, 91, 27}), e);
                callback.onReadResult(defChannelId);
            }
        }
    }
}
