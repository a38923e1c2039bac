// Stand-in for the Kuaishou ad SDK class ActionInfo (members from its callers).
package com.kwad.components.core.webview.jshandler.model;

public class ActionInfo {
    public int actionType;
    public java.lang.String url;
    public ActionInfo() {
    }
}
