// Stand-in for the Kuaishou ad SDK class CallBackFunction (members from its callers).
package com.kwad.sdk.core.webview.bridge;

public class CallBackFunction {
    public CallBackFunction() {
    }
    public void onSuccess(java.lang.Object data) {}
}
