// Stand-in for the Kuaishou ad SDK class PageInfo (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class PageInfo {
    public PageInfo() {
    }
}
