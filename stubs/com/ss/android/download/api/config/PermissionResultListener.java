// Stand-in for the Pangle downloader's PermissionResultListener.
package com.ss.android.download.api.config;

public interface PermissionResultListener {
    void onGranted();

    void onDenied(String message);
}
