// Stand-in for the GDT ad SDK's APK download state listener (members from its callers).
package com.qq.e.comm.plugin.apkmanager.state;

public interface ApkDownloadTask2 {
    void onStateChanged(String key, int state, int progress, long size);
}
