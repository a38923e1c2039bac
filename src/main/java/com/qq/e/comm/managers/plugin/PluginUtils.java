/*
 * Helpers for plugin setup: resolving and caching the current process name, deriving a per-process
 * key from a base string, and installing the plugin bundled in the app's assets into a target file
 * next to an info file. deriveKey reads only the name cached by resolveProcessName, so it adds a
 * suffix only after a successful resolve. installAssetPlugin first writes the info file and then
 * copies the asset, XORing it with a configured key when one exists. It finally validates the copy
 * and throws if any step fails.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PluginUtils {
    public static String resolveProcessName(Context context) {
        synchronized (PluginUtils.class) {
            // The name is cached in processName under the class lock, so later calls return it
            // without querying the system.
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            // From API 28 the platform reports the process name directly. Older releases need the
            // running-process list scanned for this pid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
                return processName;
            }
            int pid = android.os.Process.myPid();
            ActivityManager manager =
                    (ActivityManager) context.getSystemService(decrypt_string.decrypt(new int[]{9185,128,130,149,136,151,136,149,152}));
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
                while (iterator.hasNext()) {
                    // An entry that throws while being read is skipped and does not end the
                    // search.
                    try {
                        ActivityManager.RunningAppProcessInfo info = iterator.next();
                        if (info.pid == pid) {
                            processName = info.processName;
                            return processName;
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
            // Nothing is cached when no entry matches, so a later call tries the lookup again.
            return null;
        }
    }

    public static String deriveKey(String base) {
        synchronized (PluginUtils.class) {
            // An empty base or an unresolved process name returns base unchanged.
            if (!TextUtils.isEmpty(base)) {
                String procName = processName;
                if (!TextUtils.isEmpty(procName)) {
                    // One of two separators is chosen by how the process name ends. A digest of
                    // the name, turned into text by HexEncoder, is then appended; if the digest
                    // cannot be computed, the plain process name is appended instead.
                    base += procName.endsWith(decrypt_string.decrypt(new int[]{64380,35})) ? decrypt_string.decrypt(new int[]{3507}) : decrypt_string.decrypt(new int[]{26469,58});
                    // falls back to the raw process name when hashing fails
                    String suffix = procName;
                    try {
                        MessageDigest md = MessageDigest.getInstance(decrypt_string.decrypt(new int[]{38604,129,136,249}));
                        suffix = HexEncoder.toHex(md.digest(procName.getBytes(decrypt_string.decrypt(new int[]{47842,183,182,164,207,218}))));
                    } catch (Exception ignore) {
                    }
                    base += suffix;
                }
            }
            return base;
        }
    }

    public static void installAssetPlugin(Context context, File buffer, File info) throws Throwable {
        InputStream is = null;
        OutputStream os = null;
        String pluginName = decrypt_string.decrypt(new int[] {6315,204,207,223,202,207,221,153,133,193,202,217});
        String basePath = decrypt_string.decrypt(new int[] {39819,236,239,255,212,251,231,254,236,226,229});
        boolean installed = false;
        AssetManager asset = context.getAssets();

        try {
            PluginFiles.prepare();
            String[] assets = asset.list(basePath);
            // Arrays.binarySearch relies on the listing being sorted. A miss logs the listing, or
            // a fixed text when it is empty, and throws.
            if (Arrays.binarySearch(assets, pluginName) >= 0) {
                basePath = basePath + File.separator + pluginName;
                // From here on, pluginName holds the signature text for the info file, with
                // Sig.ASSET_PLUGIN_SIG taking priority over a fixed fallback.
                pluginName = Sig.ASSET_PLUGIN_SIG != null ? Sig.ASSET_PLUGIN_SIG : decrypt_string.decrypt(new int[] {60689});
            } else {
                String message = decrypt_string.decrypt(new int[] {3352,89,107,107,125,108,56,93,106,106,119,106,56}) + (assets != null && assets.length > 0 ? TextUtils.join(decrypt_string.decrypt(new int[] {40031,115}), assets) : decrypt_string.decrypt(new int[] {19686,136,137,198,135,149,149,131,146}));
                GDTLogger.e(message);
                throw new Exception(message);
            }

            PluginFiles.prepareWithContext(context);
            // The info file gets the built-in version first and the signature second, the segment
            // order that PluginInfo.loadAndVerify reads.
            PluginFiles.writeString(SDKStatus.getBuildInPluginVersion() + decrypt_string.decrypt(new int[] {21993,202,202,202,202,202}) + pluginName, info);

            // Without a XOR key the asset is copied byte for byte, and the result of copyStream
            // decides success.
            if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                installed = PluginFiles.copyStream(asset.open(basePath), buffer);
            } else {
                installed = true;
                is = asset.open(basePath);
                // The target is made writable before it is opened for output, because
                // loadAndVerify can leave a verified plugin read-only.
                if (!buffer.canWrite()) {
                    buffer.setWritable(true);
                }
                os = new FileOutputStream(buffer);
                String xor = CustomPkgConstants.getAssetPluginXorKey();
                byte[] secret = (xor.getBytes(Charset.forName(decrypt_string.decrypt(new int[] {38031,218,219,201,162,183}))));
                byte[] buf = new byte[1024];
                // the first 64 bytes are stored as is, the rest is XORed with the key
                int offset = 0, xi = 0, secretLength = secret.length, n;
                while ((n = is.read(buf)) > 0) {
                    for (int i = 0; i < n; i++) {
                        if (offset++ >= 64) {
                            buf[i] = (byte) (buf[i] ^ secret[xi++ % secretLength]);
                        }
                    }
                    os.write(buf, 0, n);
                }
            }
            // A copied file still has to pass PluginFiles.validateFile, whose result replaces the
            // copy result.
            if (installed) {
                installed = PluginFiles.validateFile(buffer, context);
            }
        } catch (Throwable e) {
            GDTLogger.e(decrypt_string.decrypt(new int[] {23703,81733,70241,69175,119786,66982,119218}), e);
            throw e;
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
        // A false result from copying or validation is turned into a thrown Exception, so callers
        // only need to handle exceptions.
        if (!installed) {
            throw new Exception(decrypt_string.decrypt(new int[] {36734,46,18,11,25,23,16,94,14,12,27,14,31,12,27,94,24,31,23,18,27,26}));
        }
    }

    /**
     * Close errors are swallowed so they cannot replace the outcome of the install.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Shared by resolveProcessName and deriveKey. It is written only under the class lock and is
     * volatile so readers see the latest value.
     */
    private static volatile String processName = null;
}
