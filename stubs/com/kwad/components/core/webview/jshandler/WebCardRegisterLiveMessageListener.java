// Stand-in for the Kuaishou ad SDK class WebCardRegisterLiveMessageListener (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveMessageListener {
    public WebCardRegisterLiveMessageListener() {
    }
    public static class AdLiveMessageInfoList extends com.kwad.sdk.core.response.base.ParsableModel {
        public AdLiveMessageInfoList() {
        }
        public static class AdLiveMessageItemInfo extends com.kwad.sdk.core.response.base.ParsableModel {
            public AdLiveMessageItemInfo() {
            }
        }
    }
}
