// Stand-in for the Pangle downloader's DownloadDependency.
package com.ss.android.socialbase.downloader.depend;

import android.content.Intent;

public class DownloadDependency {
    public boolean handleIntent(Intent intent) {
        return false;
    }
}
