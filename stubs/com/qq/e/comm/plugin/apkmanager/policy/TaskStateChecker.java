// Stand-in for the GDT SDK's check of whether a flagged download task may still run.
package com.qq.e.comm.plugin.apkmanager.policy;

import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;

public interface TaskStateChecker {

    boolean isExpired(ApkDownloadTask task);

    boolean isSpecificNetwork(ApkDownloadTask task);
}
