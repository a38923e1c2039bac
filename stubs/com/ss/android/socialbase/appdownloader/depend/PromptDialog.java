// Stand-in for the Pangle downloader's PromptDialog.
package com.ss.android.socialbase.appdownloader.depend;

public class PromptDialog {
    public boolean isShowing() {
        return false;
    }

    public void show() {
    }
}
