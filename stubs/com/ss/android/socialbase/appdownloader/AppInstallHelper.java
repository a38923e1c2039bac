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

    public static void setResultCallback(InstallResultCallback p0) {
    }

    public static boolean canInstallApks(Context p0) {
        return false;
    }

    // code 0: the action was carried out; the stand-in carries out none.
    public static class CheckResult {
        public int code = 1;
    }

    public static CheckResult checkInstallTarget(JSONObject p0, DownloadSettings p1) {
        return new CheckResult();
    }

    public static CheckResult checkInstallCandidate(JSONObject p0, DownloadSettings p1) {
        return new CheckResult();
    }

    public static boolean tryShowInstallPrompt(Context p0, Object p1, JSONObject p2, int p3, AppEventRecord p4) {
        return false;
    }

    public static int checkInstallPermissionResult(DownloadSettings p0) {
        return 0;
    }

    public static boolean isInstallTimerActive() {
        return false;
    }

    public static void startTargetIntent(JumpUnknownSourceActivity p0, Intent p1, boolean p2) {
    }

    public static void onDialogCanceled(int p0, JSONObject p1) {
    }

    public static boolean jumpUnknownSourceSetting(JumpUnknownSourceActivity p0, Intent p1, int p2, JSONObject p3) {
        return false;
    }

    public static void onJumpSucceeded(int p0, JSONObject p1) {
    }

    public static void onDialogConfirmed(int p0, JSONObject p1) {
    }

    public static boolean installFromTaskList(Context p0, DownloadInfo p1, Intent p2, boolean p3) {
        return false;
    }
}
