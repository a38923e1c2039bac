// Stand-in for the Kuaishou ad SDK class WebErrorInfo (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class WebErrorInfo {
    public WebErrorInfo() {
    }
}
