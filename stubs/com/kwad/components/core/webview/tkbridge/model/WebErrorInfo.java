// Stand-in for the Kuaishou ad SDK class WebErrorInfo (members from its callers).
package com.kwad.components.core.webview.tkbridge.model;

public class WebErrorInfo {
    public long curPlayTime;
    public int errorCode;
    public WebErrorInfo() {
    }
    public long getPlayDuration() { return 0L; }
    public boolean isCompleted() { return false; }
}
