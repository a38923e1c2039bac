/*
 * Installs downloaded APK files and answers questions about them: whether the package in a saved
 * file is already installed, what its version code is, and how to show sizes, file names and
 * status groups. An install runs from install, which may pass through a settings interceptor, to
 * doInstall, which may cancel the notification, finish a registered activity and then either queue
 * the install or call installApk. installApk hands the file to a background task that runs
 * installApkFile and reports the outcome as a monitor event. installApkFile parses the package,
 * checks it against the expected name, then launches the installed app, starts an external install
 * service or fires an install intent, and registered listeners may intercept along the way. Parsed
 * PackageInfo is cached on the DownloadInfo, and static state holds a lazily created notification
 * channel and the last install result.
 */
package com.ss.android.socialbase.appdownloader;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.depend.DefaultDialogBuilderFactory;
import com.ss.android.socialbase.appdownloader.depend.DialogBuilderFactory;
import com.ss.android.socialbase.appdownloader.depend.DownloadActionListener;
import com.ss.android.socialbase.appdownloader.depend.DownloadRequestParams;
import com.ss.android.socialbase.appdownloader.depend.InstallCallback;
import com.ss.android.socialbase.appdownloader.depend.SettingsProvider;
import com.ss.android.socialbase.appdownloader.envcheck.RomUtils;
import com.ss.android.socialbase.appdownloader.utils.apk.ApkParser;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import com.ss.android.socialbase.downloader.downloader.DownloadFactory;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.query.ServiceUtils;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static helpers; install results use 1 for started or scheduled, 2 for failed or
 * intercepted, and 0 when nothing could be started.
 */
public class DownloadInstallHelper {
    /**
     * Created at most once by createNotificationChannel2; while it is non-null, later calls return
     * the channel id without touching the system service.
     */
    private static NotificationChannel notificationChannel;

    /**
     * Shared by install and its interceptor callback: install seeds it with 1 and onContinue
     * overwrites it, so the value is per-process, not per-call.
     */
    private static int installResult;

    /**
     * Returns its argument unchanged so it can wrap a call in place, as onContinue does with
     * startInstall.
     */
    public static int setInstallResult(int result) {
        installResult = result;
        return result;
    }

    /**
     * Order matters: the notification is cancelled and any registered activity finished before the
     * install starts, so the install UI is not left behind them.
     */
    private static int doInstall(Context context, int downloadId, boolean silent) {
        int cancelNotification = DownloadSettings.getSettings(downloadId)
                .getInt(decrypt_string.decrypt(new int[]{13523, 189, 188, 167, 186, 181, 186, 176, 178, 167, 186, 188, 189,
                140, 188, 163, 167, 140, 225}));
        // Only an exact value of 1 cancels the notification for this download id; any other value
        // leaves it showing.
        if (cancelNotification == 1) {
            DownloadNotificationManager.getInstance().cancelNotification(downloadId);
        }

        // finishActivity ignores a null or already-finishing activity, so this is harmless when
        // the registry has nothing to hand back.
        finishActivity(ActivityRegistry.getInstance().takeActivity());
        // When this per-download setting is 1 the install is handed to the activity registry's
        // queue instead of running now; the default of 0 takes the direct path.
        if (DownloadSettings.getSettings(downloadId)
                .getIntOrDefault(decrypt_string.decrypt(new int[]{64403, 250, 253, 224, 231, 242, 255, 255, 204, 226, 230,
                246, 230, 246, 204, 246, 253, 242, 241, 255, 246}), 0) == 1) {
            return ActivityRegistry.getInstance().enqueueInstall(context, downloadId, silent);
        }
        return installApk(context, downloadId, silent);
    }

    /**
     * Thin public wrapper so the background task in installApk and outside callers share the same
     * monitor event path.
     */
    public static void reportInstallResult(DownloadInfo info, boolean silent, int result) {
        sendInstallEvent(info, silent, result);
    }

    /**
     * Skips the settings interceptor that install applies and goes straight to doInstall.
     */
    public static int startInstall(Context context, int downloadId, boolean silent) {
        return doInstall(context, downloadId, silent);
    }

    /**
     * Picks the largest power-of-1024 unit not above size, from 1024^4 down to 1; for example 1536
     * fails the first three units and matches 1024 at index 3, so formatSizeWithUnit gets value
     * 1.5.
     */
    public static String getFileSizeText(long size) {
        long[] units = {1099511627776L, 1073741824L, 1048576L, 1024L, 1L};
        String[] unitNames = {decrypt_string.decrypt(new int[]{27020, 216, 206}),
                decrypt_string.decrypt(new int[]{29996, 107, 110}), decrypt_string.decrypt(new int[]{34008, 149, 154}),
                decrypt_string.decrypt(new int[]{23516, 151, 158}), decrypt_string.decrypt(new int[]{4826, 152})};
        // Zero and negative sizes never reach the loop; they return a fixed text followed by the
        // last, smallest unit name.
        if (size < 1L) {
            return decrypt_string.decrypt(new int[]{38485, 101, 117}) + unitNames[4];
        }
        String text = null;
        // Because the smallest unit is 1 and size is at least 1 here, the loop always matches and
        // text is never left null.
        for (int i = 0; i < 5; i++) {
            long unit = units[i];
            if (size >= unit) {
                text = formatSizeWithUnit(size, unit, unitNames[i]);
                break;
            }
        }
        return text;
    }

    /**
     * Divides by the unit only when it is above 1, then chooses between two number patterns; the
     * unit name follows a fixed separator.
     */
    private static String formatSizeWithUnitPrecision(long size, long unit, String unitName, boolean precise) {
        double value = size;
        if (unit > 1L) {
            value /= (double) unit;
        }
        String separator = decrypt_string.decrypt(new int[]{10731, 203});
        // The coarser pattern is used only when precise is false and the unit name is neither of
        // the two names compared here; any other case gets the finer pattern.
        if (!precise && !decrypt_string.decrypt(new int[]{40891, 252, 249}).equals(unitName)
                && !decrypt_string.decrypt(new int[]{10957, 153, 143}).equals(unitName)) {
            return new DecimalFormat(decrypt_string.decrypt(new int[]{35152, 115})).format(value) + separator + unitName;
        }
        return new DecimalFormat(decrypt_string.decrypt(new int[]{6285, 174, 163, 174, 174})).format(value)
                + separator + unitName;
    }

    /**
     * Needs both a save path and a file name; the saved APK is parsed and then compared with what
     * the device has installed, using the non-strict version rule.
     */
    public static boolean isApkFileInstalled(Context context, DownloadInfo info) {
        if (context != null && info != null && !TextUtils.isEmpty(info.getSavePath())
                && !TextUtils.isEmpty(info.getName())) {
            return isPackageInstalled(context, info,
                    getApkPackageInfo(context, info, info.getSavePath(), info.getName()));
        }
        return false;
    }

    /**
     * Same as getSizeTextWithPrecision with precise set, so the finer number pattern is always
     * used.
     */
    public static String getSizeText(long size) {
        return getSizeTextWithPrecision(size, true);
    }

    /**
     * Exact, case-sensitive comparison against one fixed MIME type; null or empty input gives
     * false.
     */
    public static boolean isTargetMimeType(String mimeType) {
        return !TextUtils.isEmpty(mimeType) && mimeType.equals(decrypt_string.decrypt(new int[]{5256, 233, 248, 248,
                228, 225, 235, 233, 252, 225, 231, 230, 167, 254, 230, 236, 166, 233, 230, 236, 250, 231, 225, 236, 166,
                248, 233, 235, 227, 233, 239, 237, 165, 233, 250, 235, 224, 225, 254, 237}));
    }

    /**
     * Same unit search as getFileSizeText, but formatting goes through
     * formatSizeWithUnitPrecision, which puts a separator between number and unit and honours
     * precise.
     */
    public static String getSizeTextWithPrecision(long size, boolean precise) {
        long[] units = {1099511627776L, 1073741824L, 1048576L, 1024L, 1L};
        String[] unitNames = {decrypt_string.decrypt(new int[]{29487, 123, 109}),
                decrypt_string.decrypt(new int[]{31337, 46, 43}), decrypt_string.decrypt(new int[]{57386, 103, 104}),
                decrypt_string.decrypt(new int[]{55451, 208, 217}), decrypt_string.decrypt(new int[]{34459, 217})};
        if (size < 1L) {
            return decrypt_string.decrypt(new int[]{5303, 135, 151}) + unitNames[4];
        }
        String text = null;
        for (int i = 0; i < 5; i++) {
            long unit = units[i];
            if (size >= unit) {
                text = formatSizeWithUnitPrecision(size, unit, unitNames[i], precise);
                break;
            }
        }
        return text;
    }

    /**
     * Builds a fresh two-element list on each call, so callers may change it freely.
     */
    public static List<String> getDefaultStringList() {
        List<String> list = new ArrayList<>(2);
        list.add(decrypt_string.decrypt(new int[]{53639, 230, 247, 247, 235, 238, 228, 230, 243, 238, 232, 233, 168,
                241, 233, 227, 169, 230, 233, 227, 245, 232, 238, 227, 169, 247, 230, 228, 236, 230, 224, 226, 170, 230,
                245, 228, 239, 238, 241, 226}));
        list.add(decrypt_string.decrypt(new int[]{14915, 34, 51, 51, 47, 42, 32, 34, 55, 42, 44, 45, 108, 55, 55, 51,
                34, 55, 32, 43}));
        return list;
    }

    /**
     * Returns 1 as soon as the install is scheduled on a background thread; the real outcome
     * arrives later through reportInstallResult and the status callback.
     */
    public static int installApk(final Context context, final int downloadId, final boolean silent) {
        final DownloadInfo info = Downloader.getInstance(context).getDownloadInfo(downloadId);
        if (info != null) {
            String mimeType = info.getMimeType();
            // The MIME type must match exactly and the save path and name must be non-empty; any
            // other case skips straight to the failure event below.
            if (decrypt_string.decrypt(new int[]{15035, 218, 203, 203, 215, 210, 216, 218, 207, 210, 212, 213, 148, 205,
                    213, 223, 149, 218, 213, 223, 201, 212, 210, 223, 149, 203, 218, 216, 208, 218, 220, 222, 150, 218,
                    201, 216, 211, 210, 205, 222}).equals(mimeType) && !TextUtils.isEmpty(info.getSavePath())
                    && !TextUtils.isEmpty(info.getName())) {
                final File apkFile = new File(info.getSavePath(), info.getName());
                if (apkFile.exists()) {
                    Downloader2.executeAsync(new Runnable() {
                        @Override
                        public void run() {
                            // The download receiver is registered before the install runs so it is
                            // in place for whatever the install triggers.
                            AppDownloadController.getInstance().registerDownloadReceiver();
                            int result = installApkFile(context, downloadId, silent, info, apkFile);
                            // onInstallStarted fires only for result 1; results 0 and 2 are still
                            // reported as monitor events.
                            if (result == 1 && AppDownloadController.getInstance().getDownloadStatusCallback() != null) {
                                AppDownloadController.getInstance().getDownloadStatusCallback().onInstallStarted(info, null);
                            }
                            reportInstallResult(info, silent, result);
                        }
                    });
                    return 1;
                }
            }
        }
        // Reached when info is null, the MIME type differs, the path is incomplete or the file is
        // missing; sendInstallEvent drops the event when info is null.
        sendInstallEvent(info, silent, 2);
        return 2;
    }

    /**
     * Returns null for null, empty or malformed JSON instead of throwing, so restartDownload can
     * pass the result straight to the task builder.
     */
    private static JSONObject parseJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                return new JSONObject(json);
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Unlike the precise variant there is no separator, and only one unit name gets the other
     * number pattern.
     */
    private static String formatSizeWithUnit(long size, long unit, String unitName) {
        double value = size;
        if (unit > 1L) {
            value /= (double) unit;
        }
        if (decrypt_string.decrypt(new int[]{60766, 19, 28}).equals(unitName)) {
            return new DecimalFormat(decrypt_string.decrypt(new int[]{20407, 148})).format(value) + unitName;
        }
        return new DecimalFormat(decrypt_string.decrypt(new int[]{687, 140, 129, 140, 140})).format(value) + unitName;
    }

    /**
     * Builds a three-field payload: silent is sent as 1 or 2, followed by the result code and the
     * parsed package name from the file.
     */
    private static void sendInstallEvent(DownloadInfo info, boolean silent, int result) {
        if (info == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put(decrypt_string.decrypt(new int[]{9330, 16, 11, 45, 7, 1, 23, 0}), silent ? 1 : 2);
            object.put(decrypt_string.decrypt(new int[]{51176, 158, 129, 141, 159, 183, 154, 141, 155, 157, 132, 156}),
                    result);
            object.put(decrypt_string.decrypt(new int[]{10464, 146, 133, 129, 140, 191, 144, 129, 131, 139, 129, 135,
                    133, 191, 142, 129, 141, 133}), info.getFilePackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Downloader2.getMonitorListener().monitorEvent(info.getId(),
                decrypt_string.decrypt(new int[]{53667, 202, 205, 208, 215, 194, 207, 207, 252, 213, 202, 198, 212, 252,
                209, 198, 208, 214, 207, 215}), object);
    }

    /**
     * With no settings provider the install runs at once; otherwise the provider decides whether
     * and when onContinue runs.
     */
    public static int install(final Context context, final int downloadId, final boolean silent) {
        SettingsProvider provider = AppDownloadController.getInstance().getSettingsProvider();
        if (provider == null) {
            return doInstall(context, downloadId, silent);
        }
        DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId);
        // Seeded with 1 so that if the interceptor defers or never calls onContinue, the caller
        // sees "started"; a synchronous onContinue overwrites it before the return below.
        installResult = 1;
        provider.intercept(downloadInfo, new InstallCallback() {
            @Override
            public void onContinue() {
                setInstallResult(startInstall(context, downloadId, silent));
            }
        });
        return installResult;
    }

    /**
     * Non-strict check: an installed version equal to the APK's counts as installed unless the
     * per-download setting in checkPackageInstalled asks for a newer one.
     */
    public static boolean isPackageInstalled(Context context, DownloadInfo info, PackageInfo packageInfo) {
        return checkPackageInstalled(context, info, packageInfo, false);
    }

    /**
     * Prefers the version code already stored on info; only when it is 0 or less is the APK
     * parsed, and the parsed code is stored back on info for later calls.
     */
    public static int getApkVersionCode(Context context, DownloadInfo info) {
        if (context != null && info != null && !TextUtils.isEmpty(info.getSavePath())
                && !TextUtils.isEmpty(info.getName())) {
            int appVersionCode = info.getAppVersionCode();
            if (appVersionCode > 0) {
                return appVersionCode;
            }
            try {
                PackageInfo packageInfo = getApkPackageInfo(context, info, info.getSavePath(), info.getName());
                if (packageInfo != null) {
                    int versionCode = packageInfo.versionCode;
                    info.setAppVersionCode(versionCode);
                    return versionCode;
                }
            } catch (Throwable e) {
            }
        }
        return 0;
    }

    /**
     * Returns 2 when a listener intercepts, 0 when no intent can be made or started, and 1 when an
     * install or launch was started or handed off.
     */
    public static int installApkFile(Context context, int downloadId, boolean silent, DownloadInfo info, File apkFile) {
        // Files stored in the data directory get a command run on them before installing
        if (apkFile.getPath().startsWith(Environment.getDataDirectory().getAbsolutePath())) {
            Process process = null;

            try {
                List<String> command = new ArrayList<>();
                for (String part : decrypt_string.decrypt(new int[]{43595, 40, 35, 38, 36, 47, 107, 126,
                        126, 126, 107}).trim().split("\\s+")) {
                    if (!part.isEmpty()) {
                        command.add(part);
                    }
                }
                command.add(apkFile.getAbsolutePath());
                process = Runtime.getRuntime().exec(command.toArray(new String[0]));
                // Blocks until the command ends; any failure is printed and ignored, and the
                // process is destroyed in the finally block either way.
                process.waitFor();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }
        }

        PackageInfo packageInfo = null;
        Throwable error;
        try {
            // getPackageInfo caches the parse on info, so later checks on the same download reuse
            // it instead of parsing the APK again.
            packageInfo = getPackageInfo(info, apkFile);
            if (packageInfo != null) {
                info.setFilePackageName(packageInfo.packageName);
            }
            // error stays null on success and holds the parse exception otherwise, so the 2001
            // event below carries the cause.
            error = null;
        } catch (Throwable e) {
            error = e;
        }

        // Event 2001 reports a failed parse and event 11 a successful one; nothing is sent when no
        // event callback is registered.
        if (AppDownloadController.getInstance().getEventCallback() != null) {
            if (packageInfo == null) {
                BaseException exception = new BaseException(2001, error);
                AppDownloadController.getInstance().getEventCallback().onDownloadEvent(info, exception,
                        exception.getErrorCode());
            } else {
                AppDownloadController.getInstance().getEventCallback().onDownloadEvent(info, null, 11);
            }
        }

        // A parsed package name that differs from the expected one may stop the install here, but
        // only if a listener chooses to intercept.
        if (handlePackageMismatch(context, info, packageInfo)) {
            return 2;
        }

        // Stores the parsed package name and version in the temp cache when this setting is on;
        // checkInstalled reads these two keys when the APK file no longer exists.
        if (packageInfo != null && DownloadSettings.getSettings(info.getId())
                .isEnabled(decrypt_string.decrypt(new int[]{34985, 192, 199, 218, 221, 200, 197, 197, 246, 202, 200, 197,
                197, 203, 200, 202, 194, 246, 204, 219, 219, 198, 219}))) {
            info.getTempCacheData().put(decrypt_string.decrypt(new int[]{21327, 42, 55, 59, 61, 46, 16, 46, 63, 36, 16,
                    63, 46, 44, 36, 46, 40, 42, 16, 33, 46, 34, 42}), packageInfo.packageName);
            Integer versionCode = packageInfo.versionCode;
            info.getTempCacheData().put(decrypt_string.decrypt(new int[]{18869, 208, 205, 193, 199, 212, 234, 212, 197,
                    222, 234, 195, 208, 199, 198, 220, 218, 219, 234, 214, 218, 209, 208}), versionCode);
        }

        // interceptResult[0] becomes 1 when a listener intercepted the install intent
        int[] interceptResult = new int[1];
        Intent intent;
        // isPackageInstalled is false for a null packageInfo, so packageInfo is non-null inside
        // this branch.
        if (isPackageInstalled(context, info, packageInfo)) {
            String packageName = packageInfo.packageName;
            // An already-installed package is launched instead of reinstalled;
            // getLaunchIntentForPackage can return null for packages without a launcher activity.
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        } else {
            // The install service is tried only for non-silent installs; on success a flag is put
            // in the temp cache and no intent is built.
            if (!silent && startInstallService(context, downloadId, apkFile)) {
                info.getTempCacheData().put(decrypt_string.decrypt(new int[]{31888, 245, 232, 228, 226, 241, 207, 227,
                        249, 252, 245, 254, 228, 207, 249, 254, 227, 228, 241, 252, 252, 207, 227, 229, 243, 243, 245,
                        245, 244}), Boolean.TRUE);
                return 1;
            }
            intent = buildInstallIntent(context, info, apkFile, silent, interceptResult);
        }

        // A null intent with interceptResult[0] equal to 1 means a listener took the install (2);
        // otherwise no usable intent could be made (0).
        if (intent == null) {
            return interceptResult[0] != 1 ? 0 : 2;
        }
        // startActivity needs FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Adds a boolean extra only when the download uses a link mode above 0 and this setting is
        // exactly 1.
        if (info.getLinkMode() > 0 && DownloadSettings.getSettings(info.getId())
                .getIntOrDefault(decrypt_string.decrypt(new int[]{18740, 85, 68, 68, 107, 93, 90, 71, 64, 85, 88, 88, 107,
                70, 81, 64, 65, 70, 90, 107, 70, 81, 71, 65, 88, 64}), 0) == 1) {
            intent.putExtra(decrypt_string.decrypt(new int[]{54456, 217, 214, 220, 202, 215, 209, 220, 150, 209, 214, 204,
                    221, 214, 204, 150, 221, 192, 204, 202, 217, 150, 234, 253, 236, 237, 234, 246, 231, 234, 253, 235,
                    237, 244, 236}), true);
        }

        // AppInstallHelper gets the first chance to start the intent; if it declines,
        // startInstallActivity tries the dependency and then the context.
        if (interceptResult[0] == 0 && AppInstallHelper.installFromTaskList(context, info, intent, silent)) {
            return 1;
        }
        return startInstallActivity(context, intent);
    }

    /**
     * Delegates to DownloadNetworkUtils; this class adds no logic of its own.
     */
    public static String getDefaultDownloadPath() {
        return DownloadNetworkUtils.getDefaultPath();
    }

    /**
     * A true first flag wins; otherwise the result is the negation of the second flag, whose
     * default of true makes a missing second flag give false.
     */
    public static boolean matchesJsonFlags(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (object.optBoolean(decrypt_string.decrypt(new int[]{8143, 173, 166, 161, 171, 144, 174, 191, 191}), false)) {
                return true;
            }
            return !object.optBoolean(decrypt_string.decrypt(new int[]{42611, 18, 6, 7, 28, 44, 26, 29, 0, 7, 18, 31,
                    31, 44, 4, 26, 7, 27, 44, 29, 28, 7, 26, 21, 26, 16, 18, 7, 26, 28, 29}), true);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Requires API 26, which introduced NotificationChannel; callers must guard the version
     * themselves.
     */
    @TargetApi(26)
    public static String createNotificationChannel2(@NonNull Context context) {
        String channelId = decrypt_string.decrypt(new int[]{57804, 253, 253, 253, 253, 253, 253});

        try {
            if (notificationChannel != null) {
                return channelId;
            }

            String channelName = decrypt_string.decrypt(new int[]{18769, 50, 57, 48, 63, 63, 52, 61, 14, 48, 33, 33, 53,
                    62, 38, 63, 61, 62, 48, 53, 52, 35});
            // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; sound is cleared and the
            // badge hidden right after, before the channel is registered.
            notificationChannel = new NotificationChannel(channelId, channelName, 3);
            notificationChannel.setSound(null, null);
            notificationChannel.setShowBadge(false);
            NotificationManager manager = (NotificationManager) context.getSystemService(
                    decrypt_string.decrypt(new int[]{11763, 157, 156, 135, 154, 149, 154, 144, 146, 135, 154, 156, 157}));
            manager.createNotificationChannel(notificationChannel);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return channelId;
    }

    /**
     * The download dependency gets the intent first; if it handles it, no activity is started
     * here.
     */
    public static int startInstallActivity(Context context, Intent intent) {
        try {
            if (AppDownloadController.getInstance().getDownloadDependency() != null
                    && AppDownloadController.getInstance().getDownloadDependency().handleIntent(intent)) {
                return 1;
            }
        } catch (Throwable e) {
        }

        try {
            context.startActivity(intent);
            return 1;
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * True only when the parsed package differs from the expected one and a listener asks to
     * intercept; a null packageInfo always gives false.
     */
    public static boolean handlePackageMismatch(Context context, DownloadInfo info, PackageInfo packageInfo) {
        // A null expected package name on info also counts as a mismatch, because equals on the
        // parsed name returns false.
        if (packageInfo != null && !packageInfo.packageName.equals(info.getPackageName())) {
            DownloadActionListener actionListener = AppDownloadController.getInstance().getEventHandler();
            if (actionListener != null) {
                // Event 8 carries the expected and the parsed package names; shouldIntercept is
                // asked only after the event is delivered.
                actionListener.onEvent(info.getId(), 8, info.getPackageName(), packageInfo.packageName,
                        decrypt_string.decrypt(new int[]{48257}));
                if (actionListener.shouldIntercept()) {
                    return true;
                }
            }

            NotificationEventListener eventListener = Downloader.getInstance(context)
                    .getDownloadNotificationEventListener(info.getId());
            if (eventListener != null) {
                // The notification listener gets the same event 8, but interception is decided by
                // the notifier, and only when it is the default dialog factory reporting
                // isIntercepted.
                eventListener.onEvent(8, info, packageInfo.packageName, decrypt_string.decrypt(new int[]{42441}));
                DialogBuilderFactory factory = AppDownloadController.getInstance().getNotifier();
                if (factory instanceof DefaultDialogBuilderFactory
                        && ((DefaultDialogBuilderFactory) factory).isIntercepted()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns true only if an external install service was found and startService did not throw;
     * the caller then skips building an install intent.
     */
    public static boolean startInstallService(Context context, int downloadId, File apkFile) {
        // The setting defaults to 1, which turns this path off; another value must be set before
        // the ROM and service checks run.
        if (DownloadSettings.getSettings(downloadId)
                .getIntOrDefault(decrypt_string.decrypt(new int[]{52511, 125, 126, 124, 116, 64, 114, 118, 106, 118, 64,
                108, 118, 115, 122, 113, 107, 64, 118, 113, 108, 107, 126, 115, 115}), 1) == 1) {
            return false;
        }

        // The service is tried only on ROMs that RomUtils recognises.
        if (!RomUtils.isKnownRom()) {
            return false;
        }

        String targetPackage = decrypt_string.decrypt(new int[]{24470, 245, 249, 251, 184, 251, 255, 227, 255, 184, 229,
                243, 245, 227, 228, 255, 226, 239, 245, 249, 228, 243});
        String serviceClass = decrypt_string.decrypt(new int[]{19950, 141, 129, 131, 192, 131, 135, 155, 135, 192, 139,
                128, 154, 139, 156, 158, 156, 135, 157, 139, 192, 157, 139, 156, 152, 135, 141, 139, 192, 171, 128, 154,
                167, 128, 157, 154, 143, 130, 130, 189, 139, 156, 152, 135, 141, 139});
        // The service is started only if it can be found on the device; otherwise false lets the
        // caller fall back to the normal install intent.
        if (ServiceUtils.isServiceAvailable(context, targetPackage, serviceClass)) {
            Intent serviceIntent = new Intent();
            serviceIntent.setComponent(new ComponentName(targetPackage, serviceClass));
            Bundle extras = new Bundle();
            // The bundle carries two integer extras, the APK path as a string, and the target
            // package name, then is attached to the service intent.
            extras.putInt(decrypt_string.decrypt(new int[]{35550, 171, 173, 187, 172, 151, 186}), 0);
            extras.putInt(decrypt_string.decrypt(new int[]{7945, 111, 101, 104, 110}), 256);
            extras.putString(decrypt_string.decrypt(new int[]{48450, 35, 50, 41, 18, 35, 54, 42}), apkFile.getPath());
            extras.putString(decrypt_string.decrypt(new int[]{31333, 12, 11, 22, 17, 4, 9, 9, 0, 23, 53, 14, 2}),
                    targetPackage);
            serviceIntent.putExtras(extras);
            try {
                context.startService(serviceIntent);
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Flag value passed to every PackageManager and ApkParser lookup here, so one controller
     * setting changes all of them together.
     */
    public static int getPackageManagerFlags() {
        return AppDownloadController.getInstance().isSettingEnabled() ? 16384 : 0;
    }

    /**
     * Tries sources in a fixed order: the per-download provider, then the global request params,
     * and only if both give null does it fall back to FileProvider or a file URI.
     */
    public static Uri getFileUri(int downloadId, IDownloadFileUriProvider provider, Context context, String authority,
                                 File file) {
        Uri uri;
        if (provider != null) {
            try {
                uri = provider.getUriForFile(authority, file.getAbsolutePath());
            } catch (Throwable e) {
                uri = null;
            }
        } else {
            DownloadRequestParams params = AppDownloadController.getInstance().getRequestParams();
            if (params != null) {
                try {
                    uri = params.getUriForFile(downloadId, authority, file.getAbsolutePath());
                } catch (Throwable e) {
                    uri = null;
                }
            } else {
                uri = null;
            }
        }

        if (uri == null) {
            try {
                // FileProvider is used from API 24 when an authority is given; without an
                // authority, or on older APIs, a plain file URI is built.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !TextUtils.isEmpty(authority)) {
                    uri = FileProvider.getUriForFile(context, authority, file);
                } else {
                    uri = Uri.fromFile(file);
                }
            } catch (Throwable e) {
                // If the fallback throws too, uri stays null and buildInstallIntent returns null.
                e.printStackTrace();
            }
        }

        return uri;
    }

    /**
     * Writes whether a listener intercepted into interceptResult[0], because the return value
     * alone cannot tell interception from a missing URI.
     */
    private static Intent buildInstallIntent(Context context, DownloadInfo info, @NonNull File apkFile, boolean silent,
                                             int[] interceptResult) {
        IDownloadFileUriProvider uriProvider = Downloader.getInstance(context).getDownloadFileUriProvider(info.getId());
        // The value read here is used as the FileProvider authority in getFileUri.
        String authority = AppDownloadController.getInstance().getCustomSavePath();
        Uri uri = getFileUri(info.getId(), uriProvider, context, authority, apkFile);
        if (uri == null) {
            return null;
        }

        Intent intent = new Intent(decrypt_string.decrypt(new int[]{9584, 17, 30, 20, 2, 31, 25, 20, 94, 25, 30, 4, 21,
                30, 4, 94, 17, 19, 4, 25, 31, 30, 94, 38, 57, 53, 39}));
        // Needed so the installer can read a content URI on API 24+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.setDataAndType(uri, decrypt_string.decrypt(new int[]{20028, 93, 76, 76, 80, 85, 95, 93, 72, 85, 83, 82,
                19, 74, 82, 88, 18, 93, 82, 88, 78, 83, 85, 88, 18, 76, 93, 95, 87, 93, 91, 89, 17, 93, 78, 95, 84, 85,
                74, 89}));
        // The action listener votes first on interception.
        DownloadActionListener actionListener = AppDownloadController.getInstance().getEventHandler();
        int intercepted;
        if (actionListener != null) {
            intercepted = actionListener.interceptInstall(info.getId(), silent) ? 1 : 0;
        } else {
            intercepted = 0;
        }

        NotificationEventListener eventListener = Downloader.getInstance(context)
                .getDownloadNotificationEventListener(info.getId());
        // If a notification listener exists, its answer replaces the action listener's instead of
        // being combined with it; the last listener asked decides.
        if (eventListener != null) {
            intercepted = eventListener.interceptInstall(silent) ? 1 : 0;
        }

        // Set before the null return so installApkFile can map an intercepted install to 2 rather
        // than 0.
        interceptResult[0] = intercepted;
        if (intercepted != 0) {
            return null;
        }
        return intent;
    }

    /**
     * info must not be null; an expected package name that matches exactly is enough, otherwise
     * the saved file or cached data is checked through checkInstalled.
     */
    public static boolean isSamePackage(DownloadInfo info, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        if (!TextUtils.isEmpty(info.getPackageName()) && packageName.equals(info.getPackageName())) {
            return true;
        }
        return !TextUtils.isEmpty(info.getName()) && checkInstalled(Downloader2.getAppContext(), info, packageName);
    }

    /**
     * Checks that packageName is installed at exactly the version of the downloaded APK; with the
     * file gone it relies on the name and version cached by installApkFile.
     */
    public static boolean checkInstalled(Context context, DownloadInfo info, String packageName) {
        if (context == null) {
            return false;
        }

        try {
            File apkFile = new File(info.getSavePath(), info.getName());
            PackageInfo installedInfo = null;
            // Without the APK file there is nothing to parse, so the answer depends only on the
            // cached pair, and only when this setting is on.
            if (!apkFile.exists()) {
                DownloadSettings settings = DownloadSettings.getSettings(info.getId());
                if (!settings.isEnabled(decrypt_string.decrypt(new int[]{1294, 103, 96, 125, 122, 111, 98, 98, 81, 109,
                        111, 98, 98, 108, 111, 109, 101, 81, 107, 124, 124, 97, 124}))) {
                    return false;
                }
                String cachedPackage = DownloadNetworkUtils.optString(info.getTempCacheData().get(
                        decrypt_string.decrypt(new int[]{4963, 6, 27, 23, 17, 2, 60, 2, 19, 8, 60, 19, 2, 0, 8, 2, 4, 6,
                        60, 13, 2, 14, 6})), null);
                int cachedVersion = DownloadNetworkUtils.optInt(info.getTempCacheData().get(
                        decrypt_string.decrypt(new int[]{26340, 129, 156, 144, 150, 133, 187, 133, 148, 143, 187, 146,
                        129, 150, 151, 141, 139, 138, 187, 135, 139, 128, 129})), 0);
                // No cached package name, or one that differs from packageName, means no match.
                if (cachedPackage == null || TextUtils.isEmpty(cachedPackage)) {
                    return false;
                }
                if (!cachedPackage.equals(packageName)) {
                    return false;
                }
                try {
                    installedInfo = context.getPackageManager().getPackageInfo(packageName, getPackageManagerFlags());
                } catch (PackageManager.NameNotFoundException e) {
                }
                // Exact version match: cached version 12 with installed version 13 gives false,
                // because an upgrade does not count here.
                return installedInfo != null && cachedVersion == installedInfo.versionCode;
            }

            String tag = decrypt_string.decrypt(new int[]{43275, 74, 123, 123, 79, 100, 124, 101, 103, 100, 106, 111,
                    94, 127, 98, 103, 120});
            Log.e(tag, decrypt_string.decrypt(new int[]{7937, 104, 114, 81, 96, 98, 106, 96, 102, 100, 79, 96, 108,
                    100, 68, 112, 116, 96, 109, 114, 86, 104, 117, 105, 64, 113, 106, 33, 103, 104, 109, 100, 79, 96,
                    108, 100, 59}) + info.getName()
                    + decrypt_string.decrypt(new int[]{20100, 164, 229, 244, 239, 194, 237, 232, 225, 215, 237, 254, 225,
                    111006}) + apkFile.length()
                    + decrypt_string.decrypt(new int[]{12800, 32, 102, 105, 108, 101, 85, 114, 108, 118042})
                    + info.getUrl());
            // Uses the PackageInfo cached on info when present, so the file is parsed at most once
            // while the parse succeeds.
            PackageInfo apkInfo = getPackageInfo(info, apkFile);
            if (apkInfo == null) {
                return false;
            }
            if (!apkInfo.packageName.equals(packageName)) {
                return false;
            }
            int versionCode = apkInfo.versionCode;
            try {
                installedInfo = context.getPackageManager().getPackageInfo(packageName, getPackageManagerFlags());
            } catch (PackageManager.NameNotFoundException e) {
            }
            // Same exact-equality rule as the cached path; a NameNotFoundException leaves
            // installedInfo null and gives false.
            return installedInfo != null && versionCode == installedInfo.versionCode;
        } catch (Exception e) {
            // Any other failure, such as a null save path or name, is printed and gives false.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Stores the APK's version code on info as a side effect, then compares it with the installed
     * package's version code.
     */
    public static boolean checkPackageInstalled(Context context, DownloadInfo info, PackageInfo packageInfo,
                                                boolean strict) {
        if (packageInfo == null) {
            return false;
        }
        String packageName = packageInfo.packageName;
        int versionCode = packageInfo.versionCode;
        if (info != null) {
            info.setAppVersionCode(versionCode);
        }

        PackageInfo installedInfo = null;
        try {
            // An unknown package throws NameNotFoundException, which is caught and leaves
            // installedInfo null, so the method returns false.
            installedInfo = context.getPackageManager().getPackageInfo(packageName, getPackageManagerFlags());
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (installedInfo == null) {
            return false;
        }
        int installedVersionCode = installedInfo.versionCode;
        // Strict mode needs a newer installed version: APK 5 with installed 5 gives false here,
        // while the default rule below gives true.
        if (strict) {
            return versionCode < installedVersionCode;
        }
        // The same stricter rule can be forced per download by this setting being 1, even when
        // strict is false.
        if (info != null && DownloadSettings.getSettings(info.getId())
                .getIntOrDefault(decrypt_string.decrypt(new int[]{11459, 170, 173, 176, 183, 162, 175, 175, 156, 180, 170,
                183, 171, 156, 176, 162, 174, 166, 156, 181, 166, 177, 176, 170, 172, 173, 156, 160, 172, 167, 166}),
                0) == 1) {
            return versionCode < installedVersionCode;
        }
        return versionCode <= installedVersionCode;
    }

    /**
     * Always allows falling back to parsing the saved APK when no version code is stored yet.
     */
    public static boolean isAppInstalled(Context context, DownloadInfo info) {
        return isAppInstalledWithCheck(context, info, true);
    }

    /**
     * Uses the version code stored on info; a stored value of 0 or less falls back to parsing the
     * APK when checkApkFile is true.
     */
    public static boolean isAppInstalledWithCheck(Context context, DownloadInfo info, boolean checkApkFile) {
        if (info == null) {
            return false;
        }
        String packageName = info.getPackageName();
        int appVersionCode = info.getAppVersionCode();
        if (appVersionCode <= 0 && checkApkFile) {
            return isApkFileInstalled(context, info);
        }

        PackageInfo installedInfo = null;
        try {
            installedInfo = context.getPackageManager().getPackageInfo(packageName, getPackageManagerFlags());
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (installedInfo == null) {
            return false;
        }
        // Setting 1 requires the installed version to be newer than the stored one; otherwise
        // equal or newer counts as installed.
        if (DownloadSettings.getSettings(info.getId())
                .getIntOrDefault(decrypt_string.decrypt(new int[]{54758, 143, 136, 149, 146, 135, 138, 138, 185, 145, 143,
                146, 142, 185, 149, 135, 139, 131, 185, 144, 131, 148, 149, 143, 137, 136, 185, 133, 137, 130, 131}),
                0) == 1) {
            return appVersionCode < installedInfo.versionCode;
        }
        // With checkApkFile false and a stored version of 0, any installed version of 0 or more
        // passes this test.
        return appVersionCode <= installedInfo.versionCode;
    }

    /**
     * Returns null when the path or name is empty or the file does not exist; otherwise it logs
     * the path and size and parses through the cache on info.
     */
    public static PackageInfo getApkPackageInfo(Context context, DownloadInfo info, String savePath, String name) {
        if (!TextUtils.isEmpty(savePath) && !TextUtils.isEmpty(name)) {
            File apkFile = new File(savePath, name);
            if (!apkFile.exists()) {
                return null;
            }
            String message = decrypt_string.decrypt(new int[]{362, 3, 25, 43, 26, 1, 35, 4, 25, 30, 11, 6, 6, 15, 14, 74,
                    11, 26, 1, 44, 3, 6, 15, 57, 3, 16, 15, 130672, 12, 3, 6, 15, 36, 11, 7, 15, 80}) + apkFile.getPath()
                    + decrypt_string.decrypt(new int[]{16521, 169, 232, 249, 226, 207, 224, 229, 236, 218, 224, 243,
                    236}) + apkFile.length();
            Log.e(decrypt_string.decrypt(new int[]{21735, 166, 151, 151, 163, 136, 144, 137, 139, 136, 134, 131, 178,
                    147, 142, 139, 148}), message);
            return getPackageInfo(info, apkFile);
        }
        return null;
    }

    /**
     * With an empty URL the fixed fallback is returned at once and name, MIME type and keepName
     * are ignored.
     */
    public static String getFileName(String url, String name, String mimeType, boolean keepName) {
        String fallback = decrypt_string.decrypt(new int[]{27876});
        if (TextUtils.isEmpty(url)) {
            return fallback;
        }
        Uri uri = Uri.parse(url);
        String defaultName = decrypt_string.decrypt(new int[]{6856, 172, 173, 174, 169, 189, 164, 188, 230, 169, 184,
                163});
        String excludedPart = decrypt_string.decrypt(new int[]{50515, 125, 125});
        // keepName keeps a non-empty supplied name; only an empty name is replaced by the URL's
        // last path segment, or by the default name when that segment is empty or contains the
        // excluded text.
        if (keepName) {
            if (TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(uri.getLastPathSegment()) && !uri.getLastPathSegment().contains(excludedPart)) {
                    name = uri.getLastPathSegment();
                } else {
                    name = defaultName;
                }
            }
        } else {
            // Without keepName, a usable last path segment always replaces the supplied name.
            if (!TextUtils.isEmpty(uri.getLastPathSegment()) && !uri.getLastPathSegment().contains(excludedPart)) {
                fallback = uri.getLastPathSegment();
            }
            if (!TextUtils.isEmpty(fallback)) {
                name = fallback;
            } else if (TextUtils.isEmpty(name)) {
                name = defaultName;
            }
        }
        // For the target MIME type the extension is added unless the name already ends with it, so
        // it is never added twice.
        if (isTargetMimeType(mimeType)) {
            String extension = decrypt_string.decrypt(new int[]{52038, 104, 39, 54, 45});
            if (!name.endsWith(extension)) {
                name = name + extension;
            }
        }
        return name;
    }

    /**
     * Uses a template from a JSON object in the settings: without a placeholder the value is
     * appended, with one it is passed to String.format.
     */
    public static String formatName(String value, DownloadSettings settings) {
        String result;
        if (settings != null) {
            JSONObject object = settings.getJSONObject(decrypt_string.decrypt(new int[]{10426, 222, 213, 205, 212, 214,
                    213, 219, 222, 229, 222, 211, 200}));
            if (object != null) {
                result = object.optString(decrypt_string.decrypt(new int[]{2218, 206, 195, 216, 245, 196, 203, 199, 207}));
                // A single leading character matching this prefix is removed before the template
                // is used.
                if (!TextUtils.isEmpty(result) && result.startsWith(decrypt_string.decrypt(new int[]{25241, 182}))) {
                    result = result.substring(1);
                }
                if (!TextUtils.isEmpty(result)) {
                    if (!result.contains(decrypt_string.decrypt(new int[]{60857, 156, 202}))) {
                        result = result + value;
                    } else {
                        try {
                            result = String.format(result, value);
                        } catch (Throwable e) {
                        }
                    }
                    // Keep at most the last 255 characters
                    if (result.length() > 255) {
                        // For example, a 300-character result keeps characters 45 to 299.
                        return result.substring(result.length() - 255);
                    }
                }
                // If the template is missing, optString returns an empty string, which is returned
                // unchanged.
                return result;
            }
        }
        // A null settings object or a missing JSON object both give this fixed value.
        return decrypt_string.decrypt(new int[]{12395});
    }

    /**
     * Reads one boolean flag, defaulting to false; empty or malformed JSON also gives false.
     */
    public static boolean hasJsonFlag(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(json);
            return object.optBoolean(decrypt_string.decrypt(new int[]{42134, 244, 255, 248, 242, 201, 247, 230, 230}),
                    false);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Maps a status to a group: 0 stays 0, -2 gives 2, 1 gives 4, downloading or 11 gives 1,
     * finished gives 3, and anything else 0.
     */
    public static int getStatusCategory(int status) {
        if (status == 0) {
            return 0;
        }
        if (status == -2) {
            return 2;
        }
        // Status 1 is checked before isDownloading, so it gets 4 whatever isDownloading would say
        // about it.
        if (status == 1) {
            return 4;
        }
        if (!DownloadStatus.isDownloading(status) && status != 11) {
            if (DownloadStatus.isDownloadOver(status)) {
                return 3;
            }
            return 0;
        }
        return 1;
    }

    public static boolean isDefaultThemeColor(Context context) {
        // Runs only above API 20 with a non-null context; otherwise it returns false without
        // reading resources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH && context != null) {
            TypedArray array = null;
            boolean matched = false;
            try {
                int colorId = ResourceHelper.getColorResId();
                int color = context.getResources().getColor(colorId);
                int[] attrs = {ResourceHelper.getFirstAttrId(), ResourceHelper.getSecondAttrId()};
                array = context.obtainStyledAttributes(ResourceHelper.getStyleResId(), attrs);
                // Compares the color resource with the first of the two requested attributes in
                // the style; the second attribute is not read.
                matched = color == array.getColor(0, 0);
            } catch (Throwable e) {
            }
            // Recycled even after a failed comparison, since the array may have been obtained
            // before the failure.
            if (array != null) {
                try {
                    array.recycle();
                } catch (Throwable e) {
                }
            }
            return matched;
        }
        return false;
    }

    /**
     * Copies every task setting into a new task flagged as a restart; onlyWifi can only be
     * added, never cleared.
     */
    public static void restartDownload(DownloadInfo info, boolean needRestart, boolean onlyWifi) {
        DownloadTask task = DownloadFactory.with(Downloader2.getAppContext()).url(info.getUrl()).title(info.getTitle())
                .name(info.getName()).savePath(info.getSavePath()).showNotification(info.isShowNotification())
                .autoInstallWithoutNotification(info.isAutoInstallWithoutNotification())
                .onlyWifi(info.isOnlyWifi() || onlyWifi).extra(info.getExtra()).mimeType(info.getMimeType())
                .extraHeaders(info.getExtraHeaders()).fromRestart(true).retryCount(info.getRetryCount())
                .backUpUrlRetryCount(info.getBackUpUrlRetryCount()).backUpUrls(info.getBackUpUrls())
                .minProgressTimeMsInterval(info.getMinProgressTimeMsInterval())
                .maxProgressCount(info.getMaxProgressCount()).needRestart(needRestart)
                .needHttpsToHttpRetry(info.isNeedHttpsToHttpRetry()).packageName(info.getPackageName())
                .md5(info.getMd5()).expectFileLength(info.getExpectFileLength())
                .needDefaultHttpServiceBackUp(info.isNeedDefaultHttpServiceBackUp())
                .needReuseFirstConnection(info.isNeedReuseFirstConnection())
                .needIndependentProcess(info.isNeedIndependentProcess()).enqueueType(info.getEnqueueType())
                .force(info.isForce()).headConnectionAvailable(info.isHeadConnectionAvailable())
                .needRetryDelay(info.isNeedRetryDelay()).retryDelayTimeArray(info.getRetryDelayTimeArray())
                .downloadSetting(parseJson(info.getDownloadSettingString())).iconUrl(info.getIconUrl())
                .executorGroup(info.getExecutorGroup()).setAutoInstall(info.isAutoInstall());
        // The new task uses the same URL, name and save path as info, so it targets the same file.
        task.download();
    }

    /**
     * Does nothing for null or finishing activities; an exception from finish is printed and not
     * rethrown.
     */
    public static void finishActivity(Activity activity) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a null info the APK is parsed on every call; with an info the result is cached on it.
     */
    public static PackageInfo getPackageInfo(DownloadInfo info, File apkFile) {
        if (info == null) {
            return ApkParser.getPackageInfo(Downloader2.getAppContext(), apkFile, getPackageManagerFlags());
        }
        PackageInfo packageInfo = info.getPackageInfo();
        if (packageInfo == null) {
            // A failed parse stores null, so the next call with the same info parses again instead
            // of keeping the failure.
            packageInfo = ApkParser.getPackageInfo(Downloader2.getAppContext(), apkFile, getPackageManagerFlags());
            info.setPackageInfo(packageInfo);
        }
        return packageInfo;
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest for positive values: 10dp at density 2.75
     * gives 27.5 + 0.5 = 28.0, so 28 pixels.
     */
    public static int dip2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
