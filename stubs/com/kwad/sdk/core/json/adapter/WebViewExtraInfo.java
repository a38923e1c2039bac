// Stand-in for the Kuaishou ad SDK class WebViewExtraInfo (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class WebViewExtraInfo {
    public WebViewExtraInfo() {
    }
}
