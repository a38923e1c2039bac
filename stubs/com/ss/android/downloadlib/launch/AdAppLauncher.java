// Stand-in for the Pangle downloader's AdAppLauncher.
package com.ss.android.downloadlib.launch;

import com.ss.android.downloadad.api.model.AdDownloadInfo;

public class AdAppLauncher {
    public static void launch(AdDownloadInfo adDownloadInfo) {
    }
}
