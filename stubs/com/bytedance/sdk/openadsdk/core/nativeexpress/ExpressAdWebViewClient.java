// Stand-in for the Pangle ad SDK class ExpressAdWebViewClient (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressAdWebViewClient extends com.bytedance.sdk.openadsdk.core.widget.webclient.AdWebViewClient {
    public ExpressAdWebViewClient(android.content.Context context, com.bytedance.sdk.openadsdk.core.AdWebContext adContext, String pageTag) {
        super(context, adContext, pageTag);
    }
}
