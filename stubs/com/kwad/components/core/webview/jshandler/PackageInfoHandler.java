// Stand-in for the Kuaishou ad SDK class PackageInfoHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class PackageInfoHandler {
    public PackageInfoHandler() {
    }
    public static class PackageInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public PackageInfo() {
        }
    }
    public static class PackageInfo2 {
        public java.lang.String packageName;
        public PackageInfo2() {
        }
    }
}
