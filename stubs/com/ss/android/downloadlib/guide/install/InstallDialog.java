// Stand-in for the Pangle downloader's InstallDialog.
package com.ss.android.downloadlib.guide.install;

public class InstallDialog {
    public void show() {
    }
}
