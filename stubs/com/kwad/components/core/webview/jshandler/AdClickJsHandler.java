// Stand-in for the Kuaishou ad SDK class AdClickJsHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class AdClickJsHandler {
    public com.kwad.sdk.core.webview.JsBridgeContext jsBridgeContext;
    public AdClickJsHandler() {
    }
    public AdClickJsHandler(com.kwad.sdk.core.webview.JsBridgeContext bridgeContext, com.kwad.components.core.convert.helper.ConvertHelper convertHelper, com.kwad.sdk.core.webview.click.listener.ClickListener clickListener, android.content.DialogInterface.OnDismissListener dismissListener) {
    }
    public com.kwad.sdk.core.report.AdReport.ClientParams createClientParams(com.kwad.sdk.core.webview.click.model.WebViewAdInfo webViewAdInfo, com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return null; }
    public void onClickHandled() {}
}
