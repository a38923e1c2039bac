// Stand-in for the Kuaishou ad SDK class ForegroundCallback (members from its callers).
package com.kwad.sdk.core.lifecycle;

public class ForegroundCallback {
    public ForegroundCallback() {
    }
    public void onBackToForeground() {}
}
