// Stand-in for the Pangle downloader's AlertDialogBuilder.
package com.ss.android.download.api.model.dialog;

import com.ss.android.downloadlib.handler.XClosure1x1;
import android.app.Dialog;
import android.content.Context;

public class AlertDialogBuilder {
    public AlertDialogBuilder(Context p0) {
    }

    public AlertDialogBuilder() {
    }

    public void setMessage(String p0) {
    }

    public void setTitle(String p0) {
    }

    public void setPositiveText(String p0) {
    }

    public void setNegativeText(String p0) {
    }

    public void setCancelable(boolean p0) {
    }

    public void setScene(int p0) {
    }

    public Dialog build() {
        return null;
    }

    public void setDialogCallback(XClosure1x1 p0) {
    }
}
