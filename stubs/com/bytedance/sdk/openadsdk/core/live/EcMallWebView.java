// Stand-in for the Pangle ad SDK class EcMallWebView (members from its callers).
package com.bytedance.sdk.openadsdk.core.live;

public class EcMallWebView extends android.webkit.WebView {
    public EcMallWebView(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, int scene) {
        super(context);
    }
}
