// Stand-in for the Pangle downloader's DownloadUiFactory.
package com.ss.android.download.api.config;

import android.content.Context;

public class DownloadUiFactory {
    public Object showDownloadToast(int p0, Context p1, Object p2, String p3, Object p4, int p5) {
        return null;
    }
}
