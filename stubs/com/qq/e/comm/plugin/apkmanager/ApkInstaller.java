// Stand-in for the GDT SDK's installer contract for a downloaded APK.
package com.qq.e.comm.plugin.apkmanager;

import java.io.File;

public interface ApkInstaller {

    interface ApkDownloadCallback {

        void onResult(int resultType, String message, boolean isFromException);

        boolean canCancel();
    }

    void setCallback(ApkDownloadCallback callback);

    void install(File apkFile);
}
