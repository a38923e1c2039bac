// Stand-in for the Pangle downloader's SettingsProvider.
package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class SettingsProvider {
    public Object intercept(DownloadInfo downloadInfo, InstallCallback callback) {
        return null;
    }
}
