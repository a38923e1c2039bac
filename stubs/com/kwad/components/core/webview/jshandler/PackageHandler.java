// Stand-in for the Kuaishou ad SDK class PackageHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class PackageHandler {
    public PackageHandler() {
    }
    public static class PackageInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public PackageInfo() {
        }
    }
}
