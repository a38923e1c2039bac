// Stand-in for the Pangle downloader's DownloadInitHelper.
package com.ss.android.socialbase.appdownloader.utils;

import android.content.Context;

public class DownloadInitHelper {
    public static void init(Context context) {
    }
}
