// Stand-in for the Kuaishou ad SDK class AdJsHandlerInfo (members from its callers).
package com.kwad.components.core.webview.jshandler.ad;

public class AdJsHandlerInfo {
    public java.lang.String playableExtraData;
    public AdJsHandlerInfo() {
    }
}
