/*
 * Validates the host app's manifest at runtime. runAllChecks checks required permissions, then one
 * required activity, then one integer meta-data value. The permission and activity checks are
 * delegated to ManifestChecks. A failing check throws IllegalStateException, so the checks after
 * it do not run. The meta-data check only logs when the application info or its meta-data bundle
 * cannot be read.
 */
package com.vivo.mobilead.util.manifest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.common.decrypt_string;
import com.vivo.mobilead.util.Logger2;

public class ManifestChecker {

    private static volatile ManifestChecker instance;

    private ManifestChecker() {
    }

    /**
     * Double-checked locking on a volatile field; the instance carries no state.
     */
    public static ManifestChecker getInstance() {
        if (instance == null) {
            synchronized (ManifestChecker.class) {
                if (instance == null) {
                    instance = new ManifestChecker();
                }
            }
        }
        return instance;
    }

    public void checkPermissions(Context context) {
        ManifestChecks.checkPermissions(context);
    }

    public void runAllChecks(Context context) {
        checkPermissions(context);
        hasRequiredActivity(context);
        checkMetaData(context);
    }

    /**
     * 检查是否有必须的Activity
     */
    public boolean hasRequiredActivity(Context context) {
        // Never returns false: checkActivity either returns true or throws when the named activity
        // class does not resolve in this package.
        return ManifestChecks.checkActivity(context, decrypt_string.decrypt(new int[]{37330, 177, 189, 191, 252, 164, 187, 164, 189, 252, 191, 189, 176, 187, 190, 183, 179, 182, 252, 165, 183, 176, 252, 132, 187, 164, 189, 147, 150, 129, 150, 153, 133, 183, 176, 132, 187, 183, 165}));
    }

    private void checkMetaData(Context context) {
        boolean hasError = false;
        String TAG = decrypt_string.decrypt(new int[]{52822, 19, 46, 53, 51, 38, 34, 63, 57, 56, 21, 62, 51, 53, 61, 5, 51, 58, 48});
        int metaDataValue = -1;
        try {
            ApplicationInfo appinfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appinfo.metaData;
            // A missing key yields the default 0, which then fails the comparison below. A null
            // metaData bundle throws NullPointerException here and takes the catch path instead.
            metaDataValue = bundle.getInt(decrypt_string.decrypt(new int[]{26614, 128, 159, 128, 153, 169, 151, 146, 169, 128, 147, 132, 133, 159, 153, 152, 169, 149, 153, 146, 147}), 0);
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{47732, 53, 26, 16, 6, 27, 29, 16, 57, 21, 26, 29, 18, 17, 7, 0, 123524, 121978, 118000, 116796, 122200, 125315, 78}) + metaDataValue);
        } catch (Exception e) {
            // A read failure only logs; the comparison is skipped and no exception leaves this
            // method.
            hasError = true;
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{34914, 35, 12, 6, 16, 13, 11, 6, 47, 3, 12, 11, 4, 7, 17, 22, 126792, 118930, 126572, 120349, 121896, 49, 38, 41, 129578, 126798, 121749, 7}));
        }

        if (!hasError) {
            // the manifest meta-data value must match the expected one
            if (6244 != metaDataValue) {
                Logger2.warn(TAG, decrypt_string.decrypt(new int[]{25213, 60, 19, 25, 15, 18, 20, 25, 48, 28, 19, 20, 27, 24, 14, 9, 78820, 78616, 69685, 66897, 78218, 76915, 80898, 79415, 46, 57, 54, 80355, 128056, 69685, 66897, 78218, 76912, 72027, 81, 46, 57, 54, 69685, 66897, 78218, 105831, 75, 79, 73, 73}));
                throw new IllegalStateException(decrypt_string.decrypt(new int[]{32819, 114, 93, 87, 65, 92, 90, 87, 126, 82, 93, 90, 85, 86, 64, 71, 119210, 119126, 127611, 124703, 119748, 118333, 122444, 119929, 96, 119, 120, 121773, 71286, 127611, 124703, 119748, 118334, 129813}));
            }
        }
    }
}
