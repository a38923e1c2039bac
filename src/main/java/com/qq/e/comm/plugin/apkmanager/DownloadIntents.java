/*
 * Builds and reads the intents sent to the download service. newBaseIntent targets the service
 * class named by IntentUtil and attaches the loader's app id and secret key. Each new*Intent adds
 * one more extra on top of that base. The is* readers return false when their flag is absent. Each
 * reader uses its own key, so a builder and a reader belong together only when their key strings
 * match.
 */
package com.qq.e.comm.plugin.apkmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.IntentUtil;

public class DownloadIntents {

    /**
     * setClassName takes this context's package, so the named service must live in this app.
     */
    public static Intent newBaseIntent(final Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, IntentUtil.getDownLoadServiceName());
        String appId = ServiceLocator.getInstance().getLoader().getAppId();
        intent.putExtra(decrypt_string.decrypt(new int[]{32589, 61, 63, 34, 46, 40, 62, 62, 18, 35, 44, 32, 40}), appId);
        String secretKey = ServiceLocator.getInstance().getLoader().getSecretKey();
        intent.putExtra(decrypt_string.decrypt(new int[]{54434, 229, 230, 246, 253, 227, 242, 242, 235, 230}), secretKey);
        return intent;
    }

    public static Intent newRetryIntent(Context context) {
        // putExtra returns the same Intent, so the result is the base intent plus this flag set to
        // true.
        return newBaseIntent(context).putExtra(decrypt_string.decrypt(new int[]{8196, 118, 97, 103, 107, 114, 97, 118}), true);
    }

    public static boolean isRetry(Intent intent) {
        // An intent without this extra reads as false, never as an error.
        return intent.getBooleanExtra(decrypt_string.decrypt(new int[]{48966, 37, 52, 35, 39, 50, 35, 25, 53, 35, 52, 48, 47, 37, 35}), false);
    }

    public static Intent newCancelIntent(Context context) {
        // Built the same way as newRetryIntent, adding one boolean set to true on top of the base
        // extras.
        return newBaseIntent(context).putExtra(decrypt_string.decrypt(new int[]{38880, 146, 133, 144, 129, 137, 146}), true);
    }

    public static boolean isCancel(Intent intent) {
        return intent.getBooleanExtra(decrypt_string.decrypt(new int[]{17463, 83, 88, 64, 89, 91, 88, 86, 83}), false);
    }

    public static boolean isDownloadComplete(Intent intent) {
        return intent.getBooleanExtra(decrypt_string.decrypt(new int[]{23513, 173, 171, 176, 190, 190, 188, 171, 134, 187, 160, 134, 183, 182, 173, 176, 191, 160, 134, 187, 184, 171}), false);
    }

    public static Intent newInstallIntent(Context context) {
        // Built the same way as the other new*Intent helpers, adding one boolean set to true on
        // top of the base extras.
        return newBaseIntent(context).putExtra(decrypt_string.decrypt(new int[]{56605, 126, 111, 120, 124, 105, 120, 66, 110, 120, 111, 107, 116, 126, 120}), true);
    }

    public static boolean isSilent(Intent intent) {
        return intent.getBooleanExtra(decrypt_string.decrypt(new int[]{41160, 186, 173, 171, 167, 190, 173, 186}), false);
    }

    public static boolean isForceInstall(Intent intent) {
        return intent.getBooleanExtra(decrypt_string.decrypt(new int[]{43280, 98, 117, 96, 113, 121, 98}), false);
    }

    /**
     * The task is converted to a Bundle with toBundle. The bundle and a boolean flag go on the
     * same intent.
     */
    public static Intent newTaskIntent(Context context, ApkDownloadTask task) {
        Intent intent = newBaseIntent(context);
        Bundle bundle = task.toBundle();
        return intent.putExtra(decrypt_string.decrypt(new int[]{40569, 30, 29, 13, 38, 24, 9, 18, 29, 22, 14, 23, 21, 22, 24, 29, 38, 13, 24, 10, 18}), bundle).putExtra(decrypt_string.decrypt(new int[]{57256, 204, 199, 223, 198, 196, 199, 201, 204}), true);
    }

    public static Bundle getTaskBundle(Intent intent) {
        // Returns null when the intent carries no bundle under this key.
        return intent.getBundleExtra(decrypt_string.decrypt(new int[]{64471, 176, 179, 163, 136, 182, 167, 188, 179, 184, 160, 185, 187, 184, 182, 179, 136, 163, 182, 164, 188}));
    }

    public static String getPackageNameExtra(Intent intent) {
        return intent.getStringExtra(decrypt_string.decrypt(new int[]{28242, 34, 32, 61, 49, 55, 33, 33, 13, 60, 51, 63, 55}));
    }

    public static void putResultFlag(Intent intent, boolean isSilent) {
        // Writes into the caller's intent in place; nothing is copied or returned.
        intent.putExtra(decrypt_string.decrypt(new int[]{61364, 192, 198, 221, 211, 211, 209, 198, 235, 214, 205, 235, 218, 219, 192, 221, 210, 205, 235, 214, 213, 198}), isSilent);
    }
}
