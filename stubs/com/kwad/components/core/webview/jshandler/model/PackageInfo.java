// Stand-in for the Kuaishou ad SDK class PackageInfo (members from its callers).
package com.kwad.components.core.webview.jshandler.model;

public class PackageInfo {
    public java.lang.String packageName;
    public PackageInfo() {
    }
}
