/*
 * Opens a system settings screen for the app from a fragment and, when that screen returns,
 * reports the result of InstallState.areNotificationsEnabled2() through
 * InstallState.dismissAndNotify. startSettings tries four intent builders in a fixed order: the
 * app-info intent, a manufacturer-specific permission intent, the app-details intent, then a
 * generic settings intent. It moves on to the next one whenever startActivityForResult throws. All
 * builders except the static createSettingsIntent get their Context from resolveContext and return
 * null when it has none. Every launch uses request code 1000, and onActivityResult handles
 * whatever result comes back.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.notification.InstallState;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.downloader.Downloader2;

public class InstallPermissionFragment extends Fragment {

    /**
     * Prefers the downloader's app context. It falls back to the hosting activity's application
     * context only while the fragment is attached to an activity that is not finishing, so the
     * result can still be null.
     */
    private Context resolveContext() {
        android.content.Context ctx = Downloader2.getAppContext();
        if (ctx == null && getActivity() != null && !getActivity().isFinishing()) {
            ctx = getActivity().getApplicationContext();
        }
        return ctx;
    }

    /**
     * Needs no Context and adds no package or uid extras, which is why startSettings uses it as
     * the last fallback.
     */
    public static Intent createSettingsIntent() {
        return new Intent(com.common.decrypt_string.decrypt(new int[]{19677, 188, 179, 185, 175, 178, 180, 185, 243, 174, 184, 169,
                169, 180, 179, 186, 174, 243, 156, 141, 141, 145, 148, 158, 156, 137, 148, 146, 147, 130, 142, 152, 137,
                137, 148, 147, 154, 142}));
    }

    /**
     * Returns null when no Context is available; startSettings passes that result straight to
     * startActivityForResult.
     */
    private Intent createAppInfoIntent() {
        Context context = resolveContext();
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(com.common.decrypt_string.decrypt(new int[]{38378, 139, 132, 142, 152, 133, 131, 142, 196, 153,
                143, 158, 158, 131, 132, 141, 153, 196, 171, 186, 186, 181, 164, 165, 190, 163, 172, 163, 169, 171, 190,
                163, 165, 164, 181, 185, 175, 190, 190, 163, 164, 173, 185}));
        // The same package name is put under three different extra keys, and the uid under two, so
        // one intent carries every key a target screen might read.
        String packageName = context.getPackageName();
        intent.putExtra(com.common.decrypt_string.decrypt(new int[]{65064, 88, 73, 75, 67, 73, 79, 77}), packageName);
        intent.putExtra(com.common.decrypt_string.decrypt(new int[]{63724, 141, 130, 136, 158, 131, 133, 136, 194, 156, 158, 131,
                154, 133, 136, 137, 158, 194, 137, 148, 152, 158, 141, 194, 173, 188, 188, 179, 188, 173, 175, 167, 173,
                171, 169}), packageName);
        intent.putExtra(com.common.decrypt_string.decrypt(new int[]{57669, 36, 53, 53, 26, 53, 36, 38, 46, 36, 34, 32}), packageName);
        // The uid comes from this app's ApplicationInfo, not from the calling process.
        int uid = context.getApplicationInfo().uid;
        intent.putExtra(com.common.decrypt_string.decrypt(new int[]{46026, 191, 163, 174}), uid);
        intent.putExtra(com.common.decrypt_string.decrypt(new int[]{5212, 61, 44, 44, 3, 41, 53, 56}), uid);
        return intent;
    }

    public Intent createPermissionIntent() {
        Context context = resolveContext();
        if (context == null) {
            return null;
        }
        String packageName = context.getPackageName();
        // Build.MANUFACTURER may be empty; in that case no vendor branch is tried and the generic
        // intent at the end is returned.
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            // Lowercased so the contains checks below ignore case; for example "ABC" becomes
            // "abc".
            String lowerManufacturer = manufacturer.toLowerCase();
            // Shared by the first and third vendor branches; the second branch uses its own key.
            String packageNameKey = com.common.decrypt_string.decrypt(new int[]{64837, 53, 36, 38, 46, 36, 34, 32, 11, 36, 40, 32});
            // Branches are tested in order and the first match returns. The third branch also
            // requires an API level below 25 (N_MR1), so on newer releases those devices fall
            // through to the generic intent.
            if (lowerManufacturer.contains(DownloadConstants.BRAND_KEYWORD)) {
                Intent intent = new Intent();
                intent.putExtra(packageNameKey, packageName);
                intent.setComponent(new ComponentName(com.common.decrypt_string.decrypt(new int[]{13445, 230, 234, 232, 171, 230,
                        234, 233, 234, 247, 171, 246, 228, 227, 224, 230, 224, 235, 241, 224, 247}),
                        com.common.decrypt_string.decrypt(new int[]{56620, 79, 67, 65, 2, 79, 67, 64, 67, 94, 2, 95, 77, 74, 73,
                        79, 73, 66, 88, 73, 94, 2, 92, 73, 94, 65, 69, 95, 95, 69, 67, 66, 2, 124, 73, 94, 65, 69, 95,
                        95, 69, 67, 66, 97, 77, 66, 77, 75, 73, 94, 109, 79, 88, 69, 90, 69, 88, 85})));
                return intent;
            } else if (lowerManufacturer.contains(com.common.decrypt_string.decrypt(new int[]{26813, 203, 212, 203, 210}))) {
                Intent intent = new Intent();
                intent.putExtra(com.common.decrypt_string.decrypt(new int[]{33976, 200, 217, 219, 211, 217, 223, 221, 214, 217,
                        213, 221}), packageName);
                // The component targeted for this vendor depends on whether the SDK level is at
                // least 25 (N_MR1).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    intent.setComponent(new ComponentName(com.common.decrypt_string.decrypt(new int[]{51292, 63, 51, 49, 114, 42,
                            53, 42, 51, 114, 44, 57, 46, 49, 53, 47, 47, 53, 51, 50, 49, 61, 50, 61, 59, 57, 46}),
                            com.common.decrypt_string.decrypt(new int[]{49858, 161, 173, 175, 236, 180, 171, 180, 173, 236, 178,
                            167, 176, 175, 171, 177, 177, 171, 173, 172, 175, 163, 172, 163, 165, 167, 176, 236, 163,
                            161, 182, 171, 180, 171, 182, 187, 236, 145, 173, 164, 182, 146, 167, 176, 175, 171, 177,
                            177, 171, 173, 172, 134, 167, 182, 163, 171, 174, 131, 161, 182, 171, 180, 171, 182, 187})));
                } else {
                    intent.setComponent(new ComponentName(com.common.decrypt_string.decrypt(new int[]{17905, 146, 158, 156, 223,
                            152, 128, 158, 158, 223, 130, 148, 146, 132, 131, 148}),
                            com.common.decrypt_string.decrypt(new int[]{23298, 97, 109, 111, 44, 107, 115, 109, 109, 44, 113, 103,
                            97, 119, 112, 103, 44, 113, 99, 100, 103, 101, 119, 99, 112, 102, 44, 81, 109, 100, 118, 82,
                            103, 112, 111, 107, 113, 113, 107, 109, 108, 70, 103, 118, 99, 107, 110, 67, 97, 118, 107,
                            116, 107, 118, 123})));
                }
                return intent;
            } else if (lowerManufacturer.contains(com.common.decrypt_string.decrypt(new int[]{49180, 113, 121, 117, 102, 105})) && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                Intent intent = new Intent(com.common.decrypt_string.decrypt(new int[]{63477, 150, 154, 152, 219, 152, 144, 156,
                        143, 128, 219, 134, 148, 147, 144, 219, 134, 144, 150, 128, 135, 156, 129, 140, 219, 166, 189,
                        186, 162, 170, 180, 165, 165, 166, 176, 182}));
                intent.putExtra(packageNameKey, packageName);
                intent.setComponent(new ComponentName(com.common.decrypt_string.decrypt(new int[]{16049, 210, 222, 220, 159, 220,
                        212, 216, 203, 196, 159, 194, 208, 215, 212}),
                        com.common.decrypt_string.decrypt(new int[]{42927, 204, 192, 194, 129, 194, 202, 198, 213, 218, 129, 220,
                        206, 201, 202, 129, 220, 202, 204, 218, 221, 198, 219, 214, 129, 238, 223, 223, 252, 202, 204,
                        238, 204, 219, 198, 217, 198, 219, 214})));
                return intent;
            }
        }
        // The data Uri is a fixed prefix followed by this app's package name, so the target screen
        // opens for this app.
        Uri uri = Uri.parse(com.common.decrypt_string.decrypt(new int[]{64183, 199, 214, 212, 220, 214, 208, 210, 141})
                + context.getPackageName());
        return new Intent(com.common.decrypt_string.decrypt(new int[]{62345, 232, 231, 237, 251, 230, 224, 237, 167, 250, 236, 253,
                253, 224, 231, 238, 250, 167, 200, 217, 217, 197, 192, 202, 200, 221, 192, 198, 199, 214, 205, 204, 221,
                200, 192, 197, 218, 214, 218, 204, 221, 221, 192, 199, 206, 218}), uri);
    }

    /**
     * Returns null without a Context; otherwise the intent's data Uri is a fixed prefix plus the
     * package name.
     */
    public Intent createAppDetailsIntent() {
        Context context = resolveContext();
        if (context == null) {
            return null;
        }
        Uri uri = Uri.parse(com.common.decrypt_string.decrypt(new int[]{49746, 34, 51, 49, 57, 51, 53, 55, 104})
                + context.getPackageName());
        return new Intent(com.common.decrypt_string.decrypt(new int[]{13918, 63, 48, 58, 44, 49, 55, 58, 112, 45, 59, 42, 42, 55,
                48, 57, 45, 112, 31, 14, 14, 18, 23, 29, 31, 10, 23, 17, 16, 1, 26, 27, 10, 31, 23, 18, 13, 1, 13, 27,
                10, 10, 23, 16, 25, 13}), uri);
    }

    /**
     * The request code, result code and data are all ignored, so any result delivered to this
     * fragment triggers the notification. The flag passed on depends only on the current state of
     * areNotificationsEnabled2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (InstallState.areNotificationsEnabled2()) {
            InstallState.dismissAndNotify(true);
        } else {
            InstallState.dismissAndNotify(false);
        }
    }

    // Tries each settings screen in turn until one can be started.
    public void startSettings() {
        try {
            // Each attempt uses request code 1000. The final call is not wrapped in a try, so if
            // the generic settings intent also fails, its exception propagates to the caller of
            // startSettings.
            startActivityForResult(createAppInfoIntent(), 1000);
        } catch (Throwable th) {
            try {
                startActivityForResult(createPermissionIntent(), 1000);
            } catch (Throwable th2) {
                try {
                    startActivityForResult(createAppDetailsIntent(), 1000);
                } catch (Throwable th3) {
                    startActivityForResult(createSettingsIntent(), 1000);
                }
            }
        }
    }
}
