// Stand-in for the Pangle downloader's DownloadDialogBuilder.
package com.ss.android.download.api.model.dialog;

import android.graphics.drawable.Drawable;
import android.content.Context;

public class DownloadDialogBuilder {
    public DownloadDialogBuilder(Context p0) {
    }

    public DownloadDialogBuilder() {
    }

    public DownloadDialogBuilder setPositiveText(String p0) {
        return null;
    }

    public DownloadDialogBuilder setDescription(String p0) {
        return null;
    }

    public Object setTitle(Object p0) {
        return null;
    }

    public DownloadDialogBuilder setCancelable(boolean p0) {
        return null;
    }

    public DownloadDialogBuilder setIcon(Drawable p0) {
        return null;
    }

    public Object setListener(DialogActionListener p0) {
        return null;
    }
}
