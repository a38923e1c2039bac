/*
 * Downloads and loads a native plugin once per process, choosing between two variants and two CPU
 * architectures before handing the work to SolderLoader. load() reads useTkLite() and
 * AbiUtil.isArm64 to pick the download URL, plugin id, install directory, version and a map of
 * extra key/value entries, then builds a PluginInfo and starts SolderLoader.load with an anonymous
 * listener. The listener forwards load results to the caller's SoLoadListener and reports download
 * start, success and failure through TkLoggerReporter. The static loadTime field connects the
 * pre-update callback, which records it, to the post-update callback, which measures the download
 * duration from it.
 */
package com.kwad.components.offline.plugin;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.plugin.ClassLoaderPlugin;
import com.kwad.library.solder.core.SolderLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.SimplePluginListener;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginLoadTask;
import com.kwad.library.solder.lib.task.PluginDownloadTask;
import com.kwad.sdk.core.config.ConfigKey;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.StringUtil;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only static state and methods; the loadStarted and liteEnabled fields make the first
 * load() and useTkLite() calls decide behaviour for the rest of the process.
 */
public final class TkPluginLoader {
    /**
     * Set to true by the first load() call; every later call returns at once, so the plugin is
     * requested at most once per process through this class.
     */
    private static final AtomicBoolean loadStarted;
    /**
     * Keys for the extras map passed with PluginInfo; each is built by formatting the same
     * decrypted pattern with a different decrypted argument in the static block.
     */
    private static final String pluginKeyFifth;
    private static final String pluginKeyStdSecond;
    private static final String pluginKeyFourth;
    private static final String pluginKeyLite;
    private static final String pluginKeyLiteSecond;
    private static final String pluginKeyStd;
    private static final String pluginKeyThird;
    /**
     * Cached result of useTkLite(); null means the config has not been read yet.
     */
    private static Boolean liteEnabled;
    /**
     * Elapsed-realtime milliseconds recorded when a download starts, read back when it finishes to
     * compute the download time.
     */
    private static long loadTime;

    static {
        loadStarted = new AtomicBoolean(false);
        // Every key uses the same format pattern, so keys differ only in the second argument; the
        // std and lite keys are filled for mutually exclusive variants, while the third, fourth
        // and fifth keys are filled for both.
        pluginKeyStd = StringUtil.format(decrypt_string.decrypt(new int[]{57394, 94, 91, 80, 23, 65, 28, 65, 93}), decrypt_string.decrypt(new int[]{3533, 185, 166, 146, 191, 184, 163, 185, 164, 160, 168, 146, 187, 253, 146, 253, 146, 254, 245}));
        pluginKeyLite = StringUtil.format(decrypt_string.decrypt(new int[]{57394, 94, 91, 80, 23, 65, 28, 65, 93}), decrypt_string.decrypt(new int[]{4124, 104, 119, 67, 110, 105, 114, 104, 117, 113, 121, 67, 112, 117, 104, 121, 67, 106, 44, 67, 44, 67, 47, 36}));
        pluginKeyStdSecond = StringUtil.format(decrypt_string.decrypt(new int[]{57394, 94, 91, 80, 23, 65, 28, 65, 93}), decrypt_string.decrypt(new int[]{23584, 75, 87, 65, 73, 13, 86, 24}));
        pluginKeyLiteSecond = StringUtil.format(decrypt_string.decrypt(new int[]{57394, 94, 91, 80, 23, 65, 28, 65, 93}), decrypt_string.decrypt(new int[]{48492, 7, 27, 13, 5, 65, 26, 84, 65, 0, 5, 24, 9}));
        pluginKeyThird = StringUtil.format(decrypt_string.decrypt(new int[]{57394, 94, 91, 80, 23, 65, 28, 65, 93}), decrypt_string.decrypt(new int[]{37371, 144, 140, 154, 159, 214, 157, 153}));
        pluginKeyFourth = StringUtil.format(decrypt_string.decrypt(new int[]{57394, 94, 91, 80, 23, 65, 28, 65, 93}), decrypt_string.decrypt(new int[]{8151, 188, 160, 182, 179, 250, 174, 184, 176, 182}));
        pluginKeyFifth = StringUtil.format(decrypt_string.decrypt(new int[]{57394, 94, 91, 80, 23, 65, 28, 65, 93}), decrypt_string.decrypt(new int[]{22245, 134, 206, 206, 186, 150, 141, 132, 151, 128, 129}));
        liteEnabled = null;
    }

    public static long getLoadTime() {
        return loadTime;
    }

    /**
     * Returns the value it stored so a caller can assign and use the time in one expression.
     */
    public static long setLoadTime(long time) {
        loadTime = time;
        return time;
    }

    /**
     * Builds the PluginInfo for this device and variant and starts an asynchronous load; results
     * arrive later on soLoadListener, and nothing is reported to it if load() already ran before.
     */
    public static void load(Context context, @NonNull final SoLoadListener soLoadListener) {
        // Guards against repeated loads; the flag is set before any plugin work begins, so a
        // second call returns even if the first load later fails.
        if (loadStarted.get()) {
            return;
        }
        loadStarted.set(true);
        String url;
        String pluginId;
        String installDir;
        HashMap<String, String> hashMap = new HashMap<>();
        // Read once here so the URL, plugin id, install directory, extras and version below all
        // describe the same variant.
        boolean useTkLite = useTkLite();
        // arm64 devices take the video CDN config URL and their own plugin id, install directory
        // and extras; other ABIs take the image CDN URL and a separate set in the else branch.
        if (AbiUtil.isArm64(context)) {
            url = ConfigManager.getVideoCdnUrl();
            // A null or empty configured URL falls back to a built-in URL for the chosen variant,
            // so downloadUrl is never left empty from this branch.
            if (TextUtils.isEmpty(url)) {
                url = useTkLite ? decrypt_string.decrypt(new int[]{1999, 167, 187, 187, 191, 188, 245, 224, 224, 188, 187, 174, 187, 166, 172, 225, 182, 183, 166, 162, 168, 188, 225, 172, 160, 162, 224, 186, 171, 174, 187, 174, 224, 191, 164, 168, 224, 132, 156, 226, 142, 161, 171, 189, 160, 166, 171, 226, 132, 156, 142, 171, 156, 139, 164, 224, 187, 174, 172, 167, 166, 164, 160, 162, 174, 224, 252, 225, 252, 225, 252, 251, 224, 164, 188, 144, 188, 160, 226, 187, 174, 172, 167, 166, 164, 160, 162, 174, 131, 166, 187, 170, 156, 160, 142, 189, 162, 249, 251, 185, 247, 174, 157, 170, 163, 170, 174, 188, 170, 226, 252, 225, 252, 225, 252, 251, 225, 174, 191, 164}) : decrypt_string.decrypt(new int[]{61141, 189, 161, 161, 165, 166, 239, 250, 250, 166, 161, 180, 161, 188, 182, 251, 172, 173, 188, 184, 178, 166, 251, 182, 186, 184, 250, 160, 177, 180, 161, 180, 250, 165, 190, 178, 250, 158, 134, 248, 148, 187, 177, 167, 186, 188, 177, 248, 158, 134, 148, 177, 134, 145, 190, 250, 161, 180, 182, 189, 188, 190, 186, 184, 180, 250, 230, 251, 230, 251, 230, 225, 250, 190, 166, 138, 166, 186, 248, 161, 180, 182, 189, 188, 190, 186, 184, 180, 134, 186, 148, 167, 184, 227, 225, 163, 237, 180, 135, 176, 185, 176, 180, 166, 176, 248, 230, 251, 230, 251, 230, 225, 251, 180, 165, 190});
            }
            pluginId = useTkLite ? decrypt_string.decrypt(new int[]{4262, 213, 201, 210, 205, 139, 208, 158, 199, 139, 202, 207, 210, 195}) : decrypt_string.decrypt(new int[]{52146, 193, 221, 198, 217, 159, 196, 138, 211});
            installDir = useTkLite ? decrypt_string.decrypt(new int[]{15806, 141, 135, 218, 216, 139, 142, 139, 216, 134, 141, 137, 135, 138, 219, 135, 139, 143, 137, 140, 142, 219, 135, 221, 137, 139, 141, 134, 140, 138, 218, 142, 221}) : decrypt_string.decrypt(new int[]{23943, 181, 228, 183, 225, 229, 176, 183, 177, 190, 227, 225, 179, 230, 180, 226, 177, 225, 227, 178, 178, 226, 179, 182, 176, 181, 181, 190, 229, 228, 229, 177, 229});
            // Only one of the std/lite key pairs goes into the map, so the extras hold four
            // entries for either variant.
            if (useTkLite) {
                hashMap.put(pluginKeyLite, decrypt_string.decrypt(new int[]{63420, 221, 137, 140, 140, 133, 217, 139, 133, 137, 143, 140, 139, 136, 136, 141, 223, 223, 140, 137, 216, 222, 216, 143, 217, 132, 221, 217, 221, 217, 221, 216, 143}));
                hashMap.put(pluginKeyLiteSecond, decrypt_string.decrypt(new int[]{41864, 191, 191, 189, 188, 189, 234, 233, 185, 176, 177, 186, 235, 185, 233, 185, 236, 188, 233, 184, 187, 177, 236, 234, 187, 191, 234, 187, 186, 188, 177, 237, 234}));
            } else {
                hashMap.put(pluginKeyStd, decrypt_string.decrypt(new int[]{36334, 139, 223, 218, 217, 214, 140, 215, 140, 218, 136, 221, 217, 217, 138, 216, 216, 217, 141, 217, 139, 219, 223, 222, 139, 214, 214, 143, 139, 223, 140, 141, 140}));
                hashMap.put(pluginKeyStdSecond, decrypt_string.decrypt(new int[]{53146, 173, 169, 171, 172, 249, 254, 162, 254, 170, 173, 174, 248, 170, 174, 255, 172, 249, 248, 168, 171, 174, 162, 172, 168, 162, 162, 254, 169, 171, 174, 249, 255}));
            }
            hashMap.put(pluginKeyThird, decrypt_string.decrypt(new int[]{19849, 186, 184, 239, 185, 191, 188, 191, 185, 190, 236, 191, 237, 232, 191, 235, 190, 189, 184, 186, 186, 185, 237, 184, 237, 239, 185, 235, 186, 188, 189, 191, 185}));
            hashMap.put(pluginKeyFourth, decrypt_string.decrypt(new int[]{13876, 3, 2, 7, 4, 12, 1, 7, 6, 82, 2, 0, 86, 2, 12, 82, 80, 1, 85, 13, 7, 4, 87, 0, 6, 87, 87, 81, 81, 87, 6, 6, 86}));
            hashMap.put(pluginKeyFifth, decrypt_string.decrypt(new int[]{29528, 110, 59, 57, 111, 97, 109, 96, 61, 61, 104, 58, 104, 105, 97, 106, 57, 111, 59, 109, 106, 59, 105, 110, 62, 57, 62, 62, 57, 57, 96, 58, 57}));
        } else {
            // Same structure as the arm64 branch with different built-in values, so a change to
            // one branch usually needs the matching change here.
            url = ConfigManager.getImageCdnUrl();
            if (TextUtils.isEmpty(url)) {
                url = useTkLite ? decrypt_string.decrypt(new int[]{44350, 86, 74, 74, 78, 77, 4, 17, 17, 77, 74, 95, 74, 87, 93, 16, 71, 70, 87, 83, 89, 77, 16, 93, 81, 83, 17, 75, 90, 95, 74, 95, 17, 78, 85, 89, 17, 117, 109, 19, 127, 80, 90, 76, 81, 87, 90, 19, 117, 109, 127, 90, 109, 122, 85, 17, 74, 95, 93, 86, 87, 85, 81, 83, 95, 17, 13, 16, 13, 16, 13, 10, 17, 85, 77, 97, 77, 81, 19, 74, 95, 93, 86, 87, 85, 81, 83, 95, 114, 87, 74, 91, 109, 81, 127, 76, 83, 91, 95, 92, 87, 72, 9, 95, 108, 91, 82, 91, 95, 77, 91, 19, 13, 16, 13, 16, 13, 10, 16, 95, 78, 85}) : decrypt_string.decrypt(new int[]{1897, 1, 29, 29, 25, 26, 83, 70, 70, 26, 29, 8, 29, 0, 10, 71, 16, 17, 0, 4, 14, 26, 71, 10, 6, 4, 70, 28, 13, 8, 29, 8, 70, 25, 2, 14, 70, 34, 58, 68, 40, 7, 13, 27, 6, 0, 13, 68, 34, 58, 40, 13, 58, 45, 2, 70, 29, 8, 10, 1, 0, 2, 6, 4, 8, 70, 90, 71, 90, 71, 90, 93, 70, 2, 26, 54, 26, 6, 68, 29, 8, 10, 1, 0, 2, 6, 4, 8, 58, 6, 40, 27, 4, 12, 8, 11, 0, 31, 94, 8, 59, 12, 5, 12, 8, 26, 12, 68, 90, 71, 90, 71, 90, 93, 71, 8, 25, 2});
            }
            pluginId = useTkLite ? decrypt_string.decrypt(new int[]{36760, 235, 247, 236, 243, 181, 238, 175, 249, 181, 244, 241, 236, 253}) : decrypt_string.decrypt(new int[]{35149, 62, 34, 57, 38, 96, 59, 122, 44});
            installDir = useTkLite ? decrypt_string.decrypt(new int[]{46697, 8, 93, 95, 8, 90, 94, 89, 12, 12, 90, 8, 88, 8, 95, 88, 8, 89, 13, 95, 89, 93, 88, 11, 90, 10, 95, 80, 10, 89, 8, 11, 94}) : decrypt_string.decrypt(new int[]{42136, 254, 160, 252, 170, 175, 168, 174, 169, 171, 169, 160, 175, 170, 168, 170, 249, 250, 172, 173, 251, 254, 253, 251, 168, 252, 251, 249, 161, 252, 253, 253, 253});
            if (useTkLite) {
                hashMap.put(pluginKeyLite, decrypt_string.decrypt(new int[]{43692, 148, 202, 202, 200, 155, 154, 205, 206, 201, 149, 201, 153, 202, 201, 159, 159, 202, 152, 156, 159, 153, 206, 153, 154, 206, 149, 200, 154, 201, 148, 201, 159}));
                hashMap.put(pluginKeyLiteSecond, decrypt_string.decrypt(new int[]{25233, 163, 245, 243, 245, 166, 163, 164, 163, 166, 240, 161, 166, 162, 168, 166, 165, 161, 166, 165, 167, 240, 245, 240, 240, 244, 165, 169, 244, 245, 163, 244, 161}));
            } else {
                hashMap.put(pluginKeyStd, decrypt_string.decrypt(new int[]{44370, 103, 103, 55, 100, 48, 106, 52, 100, 49, 54, 96, 98, 107, 99, 54, 106, 52, 106, 102, 99, 96, 54, 51, 52, 49, 52, 107, 52, 97, 106, 99, 51}));
                hashMap.put(pluginKeyStdSecond, decrypt_string.decrypt(new int[]{32589, 120, 124, 116, 47, 44, 123, 126, 126, 40, 117, 117, 40, 43, 44, 43, 47, 117, 43, 47, 41, 120, 126, 123, 41, 117, 125, 125, 41, 44, 122, 126, 121}));
            }
            hashMap.put(pluginKeyThird, decrypt_string.decrypt(new int[]{49076, 209, 210, 210, 133, 133, 214, 209, 214, 214, 140, 213, 135, 215, 140, 131, 134, 210, 213, 135, 132, 214, 132, 128, 140, 128, 214, 128, 130, 132, 208, 133, 134}));
            hashMap.put(pluginKeyFourth, decrypt_string.decrypt(new int[]{14613, 39, 118, 35, 115, 33, 37, 39, 118, 35, 116, 32, 35, 32, 113, 39, 112, 35, 44, 36, 39, 119, 37, 37, 36, 38, 115, 116, 32, 44, 38, 45, 37}));
            hashMap.put(pluginKeyFifth, decrypt_string.decrypt(new int[]{39224, 15, 91, 90, 9, 14, 91, 10, 0, 12, 8, 8, 0, 13, 90, 90, 92, 94, 12, 90, 93, 14, 10, 0, 93, 14, 14, 8, 12, 90, 89, 91, 9}));
        }
        // Assembled after the branch so both ABI paths share the same field setup.
        PluginInfo pluginInfo = new PluginInfo();
        // The chosen URL is passed through IdcManager before use, so the address actually
        // downloaded can differ from the configured or built-in one.
        pluginInfo.downloadUrl = IdcManager.getInstance().convertUrl(url);
        pluginInfo.enabled = true;
        pluginInfo.pluginId = pluginId;
        // The version string also depends on the variant, keeping it consistent with the plugin id
        // and install directory chosen above.
        pluginInfo.version = useTkLite ? decrypt_string.decrypt(new int[]{19947, 216, 197, 216, 197, 216, 223, 198, 135, 130, 159, 142}) : decrypt_string.decrypt(new int[]{58201, 106, 119, 106, 119, 106, 109});
        pluginInfo.installed = false;
        pluginInfo.installDir = installDir;
        pluginInfo.extras = hashMap;
        // Looks up an already registered plugin whose class loader the new plugin should use.
        ClassLoaderPlugin plugin = SolderLoader.getPlugin(context, decrypt_string.decrypt(new int[]{35670, 53, 57, 59, 120, 61, 33, 55, 50, 120, 53, 57, 59, 38, 57, 56, 51, 56, 34, 37, 120, 34, 55, 53, 62, 63, 61, 57, 59, 55}));
        Logger2.d(decrypt_string.decrypt(new int[]{20522, 126, 65, 121, 69, 102, 69, 75, 78, 98, 79, 70, 90, 79, 88}), decrypt_string.decrypt(new int[]{40150, 162, 189, 153, 176, 176, 186, 191, 184, 179, 149, 185, 187, 166, 185, 134, 186, 163, 177, 191, 184, 236, 246}) + plugin);
        // instanceof is false for null, so when no plugin is found pluginInfo.classLoader is
        // simply left unset.
        if (plugin instanceof ClassLoaderPlugin) {
            pluginInfo.classLoader = plugin.getClassLoader();
        }
        // Each override delegates to a private helper; the pre-update, post-update and cancel
        // overrides cast the task to PluginDownloadTask, so SolderLoader must pass download tasks
        // to those callbacks or a ClassCastException is thrown.
        SolderLoader.load(context, pluginInfo, new SimplePluginListener() {
            private void handlePreUpdate(PluginDownloadTask pluginLoadTask) {
                super.onPreUpdate(pluginLoadTask);
                soLoadListener.onPreUpdate();
                // Stores the start time that handlePostUpdate subtracts; if post-update arrived
                // without a prior pre-update, the duration would be measured from an earlier or
                // zero start.
                TkPluginLoader.setLoadTime(SystemClock.elapsedRealtime());
                // Download state 0 marks the start of a download, reported along with the task's
                // retry count.
                TkLoggerReporter.get().reportTKSODownload(decrypt_string.decrypt(new int[]{14255, 206, 203, 240, 204, 195, 198, 202, 193, 219, 240, 206, 223, 194, 240, 195, 192, 200}), new TKDownloadMsg().setDownloadState(0).setRetryCount(pluginLoadTask.getRetryCount()).toJson());
            }

            // Reports the end of a download with state 1 on success or state 2 on failure.
            private void handlePostUpdate(PluginDownloadTask pluginLoadTask) {
                super.onPostUpdate(pluginLoadTask);
                // State 4 is treated as success: with a start at 10,000 ms and an end at 12,500 ms
                // elapsed realtime, the reported download time is 2,500 ms.
                if (pluginLoadTask.getState() == 4) {
                    TkLoggerReporter.get().reportTKSODownload(decrypt_string.decrypt(new int[]{207, 174, 171, 144, 172, 163, 166, 170, 161, 187, 144, 174, 191, 162, 144, 163, 160, 168}), new TKDownloadMsg().setRetryCount(pluginLoadTask.getRetryCount()).setDownloadTime(SystemClock.elapsedRealtime() - TkPluginLoader.getLoadTime()).setDownloadState(1).toJson());
                    return;
                }
                String errorReason;
                // A null error or one that is not a PluginError gets a fixed reason string;
                // otherwise the reason is the PluginError's numeric code as text.
                if (pluginLoadTask.getError() == null || !(pluginLoadTask.getError() instanceof PluginError)) {
                    errorReason = decrypt_string.decrypt(new int[]{10191, 160, 187, 167, 170, 189});
                } else {
                    errorReason = String.valueOf(((PluginError) pluginLoadTask.getError()).getCode());
                }
                TkLoggerReporter.get().reportTKSODownload(decrypt_string.decrypt(new int[]{35790, 175, 170, 145, 173, 162, 167, 171, 160, 186, 145, 171, 188, 188, 161, 188, 145, 162, 161, 169}), new TKDownloadMsg().setRetryCount(pluginLoadTask.getRetryCount()).setErrorReason(errorReason).setDownloadState(2).toJson());
            }

            // Passes both the numeric code and the error object to the caller's listener.
            private void handleFailed(PluginError pluginError) {
                soLoadListener.onFailed(pluginError.getCode(), pluginError);
            }

            private void handleLoaded() {
                soLoadListener.onLoaded();
            }

            @Override
            public final void onFailed(PluginLoadTask pluginLoadTask, PluginError pluginError) {
                handleFailed(pluginError);
            }

            @Override
            public final void onLoaded(PluginLoadTask pluginLoadTask, Plugin loadedPlugin) {
                handleLoaded();
            }

            @Override
            public final void onPreUpdate(PluginLoadTask pluginLoadTask) {
                handlePreUpdate((PluginDownloadTask) pluginLoadTask);
            }

            @Override
            public final void onCanceled(PluginLoadTask pluginLoadTask) {
                handleCanceled((PluginDownloadTask) pluginLoadTask);
            }

            @Override
            public final void onPostUpdate(PluginLoadTask pluginLoadTask) {
                handlePostUpdate((PluginDownloadTask) pluginLoadTask);
            }

            // Only calls the superclass handler, so a cancel is not reported to soLoadListener or
            // TkLoggerReporter.
            private void handleCanceled(PluginDownloadTask pluginLoadTask) {
                super.onCanceled(pluginLoadTask);
            }
        });
    }

    /**
     * Returns true when the enableHttpsOnly config is false and false when it is true; the answer
     * is cached on first call, so later config changes do not affect it.
     */
    public static boolean useTkLite() {
        if (liteEnabled == null) {
            liteEnabled = !ConfigManager.getBoolConfigOrDefault(ConfigKey.enableHttpsOnly);
        }
        return liteEnabled;
    }
}
