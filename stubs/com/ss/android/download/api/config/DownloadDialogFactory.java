// Stand-in for the Pangle downloader's DownloadDialogFactory.
package com.ss.android.download.api.config;

import android.app.Dialog;

import com.ss.android.download.api.model.dialog.DownloadDialogBuilder;

public class DownloadDialogFactory {
    public Dialog showDialog(DownloadDialogBuilder builder) {
        Dialog dialog = builder.build();
        dialog.show();
        return dialog;
    }
}
