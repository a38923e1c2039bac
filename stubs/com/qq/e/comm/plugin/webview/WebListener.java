// Stand-in for the GDT SDK's listener of a web page's progress, title and file choosers.
package com.qq.e.comm.plugin.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

public interface WebListener {

    void onProgress(int progress);

    void onTitle(String title);

    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, Intent chooserIntent);

    void openFileChooser(ValueCallback<Uri> uploadMsg, Intent chooserIntent);

    default void onLoadStart() {
    }

    default void onPageStart(String url) {
    }

    default void onPageIconReceived(String url, android.graphics.Bitmap icon) {
    }

    default void onError(int code, String description, String url) {
    }

    default void onPageFinished(String url) {
    }

    default void onPageStarted(String url, android.graphics.Bitmap favicon) {
    }

    default void onUrlChanged(String url) {
    }

    default void onWindowClosed() {
    }

    default void onReceivedError(String url) {
    }

    default void onLoadResource(String url) {
    }

    default void onPageFinished(int code, String description, String url) {
    }
}
