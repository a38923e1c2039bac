// Stand-in for the Pangle event log's network settings: on/off, upload settings and client header.
package com.bytedance.sdk.component.net.api;

public class NetConfig {
    private final boolean enabled;
    private final UploadConfig uploadConfig;
    private final String headerValue;

    public NetConfig(boolean enabled, UploadConfig uploadConfig, String headerValue) {
        this.enabled = enabled;
        this.uploadConfig = uploadConfig;
        this.headerValue = headerValue;
    }

    public String getHeaderValue() {
        return headerValue;
    }

    public UploadConfig getUploadConfig() {
        return uploadConfig;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
