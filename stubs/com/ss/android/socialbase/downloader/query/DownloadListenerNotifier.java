// Stand-in for the Pangle downloader's DownloadListenerNotifier.
package com.ss.android.socialbase.downloader.query;

import android.util.SparseArray;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadListenerNotifier {
    public static void notifyListeners(int p0, SparseArray p1, boolean p2, DownloadInfo p3, BaseException p4) {
    }
}
