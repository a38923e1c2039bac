// Stand-in for the Kuaishou ad SDK class AppEnvironment (members from its callers).
package com.kwad.sdk.core.webview.download;

public class AppEnvironment {
    public AppEnvironment() {
    }
}
