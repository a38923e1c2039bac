// Stand-in for the GDT SDK's default installer: checks the downloaded APK and hands it to the system installer.
package com.qq.e.comm.plugin.apkmanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import com.qq.e.comm.plugin.apkmanager.util.ApkUtils;

import java.io.File;

public class DefaultApkInstaller implements ApkInstaller {

    private final Context context;
    private final ApkDownloadTask task;
    private ApkDownloadCallback callback;

    public DefaultApkInstaller(Context context, ApkDownloadTask task) {
        this.context = context;
        this.task = task;
    }

    @Override
    public void setCallback(ApkDownloadCallback callback) {
        this.callback = callback;
    }

    /**
     * Checks the file with the project's own check (result 0 when it parses and holds the task's
     * package); a valid file is opened with the system package installer. The callback gets the
     * check's result, or -1 when the installer cannot be started.
     */
    @Override
    public void install(File apkFile) {
        try {
            Pair<Integer, String> result = ApkUtils.verifyApkFile(apkFile, task.getReportUrl(), context);
            if (result.first == 0) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            }
            if (callback != null) {
                callback.onResult(result.first, result.second, false);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onResult(-1, e.getMessage(), true);
            }
        }
    }
}
