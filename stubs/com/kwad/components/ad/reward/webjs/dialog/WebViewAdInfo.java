// Stand-in for the Kuaishou ad SDK class WebViewAdInfo (members from its callers).
package com.kwad.components.ad.reward.webjs.dialog;

public class WebViewAdInfo {
    public WebViewAdInfo() {
    }
}
