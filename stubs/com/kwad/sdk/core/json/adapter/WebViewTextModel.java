// Stand-in for the Kuaishou ad SDK class WebViewTextModel (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class WebViewTextModel {
    public WebViewTextModel() {
    }
}
