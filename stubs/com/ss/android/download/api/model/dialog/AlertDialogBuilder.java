// Stand-in for the Pangle downloader's AlertDialogBuilder.
package com.ss.android.download.api.model.dialog;

import com.ss.android.downloadlib.handler.XClosure1x1;
import android.app.Dialog;
import android.content.Context;

public class AlertDialogBuilder {
    public AlertDialogBuilder(Context context) {
    }

    public AlertDialogBuilder() {
    }

    public void setMessage(String message) {
    }

    public void setTitle(String title) {
    }

    public void setPositiveText(String positiveText) {
    }

    public void setNegativeText(String negativeText) {
    }

    public void setCancelable(boolean cancelable) {
    }

    public void setScene(int scene) {
    }

    public Dialog build() {
        return null;
    }

    public void setDialogCallback(XClosure1x1 dialogCallback) {
    }
}
