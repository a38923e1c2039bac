// Stand-in for the GDT SDK's web page listener adapter: every event is ignored unless overridden.
package com.qq.e.comm.plugin.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.qq.e.comm.plugin.webview.WebListener;

public class WebClientAdapter implements WebListener {

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onTitle(String title) {
    }

    @Override
    public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, Intent chooserIntent) {
        return false;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, Intent chooserIntent) {
    }

    @Override
    public void onPageFinished(String url) {
    }
}
