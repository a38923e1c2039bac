// Stand-in for the Pangle ad SDK class ExpressAdWebViewClient (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressAdWebViewClient {
    public ExpressAdWebViewClient() {
    }
}
