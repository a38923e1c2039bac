/*
 * When a download finishes, this code decides whether to start installing the saved package. It
 * then parses the saved file on the downloader's default executor and passes the resolved package
 * name to the app-level action listener and to the per-download notification listener. The install
 * decision runs on the caller's thread before the background step, and its result code decides
 * which package name is reported.
 */
package com.ss.android.socialbase.appdownloader.envcheck;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.depend.DownloadActionListener;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;

public class DownloadCompleteHandler {

  /**
   * Runs the install step unless it is skipped, then reports the finished download to the listeners.
   */
  private static void checkAndNotify(DownloadInfo info) {
    final Context context = Downloader2.getAppContext();
    int installResult;

    // The install is skipped (result 2) when any of four conditions holds: an auto-resumed
    // download without the resumed-network notification, matching extra flags, an empty MIME type,
    // or a MIME type other than the fixed one. A per-download integer setting equal to 1 overrides
    // all of these and forces the install path.
    if ((info.isAutoResumed() && !info.isShowNotificationForNetworkResumed()
        || DownloadInstallHelper.matchesJsonFlags(info.getExtra())
        || TextUtils.isEmpty(info.getMimeType())
        || !info.getMimeType().equals(decrypt_string.decrypt(new int[]{61326, 239, 254, 254, 226, 231, 237, 239, 250, 231, 225, 224, 161, 248, 224, 234, 160, 239, 224, 234, 252, 225, 231, 234, 160, 254, 239, 237, 229, 239, 233, 235, 163, 239, 252, 237, 230, 231, 248, 235})))
        && DownloadSettings.getSettings(info.getId()).getIntOrDefault(decrypt_string.decrypt(new int[]{4791, 214, 194, 195, 216, 232, 222, 217, 196, 195, 214, 219, 219, 232, 192, 223, 210, 217, 232, 197, 210, 196, 194, 218, 210}), 0) != 1) {
      installResult = 2;
    } else {
      installResult = DownloadInstallHelper.startInstall(context, info.getId(), false);
    }
    // Copied into a final local so the anonymous Runnable can capture it.
    final int finalInstallResult = installResult;

    Downloader2.getDefaultExecutor().execute(new Runnable() {
      @Override
      public void run() {
        DownloadActionListener actionListener = AppDownloadController.getInstance().getEventHandler();
        NotificationEventListener notificationEventListener = Downloader.getInstance(context).getDownloadNotificationEventListener(info.getId());
        // Nothing is parsed when neither listener is registered. A missing file or an unparsable
        // package ends the task with no event.
        if (actionListener != null || notificationEventListener != null) {
          File file = new File(info.getSavePath(), info.getName());
          if (file.exists()) {
            try {
              PackageInfo appPackageInfo = DownloadInstallHelper.getPackageInfo(info, file);
              if (appPackageInfo == null) {
                return;
              }
              // Example: with result 2 and a stored package name, the stored name is reported.
              // With result 1, or with an empty stored name, the name parsed from the file is
              // used.
              String pkgName = (finalInstallResult == 1 || TextUtils.isEmpty(info.getPackageName())) ? appPackageInfo.packageName : info.getPackageName();
              if (actionListener != null) {
                actionListener.onDownloadEvent(info.getId(), 1, pkgName, -3, info.getDownloadTime());
              }
              if (notificationEventListener == null) {
                return;
              }
              String string = decrypt_string.decrypt(new int[]{54173});
              notificationEventListener.onEvent(1, info, pkgName, string);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }
    });
  }

  public static void onDownloadComplete(DownloadInfo downloadInfo) {
    checkAndNotify(downloadInfo);
  }
}
