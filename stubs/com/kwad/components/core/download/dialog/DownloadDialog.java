// Stand-in for the Kuaishou ad SDK class DownloadDialog (members from its callers).
package com.kwad.components.core.download.dialog;

public class DownloadDialog {
    public DownloadDialog() {
    }
    public static boolean isShowing() { return false; }
}
