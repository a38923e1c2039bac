// Stand-in for the Kuaishou ad SDK class WebViewCode (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class WebViewCode {
    public WebViewCode() {
    }
}
