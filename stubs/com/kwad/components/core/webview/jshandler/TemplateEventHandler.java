// Stand-in for the Kuaishou ad SDK class TemplateEventHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class TemplateEventHandler {
    public TemplateEventHandler() {
    }
    public TemplateEventHandler(com.kwad.sdk.core.webview.JsBridgeContext p0) {
    }
    public void setListener(com.kwad.components.ad.reward.webjs.dialog.RewardWebPresenter p0) {}
    public interface Listener {
        long delayMillis = 0L;
        android.content.Context mContext = null;
    }
}
