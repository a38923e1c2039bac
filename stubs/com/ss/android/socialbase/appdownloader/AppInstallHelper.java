// Stand-in for the Pangle downloader's AppInstallHelper.
package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.Intent;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import org.json.JSONObject;

public class AppInstallHelper {
    public interface InstallResultCallback {
    }

    public static void setResultCallback(InstallResultCallback callback) {
    }

    public static boolean canInstallApks(Context context) {
        return false;
    }

    // code 0: the action was carried out; the stand-in carries out none.
    public static class CheckResult {
        public int code = 1;
    }

    public static CheckResult checkInstallTarget(JSONObject json, DownloadSettings settings) {
        return new CheckResult();
    }

    public static CheckResult checkInstallCandidate(JSONObject json, DownloadSettings settings) {
        return new CheckResult();
    }

    public static boolean tryShowInstallPrompt(Context context, Object extra, JSONObject json, int downloadId, AppEventRecord eventRecord) {
        return false;
    }

    public static int checkInstallPermissionResult(DownloadSettings settings) {
        return 0;
    }

    public static boolean isInstallTimerActive() {
        return false;
    }

    public static void startTargetIntent(JumpUnknownSourceActivity activity, Intent intent, boolean fromDialog) {
    }

    public static void onDialogCanceled(int requestId, JSONObject extraJson) {
    }

    public static boolean jumpUnknownSourceSetting(JumpUnknownSourceActivity activity, Intent intent, int requestId, JSONObject extraJson) {
        return false;
    }

    public static void onJumpSucceeded(int requestId, JSONObject extraJson) {
    }

    public static void onDialogConfirmed(int requestId, JSONObject extraJson) {
    }

    public static boolean installFromTaskList(Context context, DownloadInfo downloadInfo, Intent intent, boolean silent) {
        return false;
    }
}
