/*
 * Pairs a plugin file with its info file. It reads the info text, checks the plugin against the
 * signature stored there and, on success, exposes the signature as the digest, plus the version
 * number and the raw info text. Callers must run loadAndVerify first; until it succeeds, the
 * digest stays null and the version stays zero. matches makes sure the given target paths hold
 * these same files, copying them over when the paths differ.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;

public class PluginInfo {
    private final File pluginFile;
    private final File infoFile;
    private String digest;
    private int version;
    private String rawInfo;


    public PluginInfo(File pluginFile, File infoFile) {
        this.pluginFile = pluginFile;
        this.infoFile = infoFile;
    }


    public String getDigest() {
        return digest;
    }

    /**
     * Returns true only when both files exist, the info text is non-empty and splits into exactly
     * two parts, and the plugin passes the shared SignatureVerifier. Any thrown error is logged
     * and yields false.
     */
    public boolean loadAndVerify(Context context, boolean enableWrite) {
        boolean ret = false;
        try {
            if (infoFile.exists() && pluginFile.exists()) {
                // read info first
                rawInfo = PluginFiles.readString(infoFile);
                if (TextUtils.isEmpty(rawInfo)) {
                    return false;
                }
                // check content
                String[] segments = rawInfo.split(decrypt_string.decrypt(new int[] {58185,106,106,106,106,106}));
                if (segments.length != 2) {
                    return false;
                }
                String sig = segments[1], rawVersion = segments[0];
                int version = 0;
                try {
                    // A version that fails to parse stays 0 but does not stop verification.
                    version = Integer.parseInt(rawVersion);
                } catch (Throwable t) {
                }
                if (SignatureVerifier.InstanceHolder.instance.verifyFile(sig, pluginFile)) {
                    digest = sig;
                    this.version = version;
                    ret = true;
                }
                // On API level 34 and above, when the app targets at least 34 and writing is
                // allowed, a verified plugin must end up read-only. If it is writable or
                // executable, setReadOnly decides the result; otherwise it only needs to be
                // readable.
                if (ret && Build.VERSION.SDK_INT >= 34 && (context != null && context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion >= 34) && enableWrite) {
                    ret = pluginFile.canWrite() || pluginFile.canExecute() ? pluginFile.setReadOnly() : pluginFile.canRead();
                }
            }
        } catch (Throwable e) {
            GDTLogger.d(decrypt_string.decrypt(new int[] {4131,102,91,64,70,83,87,74,76,77,3,84,75,74,79,70,3,64,75,70,64,72,74,77,68,3,83,79,86,68,74,77}));
            ret = false;
        }
        return ret;
    }

    public boolean matches(File pluginFile, File infoFile, Context context) {
        // Each path that differs from the stored one is filled by copyFile. Because &&
        // short-circuits, the info copy is only tried after the plugin side succeeds.
        return (pluginFile.equals(this.pluginFile) || PluginFiles.copyFile(this.pluginFile, pluginFile, context, true))
                && (infoFile.equals(this.infoFile) || PluginFiles.copyFile(this.infoFile, infoFile, context, false));
    }


    public int getVersion() {
        return version;
    }


    public String getRawInfo() {
        return rawInfo;
    }
}
