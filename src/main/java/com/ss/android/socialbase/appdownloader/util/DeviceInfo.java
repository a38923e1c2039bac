/*
 * Builds one device description string at class load from Build.VERSION.RELEASE, Build.MODEL and
 * Build.ID, adding each part only when its value is non-empty.
 */
package com.ss.android.socialbase.appdownloader.util;

import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;

/**
 * Device description string built from the build properties.
 */
public class DeviceInfo {

    public static final String deviceInfo;

    static {
        StringBuilder sb = new StringBuilder();
        boolean hasBuildVersionRelease = TextUtils.isEmpty(Build.VERSION.RELEASE) ?
                false : true;
        boolean hasBuildId = TextUtils.isEmpty(Build.ID) ? false : true;
        // Despite its name, this flag only controls whether Build.MODEL is appended. It is true
        // when CODENAME equals the fixed decoded string and MODEL is non-empty.
        boolean useReleaseCodename = decrypt_string.decrypt(new int[]{58384,66,85,92}).equals(Build.VERSION.CODENAME)
                && !TextUtils.isEmpty(Build.MODEL) ? true : false;

        sb.append(decrypt_string.decrypt(new int[]{35121,112,65,65,117,94,70,95,93,94,80,85,84,67}));
        if (hasBuildVersionRelease) {
            sb.append(decrypt_string.decrypt(new int[]{43484,243}))
                    .append(Build.VERSION.RELEASE);
        }
        sb.append(decrypt_string.decrypt(new int[]{26460,124,116,16,53,50,41,36,103,124,9,103,124,29,50,56,46,51,53,56}));
        // A shared separator that goes before the release version and before the model.
        final String sp = decrypt_string.decrypt(new int[]{9057,65});
        if (hasBuildVersionRelease) {
            sb.append(sp)
                    .append(Build.VERSION.RELEASE);
        }
        // This group is appended only when the model or the ID will follow. If neither is present,
        // it is skipped entirely rather than left empty.
        if (useReleaseCodename || hasBuildId) {
            sb.append(decrypt_string.decrypt(new int[]{36602,193}));
            if (useReleaseCodename) {
                sb.append(sp)
                        .append(Build.MODEL);
            }
            if (hasBuildId) {
                sb.append(decrypt_string.decrypt(new int[]{60541,93,63,8,20,17,25,82}))
                        .append(Build.ID);
            }
        }
        sb.append(decrypt_string.decrypt(new int[]{50270,119}));
        // Computed once per class load and never rebuilt, so build values read later do not change
        // it.
        deviceInfo = sb.toString();
    }
}
