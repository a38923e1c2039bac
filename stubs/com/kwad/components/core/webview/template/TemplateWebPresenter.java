// Stand-in for the Kuaishou ad SDK class TemplateWebPresenter (members from its callers).
package com.kwad.components.core.webview.template;

public class TemplateWebPresenter extends com.kwad.sdk.mvp.Presenter implements com.kwad.sdk.core.webview.click.listener.ClickListener {
    public TemplateWebPresenter() {
    }
    public TemplateWebPresenter(long p0, android.content.Context p1) {
    }
    public void bindViews(com.kwad.sdk.core.webview.JsBridgeContext p0, com.kwad.components.core.download.apk.ApkDownloadHelper p1, com.kwad.sdk.components.JsHandlerRegistry p2, android.view.ViewGroup p3) {}
    public com.kwad.components.core.webview.jshandler.ActionJsHandler createHandler(com.kwad.sdk.core.webview.JsBridgeContext p0) { return null; }
    public java.lang.String getTkTemplateId() { return null; }
    public void notifyAggregation(com.kwad.sdk.core.response.model.AdTemplate p0) {}
    public void onActivityPrepared(android.app.Activity p0, com.kwad.sdk.core.response.model.AdResultData p1, com.kwad.components.core.webview.template.TemplateWebCallback p2) {}
    public void onCleared() {}
    public void setFullScreen(boolean p0) {}
}
