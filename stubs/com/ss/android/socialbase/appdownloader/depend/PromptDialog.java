// Stand-in for the Pangle downloader's PromptDialog.
package com.ss.android.socialbase.appdownloader.depend;

import android.app.Dialog;

public class PromptDialog {
    private final Dialog dialog;

    public PromptDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
