/*
 * Builds and shows a custom-layout notification for one download. refresh calls f, which maps the
 * raw status from getStatus to a category with DownloadInstallHelper.getStatusCategory and gets a
 * builder from oe. f then fills the RemoteViews from dr with title, progress, size, status and
 * action texts, chosen by category, raw status, the exception and per-download settings. It
 * attaches pending intents from u(String, int, int) that target DownloadHandlerService. The
 * constructor sets the context f and resources z_4 once, while updateInfo replaces the three
 * string fields, of which f reads only ln_4.
 */
package com.ss.android.socialbase.appdownloader.ci;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.ci_2;
import com.ss.android.socialbase.appdownloader.dr;
import com.ss.android.socialbase.appdownloader.it_2;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.notification.DownloadIconLoader;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.query.ln;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Relies on the NotificationItem base for id, title, status, byte counts, first-show time, the
 * notification field and showNotification, all of which f and refresh read or write.
 */
public class u extends com.ss.android.socialbase.downloader.notification.NotificationItem {

    /**
     * Save path; set by the constructor and replaced on every updateInfo.
     */
    private String ci;
    /**
     * File name; set by the constructor and replaced on every updateInfo.
     */
    private String it_4;
    /**
     * Extra string; f hides the action view in categories 1, 2 and 4 whenever
     * DownloadInstallHelper.hasJsonFlag holds for it.
     */
    private String ln_4;
    /**
     * Application context taken from the constructor's context, used for layouts, resources,
     * intents and builders.
     */
    private final Context f;
    /**
     * Resources of f; used by f for the fallback title and several status texts.
     */
    private final Resources z_4;


    public u(Context context, int id, String title, String savePath, String fileName, String extra) {
        super(id, title);

        this.ci = savePath;
        this.it_4 = fileName;
        this.ln_4 = extra;
        // f must be assigned before z_4, because z_4 is read from it.
        f = context.getApplicationContext();
        z_4 = f.getResources();
    }


    /**
     * Creates the layout passed to the notification; on API 21 and later, when isDefaultThemeColor(f)
     * holds, it also sets a color from a resource on the root view.
     */
    private RemoteViews dr() {
        // The package name plus this id define the layout; later setters in f address views inside
        // it by the ids from ci_2.
        int layoutId = ci_2.u();
        RemoteViews remoteViews = new RemoteViews(f.getPackageName(), layoutId);

        // Greater than KITKAT_WATCH means API 21 and later; older versions get the unstyled
        // layout.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            try {
                // When the default theme color is not in use, the layout is returned without the
                // root-view color.
                if (!DownloadInstallHelper.isDefaultThemeColor(f)) {
                    return remoteViews;
                }
                int rootViewId = ci_2.ln();
                int colorResId = ci_2.b();
                // RemoteViews.setInt invokes a named int setter on the root view; the method name
                // comes from decrypt_string.decrypt and the value is the resolved color from
                // colorResId.
                remoteViews.setInt(rootViewId, decrypt_string.decrypt(new int[]{4453, 22, 0, 17, 39, 4, 6, 14, 2, 23, 10, 16, 11, 1, 38, 10, 9, 10, 23}), f.getResources().getColor(colorResId));
            } catch (Throwable ignored) {
                // styling is optional; the default layout is used on failure
            }
        }
        return remoteViews;
    }

    /**
     * Returns null when the status category is 0, otherwise a built Notification whose contentView
     * is the filled layout. baseException picks failure texts for category 3 and may be null;
     * indeterminate goes straight to the progress bar.
     */
    private Notification f(BaseException baseException, boolean indeterminate) {
        int status = getStatus();
        int downloadStatus = DownloadInstallHelper.getStatusCategory(status);
        // A null return still reaches showNotification through refresh, which passes on whatever
        // this method returns.
        if (downloadStatus == 0) {
            return null;
        }
        NotificationCompat.Builder builder = oe();
        builder.setWhen(getFirstShowTime());
        int downloadId = getId();
        com.ss.android.socialbase.downloader.settings.DownloadSettings downloadSettings = com.ss.android.socialbase.downloader.settings.DownloadSettings.getSettings(downloadId);
        // Grouping applies only on API 24 and later and only when this setting equals 1 (default
        // 0); the notification joins the group as a child, never as its summary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{47279, 220, 202, 219, 240, 193, 192, 219, 198, 201, 198, 204, 206, 219, 198, 192, 193, 240, 200, 221, 192, 218, 223}), 0) == 1) {
            builder.setGroup(decrypt_string.decrypt(new int[]{9530, 89, 85, 87, 20, 73, 73, 20, 91, 84, 94, 72, 85, 83, 94, 20, 73, 85, 89, 83, 91, 86, 88, 91, 73, 95, 20, 123, 106, 106, 101, 126, 117, 109, 116, 118, 117, 123, 126, 127, 104}));
            builder.setGroupSummary(false);
        }

        // Fallback rule: when ci_2.st() gives 0 the status icon from u(int, int) becomes the small
        // icon, and only if that icon is also nonzero.
        boolean useStatusIcon = false;
        int smallIconId = ci_2.st();
        if (smallIconId != 0) {
            builder.setSmallIcon(smallIconId);
        } else {
            useStatusIcon = true;
        }
        // The custom layout assigned at the end is shown inside the system's decorated frame.
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        int icon = u(downloadStatus, downloadId);
        if (useStatusIcon && icon != 0) {
            builder.setSmallIcon(icon);
        }
        // Default content action; category 3 may replace it below.
        String action = decrypt_string.decrypt(new int[]{39517, 60, 51, 57, 47, 50, 52, 57, 115, 46, 46, 115, 52, 51, 41, 56, 51, 41, 115, 60, 62, 41, 52, 50, 51, 115, 25, 18, 10, 19, 17, 18, 28, 25, 2, 30, 17, 20, 30, 22, 2, 30, 18, 19, 9, 24, 19, 9});
        // For categories 1, 4 and 2 a tap sends this action and the notification is not
        // auto-cancelled.
        if (downloadStatus == 1 || downloadStatus == 4 || downloadStatus == 2) {
            builder.setContentIntent(u(action, downloadStatus, downloadId));
            builder.setAutoCancel(false);
        } else if (downloadStatus == 3) {
            builder.setAutoCancel(true);
            // Raw statuses -1 and -4 keep the default action. Any other raw status in this
            // category switches to a second action, and for -3 a setting of 0 (default 1) also
            // turns auto-cancel back off.
            if (status != -1 && status != -4) {
                if (status == -3 && downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{20563, 61, 60, 39, 58, 53, 58, 48, 50, 39, 58, 60, 61, 12, 48, 63, 58, 48, 56, 12, 58, 61, 32, 39, 50, 63, 63, 12, 50, 38, 39, 60, 12, 48, 50, 61, 48, 54, 63}), 1) == 0) {
                    builder.setAutoCancel(false);
                }
                action = decrypt_string.decrypt(new int[]{2982, 199, 200, 194, 212, 201, 207, 194, 136, 213, 213, 136, 207, 200, 210, 195, 200, 210, 136, 199, 197, 210, 207, 201, 200, 136, 226, 233, 241, 232, 234, 233, 231, 226, 249, 233, 246, 227, 232});
            }
            builder.setContentIntent(u(action, downloadStatus, downloadId));
            builder.setDeleteIntent(u(decrypt_string.decrypt(new int[]{31492, 101, 106, 96, 118, 107, 109, 96, 42, 119, 119, 42, 109, 106, 112, 97, 106, 112, 42, 101, 103, 112, 109, 107, 106, 42, 64, 75, 83, 74, 72, 75, 69, 64, 91, 76, 77, 64, 65}), downloadStatus, downloadId));
        }
        long downloadBytes = getCurBytes();
        long totalBytes = getTotalBytes();
        // Percent is computed in long before the int cast; for example 30 of 120 bytes gives 3000
        // / 120 = 25. A total of 0 or less leaves 0.
        int progress = 0;
        if (totalBytes > 0) {
            progress = (int) (downloadBytes * 100 / totalBytes);
        }
        String title = getTitle();
        // An empty or null title falls back to a string whose id comes from dr.f.
        if (TextUtils.isEmpty(title)) {
            int titleResId = dr.f(decrypt_string.decrypt(new int[]{3711, 11, 11, 32, 30, 15, 15, 27, 16, 8, 17, 19, 16, 30, 27, 26, 13, 32, 27, 16, 8, 17, 19, 16, 30, 27, 32, 10, 17, 20, 17, 16, 8, 17, 32, 11, 22, 11, 19, 26}));
            title = z_4.getString(titleResId);
        }
        RemoteViews remoteViews = dr();
        int actionViewId = ci_2.d();
        String pauseStyleKey = decrypt_string.decrypt(new int[]{62320, 30, 31, 4, 25, 22, 25, 19, 17, 4, 25, 31, 30, 47, 31, 0, 4, 47, 66});

        // The action view gets a click intent only when this per-download setting is not 1; with 1
        // it has no click handler from this method.
        if (com.ss.android.socialbase.downloader.settings.DownloadSettings.getSettings(downloadId).getInt(pauseStyleKey) != 1) {
            remoteViews.setOnClickPendingIntent(actionViewId, u(decrypt_string.decrypt(new int[]{46737, 240, 255, 245, 227, 254, 248, 245, 191, 226, 226, 191, 248, 255, 229, 244, 255, 229, 191, 240, 242, 229, 248, 254, 255, 191, 213, 222, 198, 223, 221, 222, 208, 213, 206, 210, 221, 216, 210, 218, 206, 211, 197, 223}), downloadStatus, downloadId));
        }
        String styleLevelKey = decrypt_string.decrypt(new int[]{9473, 100, 111, 96, 99, 109, 100, 94, 111, 110, 117, 104, 103, 104, 98, 96, 117, 104, 110, 111, 94, 116, 104});
        int styleLevel = com.ss.android.socialbase.downloader.settings.DownloadSettings.getSettings(downloadId).getInt(styleLevelKey);
        String styleMethodName = decrypt_string.decrypt(new int[]{22394, 9, 31, 14, 56, 27, 25, 17, 29, 8, 21, 15, 20, 30, 40, 31, 9, 21, 15, 8, 25, 31});
        // Style level 1 and up restyles the action view through setInt with styleMethodName and
        // forces white text.
        if (styleLevel >= 1) {
            remoteViews.setInt(actionViewId, styleMethodName, ci_2.t());
            remoteViews.setTextColor(actionViewId, Color.WHITE);
        }
        remoteViews.setTextViewText(ci_2.ns(), title);
        // The progress view id depends on the style level, as u(int) shows; the same call is
        // repeated below so every visibility change targets the same view.
        int progressViewId = u(downloadId);
        remoteViews.setViewVisibility(progressViewId, View.VISIBLE);
        // Max is fixed at 100, matching the percent computed above.
        remoteViews.setProgressBar(progressViewId, 100, progress, indeterminate);
        int iconViewId = ci_2.xz();
        if (icon != 0) {
            remoteViews.setImageViewResource(iconViewId, icon);
        }
        // At style level 1 or higher, a bitmap from the icon loader for this download replaces the icon.
        // Without one, the icon view gets the same styling call as the action view.
        if (com.ss.android.socialbase.downloader.settings.DownloadSettings.getSettings(downloadId).getInt(styleLevelKey) >= 1) {
            Bitmap notificationIcon = DownloadIconLoader.getInstance().getIcon(downloadId);
            if (notificationIcon != null) {
                remoteViews.setInt(iconViewId, decrypt_string.decrypt(new int[]{64067, 48, 38, 55, 1, 34, 32, 40, 36, 49, 44, 54, 45, 39, 0, 44, 47, 44, 49}), 0);
                remoteViews.setImageViewBitmap(iconViewId, notificationIcon);
            } else {
                remoteViews.setInt(iconViewId, styleMethodName, ci_2.t());
            }
        }

        // sizeText and separator are the defaults that each branch below either keeps or
        // overwrites; statusText and actionText must be assigned on every path before they are
        // read.
        String sizeText = decrypt_string.decrypt(new int[]{16354});
        String separator = decrypt_string.decrypt(new int[]{41031, 104});
        String statusText;
        String actionText;
        // Categories 1 and 4 take the final else branch; 2 and 3 have their own branches, and any
        // other nonzero category keeps the default texts.
        if (downloadStatus != 1 && downloadStatus != 4) {
            String resumeActionKey = decrypt_string.decrypt(new int[]{33217, 181, 181, 158, 160, 177, 177, 165, 174, 182, 175, 173, 174, 160, 165, 164, 179, 158, 175, 174, 181, 168, 167, 168, 162, 160, 181, 168, 174, 175, 158, 165, 174, 182, 175, 173, 174, 160, 165, 158, 179, 164, 178, 180, 172, 164});
            if (downloadStatus == 2) {
                // Category 2 shows "downloaded" + separator + "total", each formatted by
                // getSizeText.
                sizeText = DownloadInstallHelper.getSizeText(downloadBytes) + separator + DownloadInstallHelper.getSizeText(totalBytes);
                int pausedResId = dr.f(decrypt_string.decrypt(new int[]{7480, 76, 76, 103, 89, 72, 72, 92, 87, 79, 86, 84, 87, 89, 92, 93, 74, 103, 86, 87, 76, 81, 94, 81, 91, 89, 76, 81, 87, 86, 103, 72, 89, 77, 75, 81, 86, 95}));
                statusText = this.f.getResources().getString(pausedResId);

                int resumeResId = dr.f(resumeActionKey);
                actionText = this.f.getResources().getString(resumeResId);

                // With pause style 1, the threshold setting (default 70) picks the layout. At
                // progress 80 the bar and the oe view stay visible and the dr view is hidden. At
                // progress 50 they swap, the i view is hidden and statusText is replaced.
                if (downloadSettings.getInt(pauseStyleKey) == 1) {
                    if (progress >= downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{22924, 226, 227, 248, 229, 211, 252, 254, 227, 235, 254, 233, 255, 255, 211, 255, 228, 227, 251, 211, 248, 228}), 70)) {
                        remoteViews.setViewVisibility(u(downloadId), View.VISIBLE);
                        remoteViews.setViewVisibility(ci_2.oe(), View.VISIBLE);
                        remoteViews.setViewVisibility(ci_2.dr(), View.GONE);
                    } else {
                        remoteViews.setViewVisibility(u(downloadId), View.GONE);
                        remoteViews.setViewVisibility(ci_2.oe(), View.GONE);
                        remoteViews.setViewVisibility(ci_2.dr(), View.VISIBLE);
                        remoteViews.setViewVisibility(ci_2.i(), View.GONE);

                        int pausedDescResId = dr.f(decrypt_string.decrypt(new int[]{50925, 153, 153, 178, 140, 157, 157, 137, 130, 154, 131, 129, 130, 140, 137, 136, 159, 178, 131, 130, 153, 132, 139, 132, 142, 140, 153, 132, 130, 131, 178, 137, 130, 154, 131, 129, 130, 140, 137, 178, 142, 130, 131, 153, 132, 131, 152, 136}));
                        statusText = z_4.getString(pausedDescResId);
                    }
                } else {
                    // Without pause style 1, the progress bar is shown only from style level 2.
                    remoteViews.setViewVisibility(ci_2.oe(), View.VISIBLE);
                    int progressId = u(downloadId);
                    if (downloadSettings.getInt(styleLevelKey) >= 2) {
                        remoteViews.setViewVisibility(progressId, View.VISIBLE);
                    } else {
                        remoteViews.setViewVisibility(progressId, View.GONE);
                    }
                    remoteViews.setViewVisibility(ci_2.dr(), View.GONE);
                }

                int actionId = ci_2.d();
                // When hasJsonFlag(ln_4) holds the action view is hidden. Otherwise, at style level 2
                // and up, the size is reformatted with the false flag.
                if (DownloadInstallHelper.hasJsonFlag(ln_4)) {
                    remoteViews.setViewVisibility(actionId, View.GONE);
                } else {
                    remoteViews.setViewVisibility(actionId, View.VISIBLE);
                    if (downloadSettings.getInt(styleLevelKey) >= 2) {
                        sizeText = DownloadInstallHelper.getSizeTextWithPrecision(downloadBytes, false) + separator + DownloadInstallHelper.getSizeTextWithPrecision(totalBytes, false);
                    }
                }
            } else if (downloadStatus == 3) {
                // The DownloadInfo can be null; each use below checks it or passes it on.
                DownloadInfo downloadInfo = Downloader.getInstance(Downloader2.getAppContext()).getDownloadInfo(downloadId);
                // getStatus() is the raw status. -1 and -4 take the failure path below, -3 gets its own
                // texts, and any other raw status keeps the defaults.
                if (getStatus() != -1 && getStatus() != -4) {
                    if (getStatus() == -3) {
                        // The total size is kept aside because sizeText is reused for the action
                        // text and only receives the total at the end of this case.
                        String totalSize = DownloadInstallHelper.getSizeText(totalBytes);
                        int statusResId;
                        int actionResId;
                        // The mime type must be non-empty and equal a fixed string; whether
                        // isAppInstalledWithCheck holds then picks between two text pairs.
                        if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getMimeType())
                                && downloadInfo.getMimeType().equals(decrypt_string.decrypt(new int[]{36604, 157, 140, 140, 144, 149, 159, 157, 136, 149, 147, 146, 211, 138, 146, 152, 210, 157, 146, 152, 142, 147, 149, 152, 210, 140, 157, 159, 151, 157, 155, 153, 209, 157, 142, 159, 148, 149, 138, 153}))) {
                            // isAppInstalledWithCheck decides which of two status and action
                            // string pairs is used.
                            if (DownloadInstallHelper.isAppInstalledWithCheck(this.f, downloadInfo, false)) {
                                statusResId = dr.f(decrypt_string.decrypt(new int[]{51770, 78, 78, 101, 91, 74, 74, 94, 85, 77, 84, 86, 85, 91, 94, 95, 72, 101, 84, 85, 78, 83, 92, 83, 89, 91, 78, 83, 85, 84, 101, 83, 84, 73, 78, 91, 86, 86, 101, 92, 83, 84, 83, 73, 82, 95, 94, 101, 85, 74, 95, 84}));
                                actionResId = dr.f(decrypt_string.decrypt(new int[]{1072, 68, 68, 111, 81, 64, 64, 84, 95, 71, 94, 92, 95, 81, 84, 85, 66, 111, 94, 95, 68, 89, 86, 89, 83, 81, 68, 89, 95, 94, 111, 84, 95, 71, 94, 92, 95, 81, 84, 111, 95, 64, 85, 94}));
                            } else {
                                statusResId = dr.f(decrypt_string.decrypt(new int[]{36347, 143, 143, 164, 154, 139, 139, 159, 148, 140, 149, 151, 148, 154, 159, 158, 137, 164, 149, 148, 143, 146, 157, 146, 152, 154, 143, 146, 148, 149, 164, 159, 148, 140, 149, 151, 148, 154, 159, 164, 152, 148, 150, 139, 151, 158, 143, 158, 164, 140, 146, 143, 147, 164, 146, 149, 136, 143, 154, 151, 151}));
                                actionResId = dr.f(decrypt_string.decrypt(new int[]{16587, 191, 191, 148, 170, 187, 187, 175, 164, 188, 165, 167, 164, 170, 175, 174, 185, 148, 165, 164, 191, 162, 173, 162, 168, 170, 191, 162, 164, 165, 148, 175, 164, 188, 165, 167, 164, 170, 175, 148, 162, 165, 184, 191, 170, 167, 167}));
                            }
                        } else {
                            // Without the matching mime type there is no action text, and the
                            // status text changes when it.u().ns(downloadId) returns non-null.
                            statusResId = dr.f(decrypt_string.decrypt(new int[]{50553, 13, 13, 38, 24, 9, 9, 29, 22, 14, 23, 21, 22, 24, 29, 28, 11, 38, 23, 22, 13, 16, 31, 16, 26, 24, 13, 16, 22, 23, 38, 29, 22, 14, 23, 21, 22, 24, 29, 38, 26, 22, 20, 9, 21, 28, 13, 28, 38, 14, 16, 13, 17, 22, 12, 13, 38, 16, 23, 10, 13, 24, 21, 21}));
                            if (com.ss.android.socialbase.downloader.downloader.it.u().ns(downloadId) != null) {
                                statusResId = dr.f(decrypt_string.decrypt(new int[]{2692, 240, 240, 219, 229, 244, 244, 224, 235, 243, 234, 232, 235, 229, 224, 225, 246, 219, 234, 235, 240, 237, 226, 237, 231, 229, 240, 237, 235, 234, 219, 224, 235, 243, 234, 232, 235, 229, 224, 219, 231, 235, 233, 244, 232, 225, 240, 225, 219, 235, 244, 225, 234}));
                            }
                            // An action id of 0 leaves sizeText at its default, so the action text
                            // becomes that default.
                            actionResId = 0;
                        }
                        statusText = z_4.getString(statusResId);
                        // Only this -3 path also sets the builder's own content text.
                        builder.setContentText(statusText);
                        if (actionResId != 0) {
                            sizeText = z_4.getString(actionResId);
                        }
                        // With pause style 1 the action view shows the text and the i view is
                        // hidden; otherwise the action view is hidden.
                        if (downloadSettings.getInt(pauseStyleKey) == 1) {
                            remoteViews.setTextViewText(ci_2.d(), sizeText);
                            remoteViews.setViewVisibility(ci_2.i(), View.GONE);
                        } else {
                            remoteViews.setViewVisibility(ci_2.d(), View.GONE);
                        }
                        // Swap: the action view text takes what sizeText held, and sizeText
                        // becomes the total size captured above.
                        actionText = sizeText;
                        sizeText = totalSize;
                    } else {
                        // Raw statuses other than -1, -3 and -4 in this category use the default
                        // text for both status and action.
                        statusText = sizeText;
                        actionText = statusText;
                    }
                } else {
                    // On raw -1 at style level 2 and up, when ln.dr or ln.lb holds for the
                    // exception, the size line shows progress instead of the default.
                    if (downloadSettings.getInt(styleLevelKey) >= 2 && getStatus() == -1 && (ln.dr(baseException) || ln.lb(baseException))) {
                        sizeText = DownloadInstallHelper.getSizeText(downloadBytes) + separator + DownloadInstallHelper.getSizeText(totalBytes);
                    }
                    remoteViews.setViewVisibility(ci_2.i(), View.GONE);
                    // Error code 1006 has its own text. Otherwise u(exception, settings, info)
                    // decides whether the text depends on downloadInfo.isOnlyWifi, and other
                    // failures get a generic text.
                    if (baseException != null && baseException.getErrorCode() == 1006) {
                        int failedResId = dr.f(decrypt_string.decrypt(new int[]{28055, 227, 227, 200, 246, 231, 231, 243, 248, 224, 249, 251, 248, 246, 243, 242, 229, 200, 249, 248, 227, 254, 241, 254, 244, 246, 227, 254, 248, 249, 200, 243, 248, 224, 249, 251, 248, 246, 243, 200, 228, 231, 246, 244, 242, 200, 241, 246, 254, 251, 242, 243}));
                        statusText = this.f.getResources().getString(failedResId);
                    } else if (u(baseException, downloadSettings, downloadInfo)) {
                        int failedResId = downloadInfo != null && downloadInfo.isOnlyWifi()
                                ? dr.f(decrypt_string.decrypt(new int[]{27599, 187, 187, 144, 174, 191, 191, 171, 160, 184, 161, 163, 160, 174, 171, 170, 189, 144, 161, 160, 187, 166, 169, 166, 172, 174, 187, 166, 160, 161, 144, 171, 160, 184, 161, 163, 160, 174, 171, 144, 184, 174, 166, 187, 166, 161, 168, 144, 184, 166, 169, 166}))
                                : dr.f(decrypt_string.decrypt(new int[]{37799, 211, 211, 248, 198, 215, 215, 195, 200, 208, 201, 203, 200, 198, 195, 194, 213, 248, 201, 200, 211, 206, 193, 206, 196, 198, 211, 206, 200, 201, 248, 195, 200, 208, 201, 203, 200, 198, 195, 248, 208, 198, 206, 211, 206, 201, 192, 248, 201, 194, 211}));
                        statusText = this.f.getResources().getString(failedResId);
                    } else {
                        int failedResId = dr.f(decrypt_string.decrypt(new int[]{36451, 23, 23, 60, 2, 19, 19, 7, 12, 20, 13, 15, 12, 2, 7, 6, 17, 60, 13, 12, 23, 10, 5, 10, 0, 2, 23, 10, 12, 13, 60, 7, 12, 20, 13, 15, 12, 2, 7, 60, 5, 2, 10, 15, 6, 7}));
                        statusText = this.f.getResources().getString(failedResId);
                    }
                    // Every failure path gets this restart text as the action. Since the action
                    // view is hidden just after, the final setTextViewText only fills it and does
                    // not make it visible.
                    int restartResId = dr.f(decrypt_string.decrypt(new int[]{50247, 51, 51, 24, 38, 55, 55, 35, 40, 48, 41, 43, 40, 38, 35, 34, 53, 24, 41, 40, 51, 46, 33, 46, 36, 38, 51, 46, 40, 41, 24, 35, 40, 48, 41, 43, 40, 38, 35, 24, 53, 34, 52, 51, 38, 53, 51}));
                    actionText = this.f.getResources().getString(restartResId);
                    remoteViews.setViewVisibility(ci_2.d(), View.GONE);
                    // At style level 2 and up with raw -1, status and action texts become more
                    // specific. ln.dr with ln.f swaps in the resume action, and ln.lb formats a
                    // text with the remaining size.
                    if (downloadSettings.getInt(styleLevelKey) >= 2 && getStatus() == -1) {
                        if (ln.dr(baseException)) {
                            if (ln.f(baseException, downloadInfo)) {
                                int waitingResId = dr.f(decrypt_string.decrypt(new int[]{34667, 31, 31, 52, 10, 27, 27, 15, 4, 28, 5, 7, 4, 10, 15, 14, 25, 52, 5, 4, 31, 2, 13, 2, 8, 10, 31, 2, 4, 5, 52, 5, 4, 52, 28, 2, 13, 2, 52, 10, 5, 15, 52, 2, 5, 52, 5, 14, 31}));
                                statusText = this.f.getResources().getString(waitingResId);
                                int resumeResId = dr.f(resumeActionKey);
                                actionText = this.f.getResources().getString(resumeResId);
                            } else {
                                int waitingResId = dr.f(decrypt_string.decrypt(new int[]{9700, 144, 144, 187, 133, 148, 148, 128, 139, 147, 138, 136, 139, 133, 128, 129, 150, 187, 138, 139, 144, 141, 130, 141, 135, 133, 144, 141, 139, 138, 187, 138, 139, 187, 141, 138, 144, 129, 150, 138, 129, 144, 187, 129, 150, 150, 139, 150}));
                                statusText = this.f.getResources().getString(waitingResId);
                            }
                        } else if (ln.lb(baseException)) {
                            int spaceResId = dr.f(decrypt_string.decrypt(new int[]{20624, 228, 228, 207, 241, 224, 224, 244, 255, 231, 254, 252, 255, 241, 244, 245, 226, 207, 254, 255, 228, 249, 246, 249, 243, 241, 228, 249, 255, 254, 207, 249, 254, 227, 229, 246, 246, 249, 243, 249, 245, 254, 228, 207, 227, 224, 241, 243, 245, 207, 245, 226, 226, 255, 226}));
                            Resources resources = this.f.getResources();
                            Object[] objArr = new Object[1];
                            // Remaining bytes are total minus downloaded; for example 100 MB total
                            // with 40 MB done formats 60 MB into the string.
                            objArr[0] = DownloadInstallHelper.getFileSizeText(totalBytes - downloadBytes);
                            statusText = resources.getString(spaceResId, objArr);
                        }
                    }
                }
                // Default failure layout: the progress bar and the oe view are hidden and the dr
                // view shown; the condition below reverses this for the -1 cases handled above.
                remoteViews.setViewVisibility(u(downloadId), View.GONE);
                remoteViews.setViewVisibility(ci_2.dr(), View.VISIBLE);
                remoteViews.setViewVisibility(ci_2.oe(), View.GONE);
                if (downloadSettings.getInt(styleLevelKey) >= 2 && getStatus() == -1 && (ln.dr(baseException) || ln.lb(baseException))) {
                    remoteViews.setViewVisibility(u(downloadId), View.VISIBLE);
                    remoteViews.setViewVisibility(ci_2.dr(), View.GONE);
                    remoteViews.setViewVisibility(ci_2.oe(), View.VISIBLE);
                    int actionId = ci_2.d();
                    // The action view is made visible again only when ln.f holds, and then the
                    // size line uses getSizeTextWithPrecision with the false flag.
                    if (ln.f(baseException, downloadInfo)) {
                        remoteViews.setViewVisibility(actionId, View.VISIBLE);
                        sizeText = DownloadInstallHelper.getSizeTextWithPrecision(downloadBytes, false) + separator + DownloadInstallHelper.getSizeTextWithPrecision(totalBytes, false);
                    } else {
                        remoteViews.setViewVisibility(actionId, View.GONE);
                    }
                }
            } else {
                statusText = sizeText;
                actionText = statusText;
            }
        } else {
            sizeText = DownloadInstallHelper.getSizeText(downloadBytes) + separator + DownloadInstallHelper.getSizeText(totalBytes);
            // Category 1 with raw status 11 gets its own text, other category 1 statuses a second
            // text and category 4 a third.
            int statusResId = downloadStatus == 1
                    ? getStatus() == 11
                    ? dr.f(decrypt_string.decrypt(new int[]{35063, 131, 131, 168, 150, 135, 135, 147, 152, 128, 153, 155, 152, 150, 147, 146, 133, 168, 153, 152, 131, 158, 145, 158, 148, 150, 131, 158, 152, 153, 168, 128, 150, 158, 131, 158, 153, 144, 168, 147, 152, 128, 153, 155, 152, 150, 147, 168, 148, 152, 154, 135, 155, 146, 131, 146, 168, 159, 150, 153, 147, 155, 146, 133}))
                    : dr.f(decrypt_string.decrypt(new int[]{34894, 58, 58, 17, 47, 62, 62, 42, 33, 57, 32, 34, 33, 47, 42, 43, 60, 17, 32, 33, 58, 39, 40, 39, 45, 47, 58, 39, 33, 32, 17, 42, 33, 57, 32, 34, 33, 47, 42, 39, 32, 41}))
                    : dr.f(decrypt_string.decrypt(new int[]{9739, 127, 127, 84, 106, 123, 123, 111, 100, 124, 101, 103, 100, 106, 111, 110, 121, 84, 101, 100, 127, 98, 109, 98, 104, 106, 127, 98, 100, 101, 84, 123, 121, 110, 123, 106, 121, 110}));
            statusText = this.f.getResources().getString(statusResId);
            int pauseResId = dr.f(decrypt_string.decrypt(new int[]{34332, 104, 104, 67, 125, 108, 108, 120, 115, 107, 114, 112, 115, 125, 120, 121, 110, 67, 114, 115, 104, 117, 122, 117, 127, 125, 104, 117, 115, 114, 67, 120, 115, 107, 114, 112, 115, 125, 120, 67, 108, 125, 105, 111, 121}));
            actionText = this.f.getResources().getString(pauseResId);
            remoteViews.setViewVisibility(u(downloadId), View.VISIBLE);
            remoteViews.setViewVisibility(ci_2.dr(), View.GONE);
            remoteViews.setViewVisibility(ci_2.oe(), View.VISIBLE);
            int actionId = ci_2.d();
            if (DownloadInstallHelper.hasJsonFlag(ln_4)) {
                remoteViews.setViewVisibility(actionId, View.GONE);
            } else {
                remoteViews.setViewVisibility(actionId, View.VISIBLE);
            }
            // From style level 2 the action view is hidden even when the flag check just made it
            // visible.
            if (downloadSettings.getInt(styleLevelKey) >= 2) {
                remoteViews.setViewVisibility(actionId, View.GONE);
            }
        }
        // The p and i views both receive sizeText and the m and c views both receive statusText,
        // so either layout arrangement shows the same values.
        remoteViews.setTextViewText(ci_2.p(), sizeText);
        remoteViews.setTextViewText(ci_2.m(), statusText);
        remoteViews.setTextViewText(ci_2.i(), sizeText);
        remoteViews.setTextViewText(ci_2.c(), statusText);
        int actionId = ci_2.d();
        // An empty action text hides the view. A non-empty one only sets text, so the visibility
        // from the branches above stays.
        if (TextUtils.isEmpty(actionText)) {
            remoteViews.setViewVisibility(actionId, View.GONE);
        } else {
            remoteViews.setTextViewText(actionId, actionText);
        }

        Notification notification = builder.build();
        // The layout is assigned to the built Notification directly, replacing whatever content
        // view the builder produced.
        notification.contentView = remoteViews;
        return notification;
    }

    /**
     * Below API 26 no channel is used. On later versions an empty channel id falls back to
     * createNotificationChannel2(f), and a custom builder factory is used when one is set.
     */
    private NotificationCompat.Builder oe() {
        NotificationCompat.Builder builder;

        // The channel id is read before the version check but used only on API 26 and later.
        String channelId = it_2.oe().dr();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(f);
        } else {
            if (TextUtils.isEmpty(channelId)) {
                channelId = DownloadInstallHelper.createNotificationChannel2(f);
            }
            try {
                // When it_2.oe().ns() is non-null, it supplies the builder; otherwise the channel
                // constructor is used.
                if (it_2.oe().ns() != null) {
                    builder = it_2.oe().ns().u(f, channelId);
                } else {
                    builder = new NotificationCompat.Builder(f, channelId);
                }
            } catch (NoSuchMethodError error) {
                builder = new NotificationCompat.Builder(f);
            }
        }
        return builder;
    }

    @Override
    public void updateInfo(DownloadInfo info) {
        // The base update runs first, then the three string fields are copied; info must not be
        // null since it is dereferenced.
        super.updateInfo(info);
        this.ci = info.getSavePath();
        this.it_4 = info.getName();
        this.ln_4 = info.getExtra();
    }

    @Override
    public void refresh(BaseException exception, boolean indeterminate) {
        // Without a context nothing is built or shown.
        if (f == null) {
            return;
        }
        // notification is assigned only after f(...) returns, and that value may be null. An exception
        // while building is printed and swallowed, so notification keeps its previous value and showNotification is not
        // called.
        try {
            showNotification(notification = f(exception, indeterminate));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the exception is non-null with code 1013 or 1049, downloadInfo is
     * non-null, the fixed string contains the mime type, and this setting equals 1 (default 0).
     * contains is a substring test, unlike the equals check used in f.
     */
    private boolean u(BaseException exception, com.ss.android.socialbase.downloader.settings.DownloadSettings downloadSettings, DownloadInfo downloadInfo) {
        if (exception != null && (exception.getErrorCode() == 1013 || exception.getErrorCode() == 1049)
                && downloadInfo != null) {
            String mimeType = downloadInfo.getMimeType();
            if (decrypt_string.decrypt(new int[]{19732, 117, 100, 100, 120, 125, 119, 117, 96, 125, 123, 122, 59, 98, 122, 112, 58, 117, 122, 112, 102, 123, 125, 112, 58, 100, 117, 119, 127, 117, 115, 113, 57, 117, 102, 119, 124, 125, 98, 113}).contains(mimeType)
                    && downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{17836, 194, 195, 216, 197, 202, 197, 207, 205, 216, 197, 195, 194, 243, 216, 201, 212, 216, 243, 195, 220, 216}), 0) == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setting value 1 gives ci_2.uy() for every status. Otherwise categories 1 and 4 map to oz, 2
     * to um, 3 to uy, and anything else to 0, which callers treat as no icon.
     */
    private int u(int downloadStatus, int downloadId) {
        if (com.ss.android.socialbase.downloader.settings.DownloadSettings.getSettings(downloadId).getInt(decrypt_string.decrypt(new int[]{18764, 34, 35, 56, 37, 42, 37, 47, 45, 56, 37, 35, 34, 19, 35, 60, 56, 19, 126})) == 1) {
            return ci_2.uy();
        }
        int icon = 0;
        if (downloadStatus != 1 && downloadStatus != 4) {
            if (downloadStatus == 2) {
                icon = ci_2.um();
            } else if (downloadStatus == 3) {
                icon = ci_2.uy();
            }
        } else {
            icon = ci_2.oz();
        }
        return icon;
    }

    /**
     * The download id is the request code, so each download has its own pending intents. Different
     * actions give distinct intents, and FLAG_UPDATE_CURRENT refreshes the extras of an existing
     * one. The extras carry the id, the status category and a true flag for
     * DownloadHandlerService.
     */
    private PendingIntent u(String action, int downloadStatus, int downloadId) {
        Intent intent = new Intent(f, DownloadHandlerService.class);
        intent.setAction(action);
        intent.putExtra(decrypt_string.decrypt(new int[]{50764, 41, 52, 56, 62, 45, 19, 47, 32, 37, 47, 39, 19, 40, 35, 59, 34, 32, 35, 45, 40, 19, 37, 40, 63}), downloadId);
        intent.putExtra(decrypt_string.decrypt(new int[]{6867, 182, 171, 167, 161, 178, 140, 176, 191, 186, 176, 184, 140, 183, 188, 164, 189, 191, 188, 178, 183, 140, 167, 170, 163, 182}), downloadStatus);
        intent.putExtra(decrypt_string.decrypt(new int[]{1568, 69, 88, 84, 82, 65, 127, 70, 82, 79, 77, 127, 78, 79, 84, 73, 70, 73, 67, 65, 84, 73, 79, 78}), true);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // FLAG_IMMUTABLE prevents the receiver of the PendingIntent from changing the intent's
        // contents.
        return PendingIntent.getService(f, downloadId, intent, flags);
    }

    /**
     * Style level 1 and up uses the lb progress view, otherwise x; f applies this on every
     * visibility change so both ids follow the same rule.
     */
    private int u(int downloadId) {
        if (com.ss.android.socialbase.downloader.settings.DownloadSettings.getSettings(downloadId).getInt(decrypt_string.decrypt(new int[]{58758, 227, 232, 231, 228, 234, 227, 217, 232, 233, 242, 239, 224, 239, 229, 231, 242, 239, 233, 232, 217, 243, 239})) >= 1) {
            return ci_2.lb();
        } else {
            return ci_2.x();
        }
    }
}
