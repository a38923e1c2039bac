/*
 * Manages plugin files on disk. Installed plugins live in a private app directory named by the
 * config, laid out as pluginDir/pluginId/version/fileName, and temporary downloads go in the app
 * cache directory. install moves or copies a source file into that layout after an MD5 check. It
 * reuses an existing valid copy unless force-reinstall is set. verifyPlugin, deletePlugin and
 * getPluginFilePath work on the same layout, so a caller can check, reuse or discard an installed
 * version. Install failures surface as InstallError with numeric codes 3001 and 3003 to 3006.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginStore;
import com.kwad.library.solder.lib.arch.Md5Utils;
import com.kwad.sdk.utils.FileUtils2;
import com.kwad.sdk.utils.HashUtils;

import java.io.File;
import java.io.IOException;

public final class PluginFileStore implements PluginStore {

    private final File pluginDir;
    private final File cacheDir;
    private final Context mContext;
    private final PluginConfig config;

    public PluginFileStore(final Context context, final PluginConfig config) {
        // Keeps only the application context, not the one passed in, so the store holds the
        // application-wide context.
        this.mContext = context.getApplicationContext();
        this.config = config;
        // 专门用来存放插件的文件夹
        this.pluginDir = mContext.getDir(config.getDirName(), Context.MODE_PRIVATE);
        // 用来存放临时文件的文件夹
        this.cacheDir = mContext.getCacheDir();
    }

    /**
     * Builds the version directory, which is the parent of the path from getPluginFilePath. For
     * example, id "a" and version "1" give pluginDir/a/1, and deletePlugin removes that whole
     * directory.
     */
    private String buildPath(String pluginId, String version) {
        return getPluginDir() + File.separator
                + pluginId + File.separator + version;
    }

    /**
     * Resolves the install path of the given plugin.
     *
     * @param plugin the plugin.
     * @return the install path.
     */
    @Nullable
    private String resolvePath(Plugin plugin) {
        // Uses the plugin's own id and version, so the caller must set both before install.
        // loadPlugin does so before calling install.
        return getPluginFilePath(plugin.getId(), plugin.getVersion());
    }

    private static void delete(String filePath) {
        FileUtils2.delete(filePath);
    }

    /**
     * Returns false if the path is not a regular file. An empty expected MD5 accepts any existing
     * file. On a hash mismatch the file is deleted before false is returned, so a failed check
     * also clears the path.
     */
    private boolean verifyFile(String filePath, String expectedMd5, boolean removeOnFail) {
        if (!FileUtils2.isFile(filePath)) {
            return false;
        }
        if (TextUtils.isEmpty(expectedMd5)) {
            return true;
        } else if (TextUtils.equals(expectedMd5, HashUtils.getFileMd5(filePath))) {
            return true;
        } else {
            StringBuilder builder = new StringBuilder(decrypt_string.decrypt(new int[]{4019, 208, 219, 214, 208, 216, 224, 210, 213, 214, 199, 202, 147, 222, 215, 134, 147, 213, 210, 218, 223, 147, 213, 218, 223, 214, 254, 215, 134, 137, 147}));
            builder.append(expectedMd5).append(decrypt_string.decrypt(new int[]{48103, 203, 199, 129, 142, 139, 130, 183, 134, 147, 143, 199, 218, 199}));
            builder.append(filePath);
            delete(filePath);
            return false;
        }
    }

    private String getPluginDir() {
        return pluginDir.getAbsolutePath();
    }

    @Override
    public final void deletePlugin(String pluginId, String version) {
        // Removes the whole version directory, not just the plugin file, and does nothing if it is
        // already absent.
        File dst = new File(buildPath(pluginId, version));
        if (!dst.exists()) {
            return;
        }
        FileUtils2.deleteRecursively(dst);
    }

    @Override
    public final String getPluginFilePath(String pluginId, String version) {
        // Example: id "a", version "1" and config file name "f" give pluginDir/a/1/f.
        // verifyPlugin, install and the loader all rely on this exact layout.
        return getPluginDir() + File.separator + pluginId + File.separator
                + version + File.separator + config.getFileName();
    }

    @Override
    public final String install(Plugin plugin) throws PluginError.InstallError {
        String tag = decrypt_string.decrypt(new int[]{39233, 17, 45, 52, 38, 40, 47, 8, 47, 50, 53, 32, 45, 45, 36, 51, 8, 44, 49, 45});
        String dstLabelPath = resolvePath(plugin);
        // 路径无效，可能plugin对象有问题
        if (TextUtils.isEmpty(dstLabelPath)) {
            throw new PluginError.InstallError(decrypt_string.decrypt(new int[]{27089, 146, 176, 191, 241, 191, 190, 165, 241, 182, 180, 165, 241, 184, 191, 162, 165, 176, 189, 189, 241, 161, 176, 165, 185, 255}), 3006);
        }
        String logPrefix = decrypt_string.decrypt(new int[]{31304, 33, 38, 59, 60, 41, 36, 36, 104, 56, 36, 61, 47, 33, 38, 1, 44, 104});
        StringBuilder log = new StringBuilder(logPrefix);
        log.append(plugin.getId()).append(decrypt_string.decrypt(new int[]{25777, 157, 145, 216, 223, 194, 197, 208, 221, 221, 145, 193, 208, 197, 217, 139}));
        log.append(dstLabelPath);
        File dst = new File(dstLabelPath);
        // Reuses the destination only if it exists, force-reinstall is off, and the file matches
        // the MD5 held in the plugin's getInstallDir() value. A mismatching destination is deleted
        // by verifyFile as a side effect, which leaves the path clear for the rename or copy
        // below.
        if (dst.exists() && !config.isForceReinstall()
                && verifyFile(dst.getAbsolutePath(), plugin.getInstallDir(), true)) {
            return dstLabelPath;
        }
        // The plugin's name is taken as the path of the downloaded source file.
        String srcLabelPath = plugin.getName();
        new StringBuilder(logPrefix).append(plugin.getId()).append(decrypt_string.decrypt(new int[]{54414, 162, 174, 253, 225, 251, 252, 237, 235, 174, 254, 239, 250, 230, 180})).append(srcLabelPath);
        File src = new File(srcLabelPath);
        if (!src.exists()) {
            // 源文件不存在
            throw new PluginError.InstallError(decrypt_string.decrypt(new int[]{54879, 15, 51, 42, 56, 54, 49, 127, 57, 54, 51, 58, 127, 49, 48, 43, 127, 58, 39, 54, 44, 43, 113}), 3001);
        }
        StringBuilder msg = new StringBuilder(decrypt_string.decrypt(new int[]{59508, 23, 28, 17, 23, 31, 84, 4, 24, 1, 19, 29, 26, 84, 25, 16, 65, 84, 4, 24, 1, 19, 29, 26, 61, 16, 78, 84}));
        msg.append(plugin.getId());
        // The source is checked against the same expected MD5. A mismatching source is deleted by
        // verifyFile, and the install fails with code 3003.
        if (!verifyFile(srcLabelPath, plugin.getInstallDir(), true)) {
            throw new PluginError.InstallError(decrypt_string.decrypt(new int[]{54400, 227, 232, 229, 227, 235, 160, 240, 236, 245, 231, 233, 238, 160, 237, 228, 181, 160, 230, 225, 233, 236}), 3003);
        }
        // Renaming is the cheap path. File.renameTo returns false instead of throwing, for example
        // when source and destination sit on different filesystems, and the code then falls back
        // to copying.
        if (src.renameTo(dst)) {
            StringBuilder resultLog = new StringBuilder(decrypt_string.decrypt(new int[]{49162, 99, 100, 121, 126, 107, 102, 102, 42, 122, 102, 127, 109, 99, 100, 42, 121, 127, 105, 105, 111, 121, 121, 42, 122, 102, 127, 109, 99, 100, 67, 110, 48, 42}));
            resultLog.append(plugin.getId());
            return dstLabelPath;
        }
        try {
            // Checks free space only before the copy, because a rename does not need new space.
            // Too little space is reported as code 3005.
            checkFreeSpace();
        } catch (Throwable e) {
            PluginLogger.error(tag, e);
            throw new PluginError.InstallError(e, 3005);
        }
        try {
            // The source is removed only after a successful copy. A failure in either the copy or
            // the delete is reported as code 3004.
            FileUtils2.copyFile(src, dst);
            FileUtils2.deleteRecursively(src);
        } catch (Throwable e) {
            PluginLogger.error(tag, e);
            throw new PluginError.InstallError(e, 3004);
        }
        return dstLabelPath;
    }

    @Override
    public final void deleteFile(String filePath) {
        // Treats the argument as relative to the plugin directory and deletes that file or
        // directory recursively. A missing path is ignored.
        String fullPath = getFilePath(filePath);
        File dst = new File(fullPath);
        if (!dst.exists()) {
            return;
        }
        FileUtils2.deleteRecursively(dst);
    }

    @Override
    public final String getFilePath(@NonNull String filePath) {
        return getPluginDir() + File.separator + filePath;
    }

    @Override
    public final File createCacheFile(String tmpUrl, boolean reuse) throws IOException {
        // Returns null when the URL is null or its MD5 cannot be computed. With reuse, the name is
        // the URL's MD5 plus the configured suffix, so every call for the same URL gets the same
        // file, created if absent. Without reuse, the prefix adds the current time and
        // File.createTempFile makes the name unique. A null suffix then makes createTempFile use
        // its default ".tmp".
        if (tmpUrl != null) {
            String md5 = Md5Utils.getMD5(tmpUrl);
            if (md5 != null) {
                if (reuse) {
                    StringBuilder fileName = new StringBuilder(md5);
                    if (config.getSuffix() != null) {
                        fileName.append(config.getSuffix());
                    }
                    File file = new File(cacheDir, fileName.toString());
                    if (!file.exists()) {
                        if (!file.createNewFile()) {
                            // createNewFile returns false when the file already exists, for
                            // example when another caller created it after the exists check. In
                            // that case this returns null rather than the shared file.
                            file = null;
                        }
                    }
                    return file;
                }
                return File.createTempFile(md5 + System.currentTimeMillis(), config.getSuffix(), cacheDir);
            }
        }
        return null;
    }

    @Override
    public final void checkFreeSpace() throws IOException {
        // if less than 10MB
        if (pluginDir.getFreeSpace() < 10000000L) {
            throw new IOException(decrypt_string.decrypt(new int[]{7286, 56, 25, 86, 19, 24, 25, 3, 17, 30, 86, 21, 23, 6, 23, 21, 31, 2, 15, 88}));
        }
    }

    @Override
    public final boolean verifyPlugin(String pluginId, String version, String checksum) {
        // With force-reinstall on, every installed copy counts as invalid, which drives the loader
        // to install again. As in install, a file that fails the checksum is deleted.
        if (config.isForceReinstall()) {
            return false;
        }
        String filePath = getPluginFilePath(pluginId, version);
        return verifyFile(filePath, checksum, true);
    }
}
