// Stand-in for the Kuaishou ad SDK class TemplateWebPresenter (members from its callers).
package com.kwad.components.core.webview.template;

public class TemplateWebPresenter extends com.kwad.sdk.mvp.Presenter implements com.kwad.sdk.core.webview.click.listener.ClickListener {
    public TemplateWebPresenter() {
    }
    public TemplateWebPresenter(long delayMillis, android.content.Context context) {
    }
    public void bindViews(com.kwad.sdk.core.webview.JsBridgeContext bridgeContext, com.kwad.components.core.download.apk.ApkDownloadHelper apkDownloadHelper, com.kwad.sdk.components.JsHandlerRegistry registry, android.view.ViewGroup container) {}
    public com.kwad.components.core.webview.jshandler.ActionJsHandler createHandler(com.kwad.sdk.core.webview.JsBridgeContext bridgeContext) { return null; }
    public java.lang.String getTkTemplateId() { return null; }
    public void notifyAggregation(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {}
    public void onActivityPrepared(android.app.Activity activity, com.kwad.sdk.core.response.model.AdResultData resultData, com.kwad.components.core.webview.template.TemplateWebCallback callback) {}
    public void onCleared() {}
    public void setFullScreen(boolean fullScreen) {}
}
