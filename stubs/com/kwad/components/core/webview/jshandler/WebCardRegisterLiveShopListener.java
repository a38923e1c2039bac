// Stand-in for the Kuaishou ad SDK class WebCardRegisterLiveShopListener (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveShopListener {
    public WebCardRegisterLiveShopListener() {
    }
    public static class AdLiveItemShopInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String price;
        public int status;
        public java.lang.String title;
        public java.lang.String url;
        public AdLiveItemShopInfo() {
        }
    }
}
