// Stand-in for the Kuaishou ad SDK class AdFormatKeys (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class AdFormatKeys {
    public AdFormatKeys() {
    }
    public void onPageHide() {}
    public void onPagePause() {}
    public void onPageResume() {}
    public void onPageShow() {}
}
