// Stand-in for the GDT SDK's check whether an app's download may start.
package com.qq.e.comm.plugin.apkmanager.status;

import com.qq.e.comm.plugin.apkmanager.state.AdTypeChecker;

public class ApkStatus {

    /**
     * The app may start downloading: it is neither installed, downloading nor downloaded.
     */
    public static boolean isReady(int status) {
        return !AdTypeChecker.isFinished(status);
    }
}
