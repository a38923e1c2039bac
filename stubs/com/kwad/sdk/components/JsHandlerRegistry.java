// Stand-in for the Kuaishou ad SDK class JsHandlerRegistry (members from its callers).
package com.kwad.sdk.components;

public class JsHandlerRegistry {
    public JsHandlerRegistry() {
    }
    public void registerHandler(com.kwad.components.ad.reward.card.RewardCardJsHandler handler) {}
    public void registerHandler(com.kwad.components.ad.reward.card.RewardStatusTracker tracker) {}
    public void registerHandler(com.kwad.components.ad.reward.webjs.AdTemplateJsHandler handler) {}
    public void registerHandler(com.kwad.components.ad.reward.webjs.DialogReportHandler handler) {}
    public void registerHandler(com.kwad.components.ad.reward.webjs.NameJsHandler handler) {}
    public void registerHandler(com.kwad.components.ad.reward.webjs.PageCloseJsHandler handler) {}
    public void registerHandler(com.kwad.components.ad.reward.webjs.PageOpenJsHandler handler) {}
    public void registerHandler(com.kwad.components.ad.reward.webjs.PlayableJsHandler handler) {}
    public void registerHandler(com.kwad.components.ad.reward.webjs.StatusJsHandler handler) {}
    public void registerHandler(com.kwad.components.core.webview.jshandler.BooleanQueryHandler handler) {}
    public void registerHandler(com.kwad.components.core.webview.jshandler.DataQueryHandler handler) {}
    public void registerHandler(com.kwad.components.core.webview.jshandler.TemplateEventHandler handler) {}
    public void registerHandler(com.kwad.components.core.webview.tkbridge.TkActionHandler handler) {}
    public void registerHandler(com.kwad.components.core.webview.tkbridge.TkPlayStateHandler handler) {}
    public void registerHandler(com.kwad.components.core.webview.tkbridge.TkRewardInfoHandler handler) {}
    public void registerHandler(com.kwad.components.core.webview.tkbridge.TkRewardTimeHandler handler) {}
}
