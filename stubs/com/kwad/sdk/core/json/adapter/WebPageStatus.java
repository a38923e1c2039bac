// Stand-in for the Kuaishou ad SDK class WebPageStatus (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class WebPageStatus {
    public WebPageStatus() {
    }
}
