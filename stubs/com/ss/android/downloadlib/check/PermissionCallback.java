// Stand-in for the Pangle downloader's PermissionCallback.
package com.ss.android.downloadlib.check;

public interface PermissionCallback {
    void onPermissionResult(boolean z);
}
