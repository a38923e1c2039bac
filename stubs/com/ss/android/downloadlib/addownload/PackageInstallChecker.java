// Stand-in for the Pangle downloader's PackageInstallChecker.
package com.ss.android.downloadlib.addownload;

import android.content.Context;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class PackageInstallChecker {
    private static final PackageInstallChecker INSTANCE = new PackageInstallChecker();

    public static PackageInstallChecker getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    public Object checkInstall(Context context, DownloadInfo downloadInfo) {
        return null;
    }
}
