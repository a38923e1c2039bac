// Stand-in for the GDT SDK's contract of a view that runs page scripts.
package com.qq.e.comm.plugin.webview;

import android.webkit.ValueCallback;

public interface ScriptRunner {

    void executeScript(String js);

    void executeScript(String js, ValueCallback<String> callback);
}
