// Stand-in for the Pangle downloader's listener dispatch: calls each listener's callback for a download status.
package com.ss.android.socialbase.downloader.query;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadListenerNotifier {
    public static void notifyListeners(int status, SparseArray listeners, boolean notify, DownloadInfo info, BaseException e) {
        if (!notify || listeners == null) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            Object value = listeners.valueAt(i);
            if (!(value instanceof IDownloadListener)) {
                continue;
            }
            IDownloadListener listener = (IDownloadListener) value;
            switch (status) {
                case 1: listener.onPrepare(info); break;
                case 2: listener.onStart(info); break;
                case 3:
                case 4: listener.onProgress(info); break;
                case -2: listener.onPause(info); break;
                case -1: listener.onFailed(info, e); break;
                case -3: listener.onSuccessed(info); break;
                case -4: listener.onCanceled(info); break;
                default: break;
            }
        }
    }
}
