// Stand-in for the Pangle downloader's AppDialogProvider.
package com.ss.android.downloadlib.handler;

public class AppDialogProvider {
    public static String getTag() {
        return null;
    }

    public static class DialogWrapper {
    }
}
