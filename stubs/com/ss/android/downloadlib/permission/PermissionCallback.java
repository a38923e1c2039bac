// Stand-in for the Pangle downloader's PermissionCallback.
package com.ss.android.downloadlib.permission;

public interface PermissionCallback {
    void onResult(boolean success);
}
