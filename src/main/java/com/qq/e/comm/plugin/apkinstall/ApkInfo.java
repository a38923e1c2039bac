/*
 * Holds one install candidate behind the GDTApk interface. loadApk in the install manager builds
 * it, and install receives it back. The getters return the constructor arguments unchanged.
 * getTask is the only way install gets back to the underlying ApkDownloadTask, so install rejects
 * any GDTApk that was not built by this class.
 */
package com.qq.e.comm.plugin.apkinstall;

import com.common.decrypt_string;
import com.qq.e.ads.dfa.GDTApk;
import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;

public class ApkInfo implements GDTApk {

    private final String packageName;
    private final String title;
    private final String desc;
    private final String appName;
    private final String logoUrl;
    /**
     * install acts on this same task. If it is null, install logs an error and returns without
     * calling the listener.
     */
    private final ApkDownloadTask task;

    /**
     * toApkInfo depends on this positional order: package name, title, description, app name, logo
     * URL, task.
     */
    public ApkInfo(String packageName, String title, String desc, String appName, String logoUrl,
                   ApkDownloadTask task) {
        this.packageName = packageName;
        this.title = title;
        this.desc = desc;
        this.appName = appName;
        this.logoUrl = logoUrl;
        this.task = task;
    }

    public ApkDownloadTask getTask() {
        return task;
    }


    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public String getLogoUrl() {
        return logoUrl;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Joins fixed prefixes with each field wrapped in single quotes. A null field prints as
        // the text "null" through string concatenation.
        return decrypt_string.decrypt(new int[]{19291, 26, 43, 48, 32, 43, 58, 56, 48, 58, 60, 62, 21, 58, 54, 62, 102,
                124}) + packageName + '\'' +
                decrypt_string.decrypt(new int[]{40561, 93, 81, 5, 24, 5, 29, 20, 76, 86}) + title + '\'' +
                decrypt_string.decrypt(new int[]{24677, 73, 69, 1, 0, 22, 6, 88, 66}) + desc + '\'' +
                decrypt_string.decrypt(new int[]{57122, 14, 2, 67, 82, 82, 108, 67, 79, 71, 31, 5}) + appName + '\'' +
                decrypt_string.decrypt(new int[]{10397, 177, 189, 241, 242, 250, 242, 200, 239, 241, 160, 186}) + logoUrl + '\'' +
                '}';
    }
}
