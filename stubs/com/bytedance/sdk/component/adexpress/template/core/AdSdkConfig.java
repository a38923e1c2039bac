// Stand-in for the Pangle SDK's AdSdkConfig.
package com.bytedance.sdk.component.adexpress.template.core;

public class AdSdkConfig {
    public com.bytedance.sdk.component.net.request.NetRequestBuilder newRequest() {
        return null;
    }
}
