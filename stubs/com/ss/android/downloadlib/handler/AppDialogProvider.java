// Stand-in for the Pangle downloader's AppDialogProvider.
package com.ss.android.downloadlib.handler;

import android.app.Dialog;

import com.ss.android.socialbase.appdownloader.depend.PromptDialog;

public class AppDialogProvider {
    private static final String TAG = "AppDialogProvider";

    public static String getTag() {
        return TAG;
    }

    public static class DialogWrapper extends PromptDialog {
        public DialogWrapper(Dialog dialog) {
            super(dialog);
        }
    }
}
