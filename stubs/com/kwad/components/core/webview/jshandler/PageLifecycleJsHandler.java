// Stand-in for the Kuaishou ad SDK class PageLifecycleJsHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class PageLifecycleJsHandler {
    public PageLifecycleJsHandler() {
    }
    public void notifyCreate() {}
    public void notifyHide() {}
    public void notifyPause() {}
    public void notifyResume() {}
    public void notifyStart() {}
    public void notifyStop() {}
}
