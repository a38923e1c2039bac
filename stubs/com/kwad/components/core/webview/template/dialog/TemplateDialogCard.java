// Stand-in for the Kuaishou ad SDK class TemplateDialogCard (members from its callers).
package com.kwad.components.core.webview.template.dialog;

public class TemplateDialogCard {
    public com.kwad.components.core.webview.template.dialog.TemplateDialogPresenter presenter;
    public TemplateDialogCard() {
    }
    public com.kwad.components.core.webview.template.TemplateWebPresenter createHandler() { return null; }
    public android.content.Context getContext() { return null; }
    public void onPageLoaded(com.kwad.sdk.core.webview.data.model.WebViewAdInfo adInfo) {}
    public void registerHandlers(com.kwad.sdk.components.JsHandlerRegistry registry, com.kwad.sdk.core.webview.JsBridgeContext bridgeContext) {}
}
