// Stand-in for the Kuaishou ad SDK class JsHandlerRegistry (members from its callers).
package com.kwad.sdk.components;

public class JsHandlerRegistry {
    public JsHandlerRegistry() {
    }
    public void registerHandler(com.kwad.components.ad.reward.card.RewardCardJsHandler p0) {}
    public void registerHandler(com.kwad.components.ad.reward.card.RewardStatusTracker p0) {}
    public void registerHandler(com.kwad.components.ad.reward.webjs.AdTemplateJsHandler p0) {}
    public void registerHandler(com.kwad.components.ad.reward.webjs.DialogReportHandler p0) {}
    public void registerHandler(com.kwad.components.ad.reward.webjs.NameJsHandler p0) {}
    public void registerHandler(com.kwad.components.ad.reward.webjs.PageCloseJsHandler p0) {}
    public void registerHandler(com.kwad.components.ad.reward.webjs.PageOpenJsHandler p0) {}
    public void registerHandler(com.kwad.components.ad.reward.webjs.PlayableJsHandler p0) {}
    public void registerHandler(com.kwad.components.ad.reward.webjs.StatusJsHandler p0) {}
    public void registerHandler(com.kwad.components.core.webview.jshandler.BooleanQueryHandler p0) {}
    public void registerHandler(com.kwad.components.core.webview.jshandler.DataQueryHandler p0) {}
    public void registerHandler(com.kwad.components.core.webview.jshandler.TemplateEventHandler p0) {}
    public void registerHandler(com.kwad.components.core.webview.tkbridge.TkActionHandler p0) {}
    public void registerHandler(com.kwad.components.core.webview.tkbridge.TkPlayStateHandler p0) {}
    public void registerHandler(com.kwad.components.core.webview.tkbridge.TkRewardInfoHandler p0) {}
    public void registerHandler(com.kwad.components.core.webview.tkbridge.TkRewardTimeHandler p0) {}
}
