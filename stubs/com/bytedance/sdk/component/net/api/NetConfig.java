// Stand-in for the Pangle SDK's NetConfig.
package com.bytedance.sdk.component.net.api;

public class NetConfig {
    private boolean enabled;

    private com.bytedance.sdk.component.net.api.UploadConfig uploadConfig;

    private String headerValue;

    public String getHeaderValue() {
        return headerValue;
    }

    public com.bytedance.sdk.component.net.api.UploadConfig getUploadConfig() {
        return uploadConfig;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
