// Stand-in for the Pangle downloader's DownloadUiFactory.
package com.ss.android.download.api.config;

import android.app.Dialog;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import android.content.Context;

public class DownloadUiFactory {
    public Object showDownloadToast(int p0, Context p1, Object p2, String p3, Object p4, int p5) {
        return null;
    }

    public Object sendDownloadEvent(Context p0, DownloadModel p1, DownloadController p2, DownloadEventConfig p3) {
        return null;
    }

    public Dialog showAlertDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }

    public Object showToast(int p0, Context p1, Object p2, String p3, Object p4, int p5) {
        return null;
    }
}
