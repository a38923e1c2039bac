// Stand-in for the Pangle downloader's DownloadIconLoader.
package com.ss.android.socialbase.appdownloader.notification;

import android.graphics.Bitmap;
import android.util.SparseArray;

public class DownloadIconLoader {
    private static final DownloadIconLoader INSTANCE = new DownloadIconLoader();

    public static DownloadIconLoader getInstance() {
        return INSTANCE;
    }

    private final SparseArray<Bitmap> icons = new SparseArray<>();

    public Bitmap getIcon(int downloadId) {
        synchronized (icons) {
            return icons.get(downloadId);
        }
    }

    public Object load(int downloadId, String userAgent) {
        return null;
    }
}
