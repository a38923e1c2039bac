// Stand-in for the Kuaishou ad SDK class TemplateEventHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class TemplateEventHandler {
    public TemplateEventHandler() {
    }
    public TemplateEventHandler(com.kwad.sdk.core.webview.JsBridgeContext bridgeContext) {
    }
    public void setListener(com.kwad.components.ad.reward.webjs.dialog.RewardWebPresenter listener) {}
    public interface Listener {
        long delayMillis = 0L;
        android.content.Context mContext = null;
    }
}
