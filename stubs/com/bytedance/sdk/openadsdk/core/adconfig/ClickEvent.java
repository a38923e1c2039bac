// Stand-in for the Pangle ad SDK class ClickEvent (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class ClickEvent {
    public ClickEvent() {
    }
    public static class Builder {
        public Builder() {
        }
    }
}
