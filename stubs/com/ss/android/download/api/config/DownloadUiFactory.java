// Stand-in for the Pangle downloader's DownloadUiFactory.
package com.ss.android.download.api.config;

import android.app.Dialog;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import android.content.Context;

public class DownloadUiFactory {
    public Object showDownloadToast(int type, Context context, Object model, String message, Object extra, int duration) {
        return null;
    }

    public Object sendDownloadEvent(Context context, DownloadModel model, DownloadController controller, DownloadEventConfig eventConfig) {
        return null;
    }

    public Dialog showAlertDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }

    public Object showToast(int type, Context context, Object model, String message, Object extra, int duration) {
        return null;
    }
}
