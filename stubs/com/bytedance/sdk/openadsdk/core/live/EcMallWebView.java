// Stand-in for the Pangle ad SDK class EcMallWebView (members from its callers).
package com.bytedance.sdk.openadsdk.core.live;

public class EcMallWebView extends android.webkit.WebView {
    public EcMallWebView(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, int p2) {
        super(p0);
    }
}
