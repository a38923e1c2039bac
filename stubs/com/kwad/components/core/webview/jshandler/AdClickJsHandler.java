// Stand-in for the Kuaishou ad SDK class AdClickJsHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class AdClickJsHandler {
    public com.kwad.sdk.core.webview.JsBridgeContext jsBridgeContext;
    public AdClickJsHandler() {
    }
    public AdClickJsHandler(com.kwad.sdk.core.webview.JsBridgeContext p0, com.kwad.components.core.convert.helper.ConvertHelper p1, com.kwad.sdk.core.webview.click.listener.ClickListener p2, android.content.DialogInterface.OnDismissListener p3) {
    }
    public com.kwad.sdk.core.report.AdReport.ClientParams createClientParams(com.kwad.sdk.core.webview.click.model.WebViewAdInfo p0, com.kwad.sdk.core.response.model.AdTemplate p1) { return null; }
    public void onClickHandled() {}
}
