/*
 * Downloads a plugin package, saves it under the app's files directory, checks it, and installs it
 * as a module, reporting the outcome through StabilityReporter2. installPlugin starts the download
 * through DataLoader, and its callback writes the stream to a path ending in plugin.id before
 * passing that path to verifyPackage. The check reads a version from the archive's meta-data and
 * compares a file digest with plugin.fileHash. Only on a match does it hand a ModuleInfo to
 * ModuleInstaller.install. Result codes are 0 for success, -1 for null input, 2 for no usable
 * version, 3 for an unreadable archive, 4 for a hash mismatch and 5 for a failed install.
 */
package com.vivo.unionsdk.module.data.update.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter2;
import com.vivo.unionsdk.media.DataLoader;
import com.vivo.unionsdk.media.ServiceStatus;
import com.vivo.unionsdk.media.StreamCallback;
import com.vivo.unionsdk.module.data.ModuleInfo;
import com.vivo.unionsdk.module.data.update.plugin.PluginInfo;
import com.vivo.unionsdk.module.manager.install.ModuleInstaller;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.io.InputStream;

public class PluginInstaller {
    /**
     * Delegates unchanged to checkPackage. The only caller shown treats any nonzero result as
     * failure.
     */
    public static int verifyPackage(Context context, String str, PluginInfo plugin) {
        return checkPackage(context, str, plugin);
    }

    private static int checkPackage(Context context, String str, PluginInfo plugin) {
        int i;
        String tag = decrypt_string.decrypt(new int[]{30180, 160, 139, 147, 138, 136, 139, 133, 128, 182, 129, 149, 145, 129, 151, 144});
        // A null context or plugin returns -1 before the archive is read.
        if (context == null || plugin == null) {
            LOG.d(tag, decrypt_string.decrypt(new int[]{37924, 76, 69, 74, 64, 72, 65, 114, 65, 86, 87, 77, 75, 74, 8, 4, 71, 75, 74, 80, 65, 92, 80, 4, 75, 86, 4, 65, 74, 80, 77, 80, 93, 4, 77, 87, 4, 74, 81, 72, 72}));
            return -1;
        }
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which is needed so
            // applicationInfo.metaData is populated below.
            PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(str, 128);
            if (packageArchiveInfo == null) {
                LOG.d(tag, decrypt_string.decrypt(new int[]{11737, 177, 184, 183, 189, 181, 188, 143, 188, 171, 170, 176, 182, 183, 245, 249, 137, 184, 186, 178, 184, 190, 188, 144, 183, 191, 182, 249, 176, 170, 249, 183, 172, 181, 181}));
                return 3;
            }
            // metaData is null when the manifest declares none. The resulting exception is caught
            // below and becomes version 0, so the method returns 2.
            Bundle metaData = packageArchiveInfo.applicationInfo.metaData;
            Object obj = metaData.get(decrypt_string.decrypt(new int[]{20677, 132, 149, 140, 154, 147, 128, 151, 150, 140, 138, 139}));
            // A missing meta-data entry counts as an invalid version
            i = obj != null ? Helpers.stringToInt(obj.toString(), 0) : 0;
        } catch (Exception e) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{40311, 31, 22, 25, 19, 27, 18, 33, 18, 5, 4, 30, 24, 25}), e);
            i = 0;
        }
        // Zero covers a missing entry, a read error, and a value that converts to 0. No digest is
        // computed in these cases.
        if (i == 0) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{57117, 117, 124, 115, 121, 113, 120, 61, 107, 120, 111, 110, 116, 114, 115, 49, 61, 109, 124, 111, 110, 120, 61, 124, 109, 116, 61, 107, 120, 111, 110, 116, 114, 115, 61, 120, 111, 111, 114, 111}));
            return 2;
        }
        File file = new File(str);
        String digest = FileUtils.digest(file, decrypt_string.decrypt(new int[]{20270, 99, 106, 27}));
        // Installation proceeds only when both the expected hash and the computed digest are
        // non-empty and equal ignoring case. An empty value on either side returns 4.
        if (!TextUtils.isEmpty(plugin.fileHash) && !TextUtils.isEmpty(digest) && plugin.fileHash.equalsIgnoreCase(digest)) {
            // Fields are filled from the check: retryCount takes the meta-data version, minVersion
            // takes the archive path, packageName takes a second digest of the file, and type is
            // -1 as in installPlugin's callback.
            ModuleInfo moduleInfo = new ModuleInfo();
            moduleInfo.type = -1;
            moduleInfo.packageName = FileUtils.digest(file, decrypt_string.decrypt(new int[]{39640, 139, 144, 153, 245, 234, 237, 238}));
            moduleInfo.id = plugin.id;
            moduleInfo.version = plugin.versionCode;
            moduleInfo.retryCount = i;
            moduleInfo.minVersion = str;
            boolean install = ModuleInstaller.install(context, moduleInfo);
            LOG.d(tag, decrypt_string.decrypt(new int[]{34197, 253, 244, 251, 241, 249, 240, 195, 240, 231, 230, 252, 250, 251, 185, 181, 241, 250, 226, 251, 249, 250, 244, 241, 181, 250, 254, 185, 181, 252, 251, 230, 225, 244, 249, 249, 181, 229, 244, 246, 254, 244, 242, 240, 181, 231, 240, 230, 224, 249, 225, 181, 168, 181}) + install);
            // A failed ModuleInstaller.install gives 5, and success gives 0.
            return !install ? 5 : 0;
        } else {
            LOG.e(tag, decrypt_string.decrypt(new int[]{22734, 166, 175, 160, 170, 162, 171, 152, 171, 188, 189, 167, 161, 160, 226, 238, 168, 167, 162, 171, 238, 160, 161, 186, 238, 163, 175, 186, 173, 166, 238, 187, 160, 167, 161, 160, 238, 190, 162, 187, 169, 167, 160, 239}));
            return 4;
        }
    }

    /**
     * Downloads the plugin from plugin.downloadUrl, writes it under the app files directory named by
     * plugin.id, verifies and installs it, and reports the outcome.
     */
    public static void installPlugin(final Context context, final PluginInfo plugin) {
        final String tag = decrypt_string.decrypt(new int[]{53939, 247, 220, 196, 221, 223, 220, 210, 215, 225, 214, 194, 198, 214, 192, 199});
        // A null plugin is logged and ignored, so no download starts and nothing is reported.
        if (plugin == null) {
            LOG.d(tag, decrypt_string.decrypt(new int[]{15883, 121, 110, 122, 126, 110, 120, 127, 39, 43, 111, 100, 124, 101, 103, 100, 106, 111, 43, 109, 106, 98, 103, 110, 111, 39, 43, 110, 101, 127, 98, 127, 114, 43, 98, 120, 43, 101, 126, 103}));
            return;
        }
        LOG.d(tag, decrypt_string.decrypt(new int[]{55762, 182, 189, 165, 188, 190, 189, 179, 182, 242, 164, 183, 160, 161, 187, 189, 188, 242}) + plugin.id);
        // Results come back through the anonymous StreamCallback below. On success, handleStream
        // receives the downloaded stream.
        DataLoader.load(plugin.downloadUrl, 1, null, new StreamCallback() {
            @Override
            public void handleStream(InputStream inputStream) {
                // This ModuleInfo is used here only for cleanup after a failed check. The one that
                // is installed is built separately in checkPackage.
                final ModuleInfo moduleInfo = new ModuleInfo();
                int i = plugin.versionCode;
                moduleInfo.version = i;
                moduleInfo.id = plugin.id;
                moduleInfo.type = -1;
                final String versionString = String.valueOf(i);
                // Reported once for each received stream, before the copy, with the version as
                // text.
                StabilityReporter2.report(context, String.valueOf(moduleInfo.version));
                StringBuilder sb = new StringBuilder();
                // The path is the files directory, then a fixed relative part, then plugin.id.
                // Each plugin id therefore maps to one file, and a repeat download of the same id
                // uses the same path.
                sb.append(context.getFilesDir().getAbsolutePath());
                sb.append(decrypt_string.decrypt(new int[]{13602, 13, 84, 75, 84, 77, 87, 76, 75, 77, 76, 81, 70, 73, 125, 87, 82, 70, 67, 86, 71, 13, 70, 77, 85, 76, 78, 77, 67, 70, 13, 84, 71, 80, 125}));
                sb.append(plugin.id);
                String path = sb.toString();
                boolean copyToFile = FileUtils.copyToFile(inputStream, new File(path), false);
                String tag = decrypt_string.decrypt(new int[]{1290, 78, 101, 125, 100, 102, 101, 107, 110, 88, 111, 123, 127, 111, 121, 126});
                // StabilityReporter2 receives status 1 with the check code when verification
                // fails, status 0 with code 0 on success, and status 1 with code 1 when the copy
                // fails.
                if (copyToFile) {
                    int result = PluginInstaller.verifyPackage(context, path, plugin);
                    if (result != 0) {
                        LOG.e(tag, decrypt_string.decrypt(new int[]{49960, 90, 77, 89, 93, 77, 91, 92, 4, 8, 88, 68, 93, 79, 65, 70, 8, 77, 90, 90, 71, 90, 9}));
                        try {
                            // A failed clean is only logged, so the failure report below still
                            // goes out.
                            ModuleInstaller.clean(context, moduleInfo);
                        } catch (Exception unused) {
                            LOG.e(tag, decrypt_string.decrypt(new int[]{33520, 130, 149, 129, 133, 149, 131, 132, 220, 208, 128, 156, 133, 151, 153, 158, 208, 149, 130, 130, 159, 130, 220, 208, 130, 149, 157, 159, 134, 149, 209}));
                        }
                        StabilityReporter2.report(context, 1, result, versionString);
                        return;
                    }
                    LOG.d(tag, decrypt_string.decrypt(new int[]{9541, 55, 32, 52, 48, 32, 54, 49, 105, 101, 53, 41, 48, 34, 44, 43, 101, 44, 43, 54, 49, 36, 41, 41, 101, 54, 48, 38, 38, 32, 54, 54, 100}));
                    StabilityReporter2.report(context, 0, result, versionString);
                    return;
                }
                StabilityReporter2.report(context, 1, 1, versionString);
                LOG.e(tag, decrypt_string.decrypt(new int[]{21834, 56, 47, 59, 63, 47, 57, 62, 102, 106, 41, 37, 58, 51, 106, 44, 43, 35, 38, 47, 46, 107}));
            }

            @Override
            public void onDataLoadFailed(ServiceStatus serviceStatus) {
                // A download failure is only logged. Unlike the other failure paths, nothing is
                // sent to StabilityReporter2.
                LOG.e(decrypt_string.decrypt(new int[]{12931, 199, 236, 244, 237, 239, 236, 226, 231, 209, 230, 242, 246, 230, 240, 247}), decrypt_string.decrypt(new int[]{23353, 75, 92, 72, 76, 92, 74, 77, 21, 25, 93, 86, 78, 87, 85, 86, 88, 93, 25, 92, 75, 75, 86, 75, 24}));
            }
        }, null);
    }
}
