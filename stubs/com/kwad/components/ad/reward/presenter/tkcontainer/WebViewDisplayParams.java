// Stand-in for the Kuaishou ad SDK class WebViewDisplayParams (members from its callers).
package com.kwad.components.ad.reward.presenter.tkcontainer;

public class WebViewDisplayParams {
    public WebViewDisplayParams() {
    }
}
